/*
 * Builds a checked exception from a string of up to three "@"-separated fields: a numeric
 * component code, a numeric exception number and a message text. The single-string constructor
 * parses these fields and maps the component code to a readable component name. The two-argument
 * constructor runs that same parse and then records a severity. The getters only return what the
 * constructors stored.
 */
import java.util.StringTokenizer;

/** 
 * Create IDMException (internal object in Client).
 *        
 *              
 */
 
class IDMException extends Exception {
			
	IDMException() {
		super();
	}
  
  /**
   * For example, "3@17@Disk full" gives compID 3, exceptionID 17, message "Disk full" and
   * component "Statistics"; any trailing fields that are missing keep their defaults.
   */
  IDMException(String str) {
		  super();

      if (str == null) {
         message = "An Exception occurred";			
         
      } else {
      	
         // String = "Component ID" + "@" + "Exception Number" + "@"+ "Message"
         StringTokenizer st = new StringTokenizer(str,"@");
    	 // StringTokenizer skips empty fields, and a message that contains "@" keeps only its text
    	 // up to that sign; a non-numeric leading field makes Integer.parseInt throw
    	 // NumberFormatException out of the constructor.
    	 if (st.hasMoreTokens()) {	 		
	    	compID = Integer.parseInt(st.nextToken());

            if (st.hasMoreTokens()) {
	        	exceptionID = Integer.parseInt(st.nextToken());

	            if (st.hasMoreTokens()) {
		     	    message = st.nextToken();
		        }
	       	}
	    }
      }
      
      // Codes outside 0 to 9 fall to the default name "Unknown".
      switch (compID) {
      	case IDM_DATA_ACCESS_API:
      		IDM_Component = "Data Access API";
      		break;
      	case IDM_PROCESSING:	
      		IDM_Component = "Processing";
      		break;
      	case IDM_KERNEL:
      		IDM_Component = "Kernel";
      		break;
      	case IDM_STATISTICS:
      		IDM_Component = "Statistics";
      		break;
      	case IDM_ENVLAYER_API:
      		IDM_Component = "Environment Layer API";	    
      		break;
      	case IDM_CS_API:
      		IDM_Component = "Client/Server API";
      		break;
      	case IDM_IBM_CLASS_LIB:
      		IDM_Component = "IBM CLass Library";
      		break;
      	case IDM_DB2_CLI:
      		IDM_Component = "DB2 Client";
      		break;
      	case IDM_RESULT_API:
      		IDM_Component = "Result API";
      		break;
      	case IDM_GUI:
      		IDM_Component = "GUI";
      		break;
      	default:
      		IDM_Component = "Unknown";
      		break;
      }
      	
  }

  /**
   * Severity stays 0 unless it is set here.
   */
  IDMException(String str, int severity) {
      this(str);
      this.severity = severity;
  }

  public String getMessage() {
  	return message;
  }
  
  public String getComponent () {
  	return IDM_Component;
  }
  
  public int getComponentID () {
  	return compID;
  }
  
  public int getExceptionID () {
  	return exceptionID;
  }

  // Severity: 1 warning, -1 wrong parameters, -2 error, -3 severe error.
  public int getSeverity () {
  	return severity;
  }

  // Components
  private String message = "An Exception occurred";
  private String IDM_Component = "Unkown component";
  private int compID;
  static final int IDM_DATA_ACCESS_API = 0;
  static final int IDM_PROCESSING = 1;
  static final int IDM_KERNEL = 2;
  static final int IDM_STATISTICS = 3;
  static final int IDM_ENVLAYER_API = 4;
  static final int IDM_CS_API = 5;
  static final int IDM_IBM_CLASS_LIB = 6;
  static final int IDM_DB2_CLI = 7;
  static final int IDM_RESULT_API = 8;
  static final int IDM_GUI = 9;

  // Exceptions
  private int exceptionID;  
  private int severity;
}
