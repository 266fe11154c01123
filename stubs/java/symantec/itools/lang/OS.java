// Stand-in for the component library's platform query (lang.OS): answers from the os.name system
// property; see stubs/README.md.
package symantec.itools.lang;

public class OS
{
    public static boolean isWindows()
    {
        return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
    }
}
