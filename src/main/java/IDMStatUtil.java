import java.util.Locale;

/**
 * Test for DBCS on AIX
 *
 */
public class IDMStatUtil 
{
	/**
	* test for DBCS on AIX only
	*
	* return true if DBCS, false otherwise
	*/
	public static boolean isDBCSonAIX()
	{
		// check for AIX only
		String li_osname = System.getProperty( "os.name" );
		// A missing os.name property would throw NullPointerException here.
		if( ! li_osname.equalsIgnoreCase( "AIX" ))
			return false;

		// Only the language part of the default locale is checked; Chinese, Japanese and Korean
		// count as DBCS.
		String li_language = Locale.getDefault().getLanguage();
		// check for DBCS language settings
		if( ! (li_language.equalsIgnoreCase( "zh" ) ||
				   li_language.equalsIgnoreCase( "ja" ) ||
				   li_language.equalsIgnoreCase( "ko" ) ) )
			return false;

		return true;
	}
}
