/*
 * Converts between Java strings and byte arrays through writers and readers created without a
 * charset, so both directions use the platform default encoding.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

 class IDMTransformers
{
	/*
	 * encode a unicode string into a ascii byte array
	 */
	public static byte[] UTF2Ascii(String data)
	{
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		OutputStreamWriter outputstreamwriter = new OutputStreamWriter(bytearrayoutputstream);
		byte ascii[] = null;
		try
		{
			outputstreamwriter.write(data, 0, data.length());
			outputstreamwriter.flush();
			ascii = bytearrayoutputstream.toByteArray();
		}
		catch(IOException e)
		{
			System.out.println("Caught an io exception in IDMTransformers::UTF2Ascii");
		}

		// Returns null if writing fails.
		return ascii;
	}

	/*
	 * decode a ascii byte array to a unicode string
	 */

	public static String Ascii2UTF(byte[] data)
	{
		// Both null and empty input give an empty string.
		if(data == null) return new String("");
		if (data.length == 0) return new String("");

		String s = "";
		ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(data);
		InputStreamReader inputstreamreader = new InputStreamReader(bytearrayinputstream);
		// The buffer holds up to one char per input byte, and only one read is made. If the reader
		// is not ready or reads nothing, the empty string is returned.
		char chars[] = new char[data.length];
		try
		{
			if(inputstreamreader.ready())
			{
				int pos;

				pos = inputstreamreader.read(chars, 0, data.length);
				if(pos > 0)
					s = new String(chars, 0, pos);
			}
		}
		catch(IOException e)
		{
			System.out.println("Caught an io exception in IDMTransformers::Ascii2UTF");		
		}

		return s;
	}
}
