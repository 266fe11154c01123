/*
 * Loads an HTML file into one string and collects the link targets of its anchor tags. The
 * constructor runs readFile once, and getHtmlText and getAnchorFileNames then return its results.
 * readFile picks a decoding from the default locale, joins the file into a single line, and hands
 * each "<A" tag's text to readAnchorInfo, which appends HREF values to the shared vector. On any
 * failure the stored text is a message from Idmg.getMsg instead of file content.
 */
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

	/**
	*	IDMGHtmlRender class is used as a text source for
	*   IDMGHtmlTextPanel object.
	*/
	class IDMGHtmlRender {
		private InputStreamReader file; // A reference to input file
		/**
		*	Reads the given file. Calls readFile method.
		*/
		IDMGHtmlRender (String fileName)
		{
		 	htmlString = readFile(fileName);
		}
		/**
		 * Field initializers run before the constructor body, so this vector exists when readFile
		 * fills it even though it is declared later.
		 */
		private Vector allAnchorFileNames = new Vector();
		private String htmlString;

		public String getHtmlText(){
			return htmlString;
		}
		public Vector getAnchorFileNames(){
			return allAnchorFileNames;
		}
		/**
		 * Tokens are split on spaces; for a name=value token the value starts two characters after
		 * '=', skipping an opening quote. For HREF="file:/x/a.htm" the value becomes file:/x/a.htm
		 * plus a space; FILE: is found, the first six characters are dropped, and x/a.htm is
		 * stored.
		 */
		public void readAnchorInfo( StringTokenizer parser ) throws IOException {
			String parameterName;
			String parameterValue;
			String command;
			while ( parser.hasMoreTokens() ) {
				command = parser.nextToken();
				parameterName = null;
				parameterValue = null;
				int pos;
				if ( ( pos = command.indexOf("=") ) > -1 ) {
					parameterName = command.substring( 0 , pos ).toUpperCase();
					parameterValue = command.substring( pos + 2 , command.length() ).replace('"', ' ');
				}
				if ( (parameterName != null) && (parameterValue != null) && (parameterName.equalsIgnoreCase("HREF")) ){
					if ((pos = parameterValue.toUpperCase().indexOf("FILE:"))>-1){
						parameterValue = parameterValue.substring(6,parameterValue.length());
					}
					if (parameterValue.length()>0){
						allAnchorFileNames.addElement( parameterValue.trim() );
					}
				}
			}
		}
		/**
		*   Reads an input file content to the String.
		*   Returns a String with a file context if it
		*   could be read or just Strings with error messages
		*	for every specific problem.
		*/
		public String readFile (String fName){
			if (fName == null)
				return new String(Idmg.getMsg(8386, new Object[] { fName }));

			// Only the part after the last '/' is checked and used in messages, while the full
			// fName is opened. For "help/" it is empty and message 8387 is returned.
			final String fileName = fName.substring(fName.lastIndexOf('/')+1).trim();

			if (fileName.equals(""))
				return new String(Idmg.getMsg(8387, new Object[] { fileName }));

			// Chinese reads Big5 in TW and GB2312 otherwise, Russian reads Windows-1251 except on
			// AIX, and a few other languages get fixed encodings; the rest use the platform
			// default.
			try {
				//set encode for file reading
				String lan = Locale.getDefault().getLanguage();
				if(lan.equals("zh")){
					if(Locale.getDefault().getCountry().equals("TW"))
						file = new InputStreamReader(new java.io.BufferedInputStream(new FileInputStream(fName)),"Big5");
					else
						file = new InputStreamReader(new java.io.BufferedInputStream(new FileInputStream(fName)),"GB2312");
				}
				else if( lan.equals("ru") && !System.getProperty("os.name").equals("AIX") ){
					file = new InputStreamReader(new java.io.BufferedInputStream(new FileInputStream(fName)),"Windows-1251");
				}
				else if(lan.equals("hu")){
					file = new InputStreamReader(new java.io.BufferedInputStream(new FileInputStream(fName)),"iso-8859-2");
				}
				else if(lan.equals("ja")){
					file = new InputStreamReader(new java.io.BufferedInputStream(new FileInputStream(fName)),"SJIS");
				}
				else if( lan.equals("en") || lan.equals("es") || lan.equals("fr") || lan.equals("it") || lan.equals("pt") || lan.equals("de") ){
					file = new InputStreamReader(new java.io.BufferedInputStream(new FileInputStream(fName)),"8859_1");
				}
				else
				{
					file = new InputStreamReader(new java.io.BufferedInputStream(new FileInputStream(fName)) );
				}
			}
			catch (FileNotFoundException e) {
		 		return new String(Idmg.getMsg(8386, new Object[] { fileName }));
		 	}
			catch ( UnsupportedEncodingException e ){
				return new String(Idmg.getMsg(8388, new Object[] { fileName }));
			}

		 	String readString = "";
		 	String returnedString = "";
			int bytesRead;
			int pos;

			try {
				char[] buffer = new char[1000] ;
				bytesRead = file.read(buffer, 0, buffer.length);
				// Reading continues only while a read fills all 1000 characters; a shorter read
				// ends the loop, and its part is appended below.
				while (bytesRead == buffer.length) {
					readString += new String(buffer,0,buffer.length);
					bytesRead = file.read(buffer, 0, buffer.length);
				}
				if (bytesRead>0){
					readString += new String(buffer,0,bytesRead);
				}
				// Line breaks become spaces so the text is one line and tag tokens split only on
				// spaces.
				returnedString = readString.replace('\n',' ').replace('\r',' ');

				// The search is case-insensitive and also matches other tags beginning with A,
				// such as <AREA.
				pos = returnedString.toUpperCase().indexOf("<A");
				while ( pos >= 0 ) {
					// The anchor text runs from just after '<' to the next '>'. If no '>' follows,
					// the scan stops here.
					int end = returnedString.indexOf(">", pos);
					if (end < 0)
						break;
					// For <A HREF="x.htm"> this yields A HREF="x.htm".
					String anchorCommand =returnedString.substring(pos+1, end);
					readAnchorInfo(new StringTokenizer(anchorCommand," "));
					pos = returnedString.toUpperCase().indexOf("<A",pos+1);
				}

		 	} catch (IOException e) {
		 		return new String(Idmg.getMsg(8388, new Object[] { fileName }));
			}

		 	try {
		 		file.close();
		 	}catch (IOException e) {
		 		// A close failure replaces the content with message 8389.
		 		return new String(Idmg.getMsg(8389, new Object[] { fileName }));
		 	}
		 	return returnedString;
		}
}
