/*
 * Starts the statistics viewer. main takes a result file from the command line or a file dialog
 * and asks IDMStatisticsResult for its type. It then opens the matching result view, passing the
 * file, an images directory and a label file. An unrecognised file brings up an error dialog and
 * ends the program, and the frame's closing handler hides, disposes and exits.
 */
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class IDMStatistics extends Frame
{
	/**
	 * Forwards window closing only when the event comes from the frame this handler was built
	 * with.
	 */
	static class Window extends WindowAdapter
	{

		private IDMStatistics statistics;
		
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();
			if (object == statistics)
				statistics.Frame1_WindowClosing(event);
		}

		Window(IDMStatistics _statistics)
		{
			this.statistics = _statistics;
		}

	}

	void Frame1_WindowClosing(WindowEvent event)
	{
		setVisible(false);
		dispose();
		// Exiting ends the whole program, not just this window.
		System.exit(0);

	}

	public IDMStatistics()
	{
		addNotify();
		
	}

  	public static void main(String[] args)
  	{
  		String filePath = new String();
  		String fileName = new String();
  		String labelFileName = new String();
  		IDMStatFileDialog fileDlg = null;

		// With no arguments a dialog picks the file. filePath gets the file name and fileName the
		// directory, and joining them gives the full path, which also serves as the label file.
		if(args.length < 1) 
		{
			// determine the filename and labelname,
			// then call the apropriate statistic-class. 		
			
			fileDlg = new IDMStatFileDialog();
			filePath = fileDlg.getFile();

			fileName = fileDlg.getDirectory();
			labelFileName = fileName + filePath;

			// A cancelled dialog returns null here and ends the program.
			if(fileDlg.getFile() == null) System.exit(0);	
		}			
		else
		{
			filePath = args[0];
			labelFileName = filePath;

			// A second argument names a separate label file; otherwise the data file is used. For
			// example, the arguments a.res b.lbl read labels from b.lbl.
			if(args.length > 1) labelFileName = args[1];
		}

		// With arguments, fileName starts empty, so this yields args[0]. From the dialog it yields
		// the directory plus the file name.
		fileName = fileName + filePath;
		String baseDir = new String();
	
 		String IDM_BIN_DIR = System.getProperty("IDM_BIN_DIR");
  		String IDM_FS = System.getProperty("file.separator");

 		// The images directory sits under the parent of IDM_BIN_DIR when that system property is
 		// set, and under the working directory otherwise.
 		if(IDM_BIN_DIR != null)
  		{
   			baseDir = IDM_BIN_DIR+IDM_FS+".."+IDM_FS;
  		}
  		else
  		{
			baseDir = System.getProperty("user.dir") + IDM_FS;
  		}

		// get and set the right resources
		IDMResource resource =  new IDMResource();
		resource.ResourceBundle();

  		String image_dir_name = baseDir+"images"+IDM_FS;

		int resultType = IDMStatisticsResult.getResultType(fileName);

		if (resultType == IDMStatisticsResult.IDM_NO_STATISTIC_RESULT)
		{	

			new IDMStatErrorDlg(fileDlg, true, resource.getString("Error"),
					resource.getString("The selected file") + " (" + fileName + ") " + "\n"
					+ resource.getString("does not contain a valid statistics result.") + "\n\n"
					+ resource.getString("Possible reasons:") + "\n\n"
					+ resource.getString("File permissions don't allow access.")  + "\n"
					+ resource.getString("File does not exist.")  + "\n"
					+ resource.getString("File is not of type statistic-result.") 
					);
			System.exit(0);
			return;
		} 
  		else if (resultType == IDMStatisticsResult.IDM_CORR_MATRICES_RESULT)
  		{
			(new IDMStatCorrMatricesResultView(fileName, image_dir_name, labelFileName)).setVisible(true);
		}
  		else if (resultType == IDMStatisticsResult.IDM_CROSS_CORRELATION_RESULT)
  		{
			(new IDMStatCrossCorrelationResultView(fileName, image_dir_name, labelFileName)).setVisible(true);
		}
  		else if (resultType == IDMStatisticsResult.IDM_UNIVARIATE_CURVE_RESULT)
  		{
			(new IDMStatUnivariateCurveResultView(fileName, image_dir_name, labelFileName)).setVisible(true);
		}
  		else if (resultType == IDMStatisticsResult.IDM_PRIN_COM_ANALYSIS_RESULT)
  		{
			(new IDMStatPrinComAnalysisResultView(fileName, image_dir_name, labelFileName)).setVisible(true);
		}
  		else if (resultType == IDMStatisticsResult.IDM_FACTOR_ANALYSIS_RESULT)
  		{
			(new IDMStatFactorAnalysisResultView(fileName, image_dir_name, labelFileName)).setVisible(true);
		}
  		else if (resultType == IDMStatisticsResult.IDM_LINEAR_REGRESSION_RESULT)
  		{
			(new IDMStatLinearRegressionResultView(fileName, image_dir_name, labelFileName)).setVisible(true);
		}
	}
}
