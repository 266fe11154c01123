import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Sets the resource for this program
 *
 */

public class IDMResource {

    private boolean        iv_ResourceLoaded = false;
    private ResourceBundle iv_ResourceBundle;
    private Locale         iv_Locale;



  /**
   * This is a void method named like the class, not a constructor; the class uses the implicit
   * default constructor.
   */
  void IDMResource() {}



  /**
   * searches resource for language
   *
   */
  public void ResourceBundle() {
    // On any load failure the flag stays false and getString returns keys unchanged, so the
    // English keys act as fallback text.
    try{
      iv_Locale =  Locale.getDefault();
      iv_ResourceBundle = ResourceBundle.getBundle("StatistikResourc", iv_Locale);
      iv_ResourceLoaded = true;
    }catch( Exception ev ){
      iv_ResourceLoaded = false;
    }
  }




  /**
   * returns string for key
   *
   * @param key text in english
   *
   * @return text in language
   */
  public String getString(String key) {
      String ausgabe = new String("");

      // A key that is missing from a loaded bundle also falls back to the key itself.
      if( iv_ResourceLoaded ){
        try {

          try {
            ausgabe = iv_ResourceBundle.getString(key);
          } catch (MissingResourceException missingResourceException) {
            ausgabe = key;
          }
        } catch (Throwable throwable) {}
      } else {
        return getConstString(key);
      }
      return ausgabe;
  }




  /**
   * returns the key unchanged
   *
   * @param key text
   *
   * @return the key
   */
  private String getConstString(String key) {
    return key;
  }




}
