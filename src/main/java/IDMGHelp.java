/*
 * Resolves which help navigation page belongs to a screen, then shows it beside a detail page in a
 * browser. The constructors fix navigationURL in one of three ways: from a given name, from
 * getNavigationURL on a view, or as the EMPTY marker. openBrowser then either opens the detail
 * file alone (marker set) or writes a two-frame page with writeHelpFile and opens that. Browsers
 * are launched through executeCommand, whose non-empty result callers treat as failure and report
 * with an IDMGException dialog. The static openFileInBrowser methods construct and open in one
 * call, and openBrowserWithURL reuses the same per-OS launch logic for any URL without building a
 * page.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

	/**************************************************************************/
	/**                                                                      **/
	/**  IDMGHelp opens help pages in a browser                              **/
	/**                                                                      **/
	/**************************************************************************/
	public class IDMGHelp
	{
		/**
		 * Left-frame page name relative to Idmg.htmlDir, or the EMPTY marker when no navigation
		 * frame is wanted.
		 */
		private String navigationURL;
		/**
		 * Right-frame page name relative to Idmg.htmlDir; when there is no navigation frame it is
		 * the file opened directly.
		 */
		private String detailURL;
		/**
		 * Compared by equals in openBrowser; getNavigationURL's fallback literal has the same
		 * text, so a view with an unmatched type also suppresses the frameset.
		 */
		private final String EMPTY = "EMPTY";

		/**
		 * The detail page comes first and the navigation page second, the reverse of the field
		 * order.
		 */
		IDMGHelp(String detailURL, String navigationURL)
		{
			this.navigationURL=navigationURL;
			this.detailURL=detailURL;
		}

		IDMGHelp(String detailURL)
		{
			this.navigationURL=EMPTY;
			this.detailURL=detailURL;
		}

		/**
		 * A null view is treated like the one-argument constructor, leaving no navigation frame.
		 */
		IDMGHelp(String detailURL, IDMGBaseView idmgBaseView)
		{
			if (idmgBaseView == null)
			{
				navigationURL = EMPTY;
			}else
			{
			 	navigationURL = getNavigationURL(idmgBaseView);
			}
			this.detailURL=detailURL;
		}
		/**
		 * Maps the view's type code to a navigation page name; for some types a subtype code or
		 * the advanced-mode flag also decides the page. Any code not listed, for example type 5 or
		 * 61, leaves the initial value, which openBrowser treats as no navigation frame.
		 */
		public String getNavigationURL(IDMGBaseView idmgBaseView)
		{
			String navigationURL = "EMPTY";
			// For types 0, 1, 11, 12 and 15 the view is cast to a subclass, so a view reporting
			// one of these codes must be of that class or a ClassCastException is thrown.
			switch (idmgBaseView.getType())
			{
			 	case 0:
			 	//database View
			 		int tableType = ((IDMGDataView)idmgBaseView).getTableType();
			 		// Only table types -1, 0, 2 and 3 are mapped; any other, such as 1, keeps the
			 		// EMPTY value.
			 		switch (tableType)
			 		{
			 		 	case -1:
			 		 		navigationURL = "idmbwd00.htm"; //database display
			 		 		break;
			 		 	case 0:
							navigationURL = "idmbd02.htm"; //numeric fields display
	  						break;
	  					case 2:
	  					case 3:
							navigationURL = "idmbd01.htm";
							break;
	  				}
			 		break;
	  			case 1:
	  				int discType = ((IDMGDiscretizationView)idmgBaseView).getDiscretizationType();
	  				// Discretization types other than -1, 1 and 2 keep the EMPTY value.
	  				switch (discType)
	  				{
	  					case -1:
	  						navigationURL = "idmbwi00.htm"; //discretization display
	  						break;
	  					case 1:
	  						navigationURL = "idmbi01.htm";
	  						break;
	  					case 2:
	  						navigationURL = "idmbi00.htm";
	  						break;
	  				}
	  				break;
	  			case 2:
	  				navigationURL = "idmbwm00.htm"; //mining main view display
	  				break;
	  			case 3:
	  				navigationURL = "idmbn00.htm";
	  				break;
	  			case 4:
	  				navigationURL = "idmbwp00.htm"; //mining param view display
	  				break;
	  			case 6:
	  				navigationURL = "idmbs00.htm"; //Data Chooser display
	  				break;
	  			case 7:
	  				navigationURL = "idmbwa00.htm"; //attributes Display
	  				break;
	  			case 8:
	  				navigationURL = "idmbt00.htm"; //Transformation Playground Display
	  				break;
	  			case 9:
	  				navigationURL = "idmbwv00.htm";
	  				break;
	  			case 10:
	  				// Here, in cases 13, 14 and 50 to 56, and in the subtype branches of cases 11,
	  				// 12 and 15, the advanced-mode flag picks one page of a pair, e.g. idmbm01.htm
	  				// when advanced and idmbb01.htm otherwise.
	  				if (idmgBaseView.isAdvancedMode())
	 					navigationURL = "idmbm01.htm";
					else
	 					navigationURL = "idmbb01.htm";
					break;
	  			case 11:
	  				switch (((IDMGSettingsView)idmgBaseView).getMbType())
	  				{
	  				 	case 18:
	  						if (idmgBaseView.isAdvancedMode())
	  							navigationURL = "idmbm5b.htm"; //similarities
	  						else
	  							navigationURL = "idmbb5b.htm"; //similarities
	  						break;
	  					case 19:
	  						if (idmgBaseView.isAdvancedMode())
	  							navigationURL = "idmbm5a.htm"; //dependencies
	  						else
	  							navigationURL = "idmbb5a.htm"; //dependencies
	  						break;
	  					// Settings with any other subtype get the mining main view page, the same
	  					// one as type 2.
	  					default:
	  						navigationURL = "idmbwm00.htm";
	  						break;
	  				}
	  				break;
	  			case 12:
	  				switch (((IDMGSettingsView)idmgBaseView).getMbType())
	  				{
	  				 	case 16:
	  						if (idmgBaseView.isAdvancedMode())
	  							navigationURL = "idmbm2b.htm"; //rules browser
	  						else
	  							navigationURL = "idmbb2b.htm"; //rules browser
	  						break;
	  					case 17:
	  						if (idmgBaseView.isAdvancedMode())
	  							navigationURL = "idmbm2a.htm"; //rules browser
	  						else
	  							navigationURL = "idmbb2a.htm"; //rules browser
	  						break;
	  					default:
	  						navigationURL = "idmbwm00.htm";
	  						break;
	  				}
	  				break;
	  			case 13:
	  				if (idmgBaseView.isAdvancedMode())
	 					navigationURL = "idmbm03.htm";
					else
	 					navigationURL = "idmbb03.htm";
					break;
	  			case 14:
	  				if (idmgBaseView.isAdvancedMode())
	 					navigationURL = "idmbm04.htm";
					else
	 					navigationURL = "idmbb04.htm";
					break;
	  			case 15:
	  				switch (((IDMGSettingsView)idmgBaseView).getMbType())
	  				{
	  				 	case 20:
	  						if (idmgBaseView.isAdvancedMode())
	  							navigationURL = "idmbm6a.htm";
	  						else
	  							navigationURL = "idmbb6a.htm";
	  						break;
	  					case 21:
	  						if (idmgBaseView.isAdvancedMode())
	  							navigationURL = "idmbm6b.htm";
	  						else
	  							navigationURL = "idmbb6b.htm";
	  						break;
	  					default:
	  						navigationURL = "idmbwm00.htm";
	  						break;
	  				}
	  				break;
	  			case 22:
	  				navigationURL = "idmbp01.htm"; //PERSPECTIVE LIST VIEW DISPLAY
	  				break;
	  			case 23:
	  				navigationURL = "idmbp02.htm"; //PERSPECTIVE LIST VIEW DISPLAY
	  				break;
	  			case 24:
	  				navigationURL = "idmbp03.htm"; //PERSPECTIVE CREATION
	  			break;
	  			case 25:
	  				navigationURL = "idmbp04.htm"; //PERSPECTIVE CREATION
	  			break;
	  			case 26:
	  				navigationURL = "idmbp05.htm"; //PERSPECTIVE CREATION
	  			break;
	  			case 27:
	  				navigationURL = "idmbp06.htm"; //PERSPECTIVE CREATION
	  			break;
	  			case 28:
	  				navigationURL = "idmbp07.htm"; //PERSPECTIVE CREATION
	  			break;
	  			case 29:
	  				navigationURL = "idmbp08.htm"; //PERSPECTIVE CREATION
	  			break;
	  			case 30:
	  				navigationURL = "idmbp09.htm"; //PERSPECTIVE CREATION
	  			break;
	  			case 31:
	  				navigationURL = "idmbp10.htm"; //PERSPECTIVE CREATION
	  			break;
	  			case 32:
	  				navigationURL = "idmbp11.htm"; //PERSPECTIVE CREATION
	  			break;
	  			case 33:
	  				navigationURL = "idmbp12.htm"; //PERSPECTIVE CREATION
	  			break;
	  			case 34:
	  				navigationURL = "idmbp13.htm"; //PERSPECTIVE CREATION
	  			break;
	  			case 35:
	  				navigationURL = "idmbp14.htm"; //PERSPECTIVE CREATION
	  			break;
	  			case 36:
	  				navigationURL = "idmbp15.htm"; //PERSPECTIVE CREATION
	  			break;
	  			case 37:
	  				navigationURL = "idmbp16.htm"; //PERSPECTIVE CREATION
	  			break;
	  			case 38:
	  				navigationURL = "idmbp17.htm"; //PERSPECTIVE CREATION
	  			break;
	  			case 39:
	  				navigationURL = "idmbp18.htm"; //PERSPECTIVE CREATION
	  			break;
	  			case 40:
	  			 	navigationURL = "idmbp19.htm"; //PERSPECTIVE CREATION
	  			 	break;
	  			case 50:
	  				if (idmgBaseView.isAdvancedMode())
	 					navigationURL = "idmbe01.htm"; // filter view
					else
	 					navigationURL = "idmba01.htm"; // filter view
					break;
	  			case 51:
	  				if (idmgBaseView.isAdvancedMode())
	 					navigationURL = "idmbe02.htm"; // computed attribute view
					else
	 					navigationURL = "idmba02.htm"; // computed attribute view
					break;
	  			case 52:
	  				if (idmgBaseView.isAdvancedMode())
	 					navigationURL = "idmbe07.htm"; // range list view
					else
	 					navigationURL = "idmba07.htm"; // range list view
					break;
	  			case 53:
	  				if (idmgBaseView.isAdvancedMode())
	 					navigationURL = "idmbe03.htm"; // Image Attribute View
					else
	 					navigationURL = "idmba03.htm"; // Image Attribute View
					break;
	  			case 54:
	  				if (idmgBaseView.isAdvancedMode())
	 					navigationURL = "idmbe05.htm"; // temporal interval view
					else
	 					navigationURL = "idmba05.htm"; // temporal interval view
					break;
	  			case 55:
	  				if (idmgBaseView.isAdvancedMode())
	 					navigationURL = "idmbe06.htm"; // numeric interval view
					else
	 					navigationURL = "idmba06.htm"; // numeric interval view
					break;
	  			case 56:
	  				if (idmgBaseView.isAdvancedMode())
	 					navigationURL = "idmbe04.htm"; // condition view
					else
	 					navigationURL = "idmba04.htm"; // condition view
					break;
	  			case 60:
	  			 	navigationURL = "idmbpref.htm"; //preferences view
	   				break;
	  			case 62:
	  			 	navigationURL = "idmbt01.htm"; //progress view
	  				break;

	  		}
	  		// Every lookup is logged to standard output, including the EMPTY result.
	  		System.out.println("IDMGHelp::getNavigationURL = "+navigationURL);
			return navigationURL;
		}
		/**
		 * Runs an external command and returns a string that is empty on success. If the process
		 * cannot be started it returns a message; with waitable false nothing more is checked, so
		 * only a start failure gives a non-empty result. With waitable true it waits for exit and
		 * returns the trimmed start of the error stream, so any error text also counts as failure.
		 */
		public  static String executeCommand( String [] command, boolean waitable)
		{
			Process p = null;
			byte [] buffer = new byte [1024];
			String returnedString = "";
			Runtime runtime = Runtime.getRuntime();

			try
			{
				// The array is passed as program and separate arguments, so paths containing
				// spaces need no quoting.
				p=runtime.exec(command);
			} catch (IOException ex)
			{
		//	Can't execute
				return(new String("Can not Execute "+command));
			}
			//if waitFor
			 if (waitable==true)
			 {
				try
				{
			 		int exitValue = -100;
			 		// Blocking until exit means the error stream is read only after the process
			 		// has finished; the exit value itself does not affect the result.
			 		exitValue = p.waitFor();
				} catch (InterruptedException  ex)
				{
				//The Interruption
					return(new String("The Execution Interrupted"));
				}
			 	// read the error output of the finished process
			 	InputStream is = p.getErrorStream();
			 	try
				{
			 		// One read fills at most 1024 bytes, so longer error output is cut off; with
			 		// no error output the read returns -1 and the buffer stays zero-filled.
			 		is.read(buffer);
					returnedString = (new String(buffer));
				}catch (IOException ex) {}
			 }
				// trim removes surrounding whitespace and the NUL characters decoded from unfilled
				// buffer bytes, so a silent process yields "" rather than 1024 NULs.
				return (returnedString.trim());
			}

		public void openBrowser()
		{
	  		/***** open a default browser for this platform *****/
			String OS = System.getProperty("os.name").toUpperCase();

	        // The locale decides the charset declared in the page: Hungarian gives iso-8859-2,
	        // Chinese in CN gives GB2312, any other Chinese gives Big5, and every other language
	        // gets no META tag; writeHelpFile applies the same rule when encoding the bytes.
	        final String languageName = Locale.getDefault().getLanguage();
	        final String countryName = Locale.getDefault().getCountry();
	        String charSet = null;
			if (languageName.equals("hu")){
				charSet = "iso-8859-2";
			}
			if (languageName.equals("zh")){
				if(countryName.equalsIgnoreCase("CN")){
					charSet = "GB2312";
					}
				else {
					charSet = "Big5";
					}
			}
			String htmlcode = "<HTML>";
			htmlcode += "\n<HEAD>";
			if(charSet != null){
				htmlcode += "\n<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset="+charSet+"\">";
			}
			// The frame title is message 8409 from Idmg.getMsg.
			htmlcode += "\n<TITLE>"+Idmg.getMsg(8409)+"</TITLE>";
			htmlcode += "\n</HEAD>";
			// The left 30% of the width holds the navigation frame named LL and the rest the
			// detail frame LR.
			htmlcode += "\n<FRAMESET COLS=\"30%, *\">";

			if (OS.equals("OS/2"))
			{
				htmlcode += "\n<FRAME NAME=\"LL\" SRC=\"file:///"+Idmg.htmlDir + navigationURL + "\">";
				htmlcode += "\n<FRAME NAME=\"LR\" SRC=\"file:///"+Idmg.htmlDir + detailURL + "\">";
			} else
			{
				htmlcode += "\n<FRAME NAME=\"LL\" SRC=\"file://"+Idmg.htmlDir + navigationURL + "\">";
				htmlcode += "\n<FRAME NAME=\"LR\" SRC=\"file://"+Idmg.htmlDir + detailURL + "\">";
			}
			htmlcode += "\n<NOFRAMES> \n<BODY> \n</BODY> \n</NOFRAMES> \n</FRAMESET> \n</HTML>";

			String fileName = "";
			// With no navigation page the frameset is not written and the detail file itself is
			// opened.
			if (navigationURL.equals(EMPTY))
			{
				fileName = Idmg.htmlDir+detailURL;
			}else
			{
				// The page always goes to the same name in the help directory, replacing any
				// previous copy.
				fileName = Idmg.htmlDir+"idmghelp.htm";
				try
				{
					writeHelpFile(fileName,htmlcode);
				} catch(java.io.IOException e)
				{
					// On AIX or UNIX a failed write is retried in /tmp under idmghelp0.htm to
					// idmghelp100.htm (101 names), stopping at the first that can be written; on
					// other systems, or if all fail, the detail page is opened alone.
					if (OS.equals("AIX") || OS.equals("UNIX"))
					{
						boolean done = false;
						for (int i = 0; !done && i <= 100; i++){
							String sep = File.separator;
							fileName = sep+"tmp"+sep+"idmghelp"+i+".htm";
							try
							{
								// done is set before the call so a write that returns normally
								// ends the loop, while an exception sets it back to false.
								done = true;
								writeHelpFile(fileName,htmlcode);
							} catch(java.io.IOException e1)
							{
								done = false;
							}
						}
						//case we have problem with temporary file
						if (done == false)
							fileName = Idmg.htmlDir+detailURL;
					}else
						fileName = Idmg.htmlDir+detailURL;
				}
			}

			// On AIX or UNIX the URL is first sent to a running netscape with -remote, and the
			// call waits. Any error output means no browser took it, so a new netscape process is
			// started on the file; only if that cannot start is dialog 8371 shown with the OS
			// name.
			if (OS.equals("AIX") || OS.equals("UNIX"))
			{
				String[] myCommand = {"netscape", "-remote", "openURL(file:"+fileName+")"};
				if (executeCommand(myCommand,true).length()>0)
				{
					String[] myExecCommand = {"netscape",fileName};
					if (executeCommand(myExecCommand,false).length()>0)
					{
	 	  				IDMGException.displayInfoDialog(Idmg.getMsg(8371 , new Object[] { OS }) , Idmg.getMsg( 8370 ), 8371 );
	  					return ;
	  				}else	return;
	    		}
			} else if (OS.equals("WINDOWS 95") || OS.equals("WINDOWS NT"))
			{
	 			/*Commands to run the URL Open Object for Windows*/
	 			String[] commandCode = {Idmg.prodDir+"bin"+File.separatorChar+"idmgurlo"
	 				, fileName};

	 			// On Windows 95 or NT the idmgurlo program in the product bin directory opens the
	 			// file; since the call does not wait, dialog 8372 appears only if that program
	 			// cannot be started.
	 			if (executeCommand(commandCode, false).length() > 0)
	 			{
	 				IDMGException.displayInfoDialog(Idmg.getMsg(8372) , Idmg.getMsg(8370 ) ,8372 );
	 				return ;
	 			}
	 		}else if (OS.equals("OS/2"))
	    	{
				// OS/2 skips the remote attempt and starts netscape directly.
				String [] myExecCommand = {"netscape", fileName};
	  			if (executeCommand(myExecCommand,false).length()>0)
				{
 	  				IDMGException.displayInfoDialog(Idmg.getMsg(8371 , new Object[] { OS }) , Idmg.getMsg( 8370 ), 8371 );
  					return ;
  				}else	return;
	    	} else
	    		{
		  			// os.name is compared uppercased and exactly, so any other name, e.g. Linux as
		  			// LINUX, lands here and shows dialog 8373 naming it without launching
		  			// anything.
		  			IDMGException.displayInfoDialog(Idmg.getMsg(8373 , new Object[] { OS }) , Idmg.getMsg( 8370 ), 8373 );
					return ;
			    }
		}
		/**
		 * Same per-OS launch sequence as openBrowser, but on a given URL with no help page
		 * written; the remote command passes urlPath as-is, without the file: prefix that
		 * openBrowser adds.
		 */
		public static void openBrowserWithURL( String urlPath)
		{
	  		/***** open a default browser for this platform *****/
			String OS = System.getProperty("os.name").toUpperCase();

			if (OS.equals("AIX") || OS.equals("UNIX"))
			{
				String[] myCommand = {"netscape", "-remote", "openURL("+urlPath+")"};
				if (executeCommand(myCommand,true).length()>0)
				{
					String[] myExecCommand = {"netscape",urlPath};
					if (executeCommand(myExecCommand,false).length()>0)
					{
	 	  				IDMGException.displayInfoDialog(Idmg.getMsg(8371 , new Object[] { OS }) , Idmg.getMsg( 8370 ), 8371 );
	  					return ;
	  				}else	return;
	    		}
			} else if (OS.equals("WINDOWS 95") || OS.equals("WINDOWS NT"))
			{
	 			String[] commandCode = {Idmg.prodDir+"bin"+File.separatorChar+"idmgurlo"
	 				, urlPath};

	 			if (executeCommand(commandCode, false).length() > 0)
	 			{
	 				IDMGException.displayInfoDialog(Idmg.getMsg(8372) , Idmg.getMsg(8370 ) ,8372 );
	 				return ;
	 			}
	 		}else if (OS.equals("OS/2"))
	    	{
				String [] myExecCommand = {"netscape", urlPath};
	  			if (executeCommand(myExecCommand,false).length()>0)
				{
 	  				// This dialog call uses the overload without the message number that the other
 	  				// branches pass.
 	  				IDMGException.displayInfoDialog(Idmg.getMsg(8371 , new Object[] { OS }) , Idmg.getMsg( 8370 ));
  					return ;
  				}else	return;
	    	} else
	    		{
		  			IDMGException.displayInfoDialog(Idmg.getMsg(8373 , new Object[] { OS }) , Idmg.getMsg( 8370 ), 8373 );
					return ;
			    }
		}

		/**
		 * Writes htmlcode to fileName in the locale's encoding and lets an IOException from
		 * opening or writing reach the caller, where openBrowser uses it to choose its fallback.
		 */
		private void writeHelpFile (String fileName, String htmlcode)throws IOException
		{
			final String languageName = Locale.getDefault().getLanguage();
	        final String countryName = Locale.getDefault().getCountry();
			OutputStreamWriter fw = null;
			String enc = "";
			// The encodings match the charsets declared by openBrowser; 8859_2 is Java's alias for
			// ISO-8859-2.
			if (languageName.equals("hu")){
				enc = "8859_2";
			}
			if (languageName.equals("zh")){
				if(countryName.equalsIgnoreCase("CN")){
					enc = "GB2312";
					}
				else {
					enc = "Big5";
					}
			}
		 	try
		 	{
			 	// An empty name means no locale-specific encoding, so the platform default is
			 	// used.
			 	if(!enc.equalsIgnoreCase("")){
					fw = new OutputStreamWriter (new FileOutputStream( fileName ) , enc);
					}
				else{
					fw = new OutputStreamWriter (new FileOutputStream( fileName ));
					}
    		}
		 	catch ( UnsupportedEncodingException e ){
				// An unsupported encoding is only printed; fw stays null and the finally block
				// reopens the file with the default encoding.
				System.out.println(e);
				}
		 	finally{
		 		// fall back to the default encoding
		 		if (fw == null)
		 			fw = new OutputStreamWriter (new FileOutputStream( fileName ));
		 		}
			fw.write(htmlcode);
			// close flushes the buffered characters to the file, so a write error may surface
			// here.
			fw.close();

		}

		public static void openFileInBrowser(String fileName)
		{
			// No navigation page is set, so the browser shows fileName alone.
			IDMGHelp h = new IDMGHelp(fileName);
			h.openBrowser();
		}

		public static void openFileInBrowser(String fileName, IDMGBaseView view)
		{
			// A null view gives the same result as the one-argument form.
			IDMGHelp h = new IDMGHelp(fileName, view);
			h.openBrowser();
		}

		public static void openFileInBrowser(String fileName, String navigationFileName)
		{
			IDMGHelp h = new IDMGHelp(fileName, navigationFileName);
			h.openBrowser();
		}

	}
