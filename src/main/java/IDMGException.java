import java.awt.Frame;

// IMDP exception display helper.
public class IDMGException
{
  /**
   * Set by the single-exception constructor and read by nothing in this class; every static method
   * takes its exception as an argument instead.
   */
  static IDMException exception = null;
  /**
   * Shared fallback parent for every dialog: a null frame argument is replaced by this value, and
   * some overloads fill it from Idmg.getAppFrame() when still null.
   */
  static Frame frame = null;

  // Screen output functions use IDMException exceptionObj to display information to screen.
  //***************************************************************************************
  static void setParent( Frame frame_in )
  {
    frame = frame_in;
  }
  static String getHeaderInfo( IDMException exceptionObj )
  {
     // Formats component name, numeric id and severity text into message 8226; unknown component
     // or severity codes contribute an empty string, not an error.
     return Idmg.getMsg( 8226, new Object[] { getComponent(exceptionObj.getComponentID()),
                    new Integer( exceptionObj.getExceptionID() ), getSeverity(exceptionObj.getSeverity()) });
  }
  //***************************************************************************************

  //***************************************************************************************
  public IDMGException( int in_Component, int in_id, int in_severity, int in_recovery,
                        String in_msg )
  {
  }

  //***************************************************************************************
  public IDMGException( IDMException exceptionIn )
  {
    exception = exceptionIn;
  }
  //***************************************************************************************
  // Handler method.
  // Takes an exception object and takes appropriate action based on severity type.
  // Defaults to the stored frame.
  //***************************************************************************************
  public static void handleException( IDMException exceptionIn )
  {
    // A null parent makes the display overloads substitute the stored static frame.
    handleException( null, exceptionIn );
  }
  //***************************************************************************************
  // Handler method.

  // Takes an exception object and takes appropriate action based on severity type.

  //***************************************************************************************
  public static void handleException( Frame parent, IDMException exceptionIn )
  {
    // Computed but never used below, so the header is built here and again inside
    // displayInfoDialog.
    String sHeaderInfo = getHeaderInfo( exceptionIn );

    // Every known severity (1, -1, -2, -3) currently shows the same info dialog; any other value
    // shows nothing and returns silently.
    switch( exceptionIn.getSeverity() )
    {
      case 1: {
                displayInfoDialog( parent, exceptionIn);
                break;
              }
      case -1: {
                 displayInfoDialog( parent, exceptionIn );
                 break;
               }
      case -2: {
                 displayInfoDialog( parent, exceptionIn );
                 break;
               }
      case -3: {
                 displayInfoDialog( parent, exceptionIn );
                 break;
               }
    }
    return;
  }
  //***************************************************************************************
  public static int checkRC( Frame in_frame, int in_rc )
  {
    IDMException exceptionObj = null;

    // If no frame passed in by caller, use stored value.
    if( in_frame == null )
      in_frame = frame;

    // Zero means success, so no dialog is shown and the rc is returned unchanged.
    if( in_rc != 0 ) // Error.
    {
      try
      {
        // The environment layer is locked around the read of the pending exception; if
        // getException throws, the lock is still released and the catch swallows the failure.
        IDMThreadGuard.lockEnvLayer();
        try
        {
          exceptionObj = IDMBase.getException();
        }
        finally
        {
          IDMThreadGuard.unlockEnvLayer();
        }
        // With no pending exception, a generic message 6732 is shown instead so the user still
        // sees that the call failed.
        if( exceptionObj != null )
        {
          displayInfoDialog( in_frame,
                             exceptionObj );
        }
        else
          displayInfoDialog( in_frame, Idmg.getMsg( 6732 ) );
      }
      catch( Exception e )
      {
      }
    }

    // Return the JDM number ID to caller.
    if( exceptionObj != null )
    {
      // The exception's own id replaces the raw return code whenever one was retrieved, even if
      // displaying the dialog threw.
      return( exceptionObj.getExceptionID() );
    }
    else
      return( in_rc );
  }
  //***************************************************************************************
  public static int checkRC( int in_rc )
  {
    // Passing the stored frame, which may itself be null, means the dialog has no parent until
    // setParent or getAppFrame supplies one.
    return checkRC( frame, in_rc );
  }
  //***************************************************************************************
  public static int getErrorID( int in_rc )
  {
    IDMException exceptionObj = null;

    // Same lookup as checkRC but with no dialog; useful when the caller wants only the error id.
    if( in_rc != 0 ) // Error.
    {
      try
      {
        IDMThreadGuard.lockEnvLayer();
        try
        {
          exceptionObj = IDMBase.getException();
        }
        finally
        {
          IDMThreadGuard.unlockEnvLayer();
        }
      }
      catch( Exception e )
      {
      }
    }

    // Return the JDM number ID to caller.
    if( exceptionObj != null )
    {
      return( exceptionObj.getExceptionID() );
    }
    else
      return( in_rc );
  }

  //***************************************************************************************
  //***************************************************************************************
  public static int displayInfoDialog( IDMException exceptionIn )
  {
    // result code indicating which button was used to dismiss the dialog.
    int iResponse = -1;

    ///////////////// NLS ///////////////////////
    String sDefaultTitle = Idmg.getMsg( 6207 );
    // Title is message 6207 plus the severity text; for an unknown severity it ends with a
    // trailing space.
    String sExceptionType = getSeverity( exceptionIn.getSeverity() );
    String sCompleteTitle = sDefaultTitle + " " + sExceptionType;
    ///////////////// ///////////////////////////

    iResponse = displayInfoDialog( frame, getHeaderInfo( exceptionIn ).trim() +
                                   "    " + exceptionIn.getMessage().trim(),
                                   sCompleteTitle, exceptionIn.getExceptionID() );
    // Returns whatever the dialog reports for the button used; -1 is only the initial value before
    // the dialog returns.
    return( iResponse );
  }

  //***************************************************************************************
  public static int displayInfoDialog( Frame in_frame, IDMException exceptionIn )
  {
    // result code indicating which button was used to dismiss the dialog.
    int iResponse = -1;

    // If no frame passed in by caller, use stored value.
    if( in_frame == null )
      in_frame = frame;

    ///////////////// NLS ///////////////////////
    String sDefaultTitle = Idmg.getMsg( 6207 );
    String sExceptionType = getSeverity( exceptionIn.getSeverity() );
    String sCompleteTitle = sDefaultTitle + " " + sExceptionType;
    ///////////////// ///////////////////////////

    iResponse = displayInfoDialog( in_frame, getHeaderInfo( exceptionIn ).trim() +
                                   "    " + exceptionIn.getMessage().trim(),
                                   sCompleteTitle, exceptionIn.getExceptionID() );

    return( iResponse );
  }

  //***************************************************************************************
  public static int displayWarningDialog( IDMException exceptionIn )
  {
    // result code indicating which button was used to dismiss the dialog.
    int iResponse = -1;

    // Unlike the frame overload, this one builds no severity title, since the warning dialog takes
    // text only.
    iResponse = displayWarningDialog( frame, getHeaderInfo( exceptionIn ).trim() +
                                      "    " + exceptionIn.getMessage().trim() );
    return( iResponse );
  }

  //***************************************************************************************
  public static int displayWarningDialog( Frame in_frame, IDMException exceptionIn )
  {
    // result code indicating which button was used to dismiss the dialog.
    int iResponse = -1;

    // If no frame passed in by caller, use stored value.
    if( in_frame == null )
      in_frame = frame;

    ///////////////// NLS ///////////////////////
    String sDefaultTitle = Idmg.getMsg( 6207 );
    // The completed title is computed but never passed on; the warning dialog receives only the
    // text.
    String sExceptionType = getSeverity( exceptionIn.getSeverity() );
    String sCompleteTitle = sDefaultTitle + " " + sExceptionType;
    ///////////////// ///////////////////////////

    iResponse = displayWarningDialog( in_frame, getHeaderInfo( exceptionIn ).trim() +
                                      "    " + exceptionIn.getMessage().trim() );
    return( iResponse );
  }

  //***************************************************************************************
  public static int displayErrorDialog( IDMException exceptionIn )
  {
    // result code indicating which button was used to dismiss the dialog.
    int iResponse = -1;

    iResponse = displayErrorDialog( frame, getHeaderInfo( exceptionIn ).trim() +
                                    "    " + exceptionIn.getMessage().trim() );
    return( iResponse );
  }

  //***************************************************************************************
  public static int displayErrorDialog( Frame in_frame, IDMException exceptionIn )
  {
    // result code indicating which button was used to dismiss the dialog.
    int iResponse = -1;

    // If no frame passed in by caller, use stored value.
    if( in_frame == null )
      in_frame = frame;

    ///////////////// NLS ///////////////////////
    String sDefaultTitle = Idmg.getMsg( 6207 );
    // As with warnings, the title is built but the error dialog is not given it.
    String sExceptionType = getSeverity( exceptionIn.getSeverity() );
    String sCompleteTitle = sDefaultTitle + " " + sExceptionType;
    ///////////////// ///////////////////////////

    iResponse = displayErrorDialog( in_frame, getHeaderInfo( exceptionIn ).trim() +
                                    "    " + exceptionIn.getMessage().trim() );
    return( iResponse );
  }

  //***************************************************************************************
  public static int displayInfoDialog( Frame in_frame, String in_str, String in_title )
  {
    // result code indicating which button was used to dismiss the dialog.
    int iResponse = -1;

    // If no frame passed in by caller, use stored value.
    if( in_frame == null )
      in_frame = frame;

    IDMGInfoDialog infoDialog = new IDMGInfoDialog( in_frame );
    infoDialog.setTitleText( in_title );
    infoDialog.setText( in_str );
    // Modal, so show() blocks until the user dismisses the dialog and getResponse reflects that
    // choice.
    infoDialog.setModal( true );
    infoDialog.show();
    iResponse = infoDialog.getResponse();
    return( iResponse );
  }

  //***************************************************************************************
  public static int displayInfoDialog( Frame in_frame, String in_str, String in_title, int in_id )
  {
    // result code indicating which button was used to dismiss the dialog.
    int iResponse = -1;

    // If no frame passed in by caller, use stored value.
    if( in_frame == null )
      in_frame = frame;

    // The id is handed to the dialog separately from the text so the dialog can use it alongside
    // the message.
    IDMGInfoDialog infoDialog = new IDMGInfoDialog( in_frame, in_id );
    infoDialog.setTitleText( in_title );
    infoDialog.setText( in_str );
    infoDialog.setModal( true );
    infoDialog.show();
    iResponse = infoDialog.getResponse();
    return( iResponse );
  }

  //***************************************************************************************
  public static int displayInfoDialog( Frame in_frame, String in_str )
  {
    // result code indicating which button was used to dismiss the dialog.
    int iResponse = -1;

    // If no frame passed in by caller, use stored value.
    if( in_frame == null )
      in_frame = frame;

    IDMGInfoDialog infoDialog = new IDMGInfoDialog( in_frame );
    infoDialog.setText( in_str );
    infoDialog.setModal( true );
    infoDialog.show();
    iResponse = infoDialog.getResponse();
    return( iResponse );
  }
  //***************************************************************************************
  public static int displayInfoDialog( Frame in_frame, String in_str, int in_id )
  {
    // result code indicating which button was used to dismiss the dialog.
    int iResponse = -1;

    // If frame not set, go get from main app thread.
    if( frame == null )
      frame = Idmg.getAppFrame();

    // If no frame passed in by caller, use stored value.
    if( in_frame == null )
      in_frame = frame;

    IDMGInfoDialog infoDialog = new IDMGInfoDialog( in_frame, in_id );
    infoDialog.setText( in_str );
    infoDialog.setModal( true );
    infoDialog.show();
    iResponse = infoDialog.getResponse();
    return( iResponse );
  }

  //***************************************************************************************
  public static int displayInfoDialog( String in_str, int in_id )
  {
    return( displayInfoDialog( frame, in_str, in_id ) );
  }
  //***************************************************************************************
  public static int displayInfoDialog( String in_str )
  {
    return( displayInfoDialog( frame, in_str ) );
  }
  //***************************************************************************************
  public static int displayInfoDialog( String in_str, String in_title )
  {
    return( displayInfoDialog( frame, in_str, in_title ) );
  }
  //***************************************************************************************
  public static int displayInfoDialog( String in_str, String in_title, int in_id )
  {
    return( displayInfoDialog( frame, in_str, in_title, in_id ) );
  }
  //***************************************************************************************
  public static int displayWarningDialog( Frame in_frame, String in_str )
  {
    // result code indicating which button was used to dismiss the dialog.
    int iResponse = -1;

    // If no frame passed in by caller, use stored value.
    if( in_frame == null )
      in_frame = frame;

    IDMGWarningDialog warningDialog = new IDMGWarningDialog( in_frame );
    warningDialog.setText( in_str );
    // No setModal call here, so a non-modal dialog can return before the user responds and
    // getResponse may give its initial value.
    warningDialog.show();
    iResponse = warningDialog.getResponse();
    return( iResponse );
  }

  //***************************************************************************************
  public static int displayWarningDialog( String in_str )
  {
    if( frame == null )
      frame = Idmg.getAppFrame();

    return( displayWarningDialog( frame, in_str ) );
  }

  //***************************************************************************************
  public static int displayErrorDialog( Frame in_frame, String in_str )
  {
    // result code indicating which button was used to dismiss the dialog.
    int iResponse = -1;

    // If no frame passed in by caller, use stored value.
    if( in_frame == null )
      in_frame = frame;

    // Named warningDialog but is an error dialog; like the warning path it is not made modal here.
    IDMGErrorDialog warningDialog = new IDMGErrorDialog( in_frame );
    warningDialog.setText( in_str );
    warningDialog.show();
    iResponse = warningDialog.getResponse();
    return( iResponse );
  }

  //***************************************************************************************
  public static int displayErrorDialog( String in_str )
  {
    return( displayErrorDialog( frame, in_str ) );
  }

  //***************************************************************************************
  static String getComponent( int in_component )
  {
    ///////////////// NLS ///////////////////////
    String sComponentType = "";

    // Code 3 and values above 9 are not mapped and yield an empty name in the header.
    switch( in_component )
    {
      case 1:
              sComponentType = Idmg.getMsg( 8228 );
              break;
      case 2:
              sComponentType = Idmg.getMsg( 8229 );
              break;
      case 0:
              sComponentType = Idmg.getMsg( 8227 );
              break;
      case 4:
              sComponentType = Idmg.getMsg( 8230 );
              break;
      case 5:
              sComponentType = Idmg.getMsg( 8231 );
              break;
      case 6:
              sComponentType = Idmg.getMsg( 8232 );
              break;
      case 7:
              sComponentType = Idmg.getMsg( 8233 );
              break;
      case 8:
              sComponentType = Idmg.getMsg( 8234 );
              break;
      case 9:
              sComponentType = Idmg.getMsg( 8235 );
              break;
    } // End switch( in_component )

    return( sComponentType );
  }

  //***************************************************************************************
  static String getSeverity( int in_severity )
  {
    ///////////////// NLS ///////////////////////
    String sExceptionType = "";
    // Positive 1 and negatives -1 to -3 are the only severities with text; anything else yields
    // "".
    switch( in_severity )
    {
      case -3: {
                 sExceptionType = Idmg.getMsg( 8239 );
                 break;
               }
      case -2: {
                 sExceptionType = Idmg.getMsg( 8238 );
                 break;
               }
      case -1: {
                 sExceptionType = Idmg.getMsg( 8237 );
                 break;
               }
      case 1: {
                sExceptionType = Idmg.getMsg( 8236 );
                break;
              }
    } // End switch( in_severity )

    return( sExceptionType );
  }
  //***************************************************************************************

  
  static public String Copyright()
  {
    return( "Copyright (c) 1997 Example Corp. All rights Reserved." );
  }
} // END class IDMGException
