// Stand-in for the mining server's client API (IDMBrowseFormat): a visualizer or export format
// that the server offers for a result type; see stubs/README.md.
public class IDMBrowseFormat extends IDMBase {
	public int ivResultType;
	public int ivResultFormat;
	/** The text shown in menus and choices; the preferences keep it as the visualizer's name. */
	public String ivMenuText = "";
	/** The program that shows the result (the main class that launchBrowser starts). */
	public String ivBrowserName = "";
	public String ivBrowserParms = "";
	public int ivMaxResultSize;

	public IDMBrowseFormat(int resultType, int resultFormat, String menuText, String browserName,
			String browserParms, int maxResultSize) {
		ivResultType = resultType;
		ivResultFormat = resultFormat;
		ivMenuText = menuText;
		ivBrowserName = browserName;
		ivBrowserParms = browserParms;
		ivMaxResultSize = maxResultSize;
	}
}
