/*
 * An AWT dialog that follows one mining run for a settings view, showing phase and status text,
 * remaining time, a progress bar, start and elapsed time, an animated image and, when the run
 * reports a quality measure, a small line chart. The constructor builds the widgets, lays them
 * out, registers the dialog as an observer of the current observable mining base and adds the
 * chart. refreshStatusInfo, updateTime and updateAnimation each redraw one part of the display per
 * call. displayStopSign or displayComplete then switches the stop button to an "ok" command, so
 * the next click detaches the observer, removes the progress icon and closes the dialog. Images
 * are static and loaded once for all dialogs.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

import jclass.chart.ChartRegion;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.WrappingLabel;
import symantec.itools.awt.util.ProgressBar;
import symantec.itools.multimedia.ImageViewer;

public class IDMGProgressIndicatorDialog extends IDMGBaseDialog
    implements ActionListener, Observer {
    /**
     * Last status text appended to statusTextArea; refreshStatusInfo appends a new status only
     * when it differs from this, so repeated polls do not repeat lines.
     */
    String lastStatusMsg = "";
    /**
     * Last phase text appended to progressTextArea, used the same way as lastStatusMsg.
     */
    String lastPhaseMsg = "";
    /**
     * Name of the last sequence step seen; while empty, no step has been seen, which keeps the
     * first poll from resetting the chart.
     */
    String lastSettingsName = "";

	/**
	 * Set by initializeImages; the constructor loads the static images only while this is false,
	 * so later dialogs reuse them.
	 */
	public static boolean imagesLoaded = false;
	Panel mainPanel;
	Label titleLabel;
	ImageViewer bigImageViewer;
	TextArea progressTextArea;
	Label remainingLabel;
	ProgressBar progressBar;
	Label settingsNameLabel;
	ImageViewer settingsIconViewer;
	Label phaseLabel;
	BorderPanel elapsedTimePanel;
	Label elapsedLabel;
	BorderPanel startTimePanel;
	Label startLabel;
	WrappingLabel qualityMeasureLabel;
	Label startTimeLabel; 
	TextArea statusTextArea;
	ImageViewer systemImageViewer;
	Panel buttonPanel;
	Button stopButton;
	Button viewResultButton;
	Button helpButton;

	/**
	 * When true, displayComplete opens the visualizer for a new result even if the
	 * autoDisplayVisualizer preference is not 1.
	 */
	boolean forcedBrowserLaunch=false;

	public void setForcedBrowserLaunch(boolean launchBrowser)
	{
		forcedBrowserLaunch=launchBrowser;
	}

	Label statusLabel;
	ImageViewer animator;
	Label startDayLabel;
	Label elapsedTimeLabel;
	private IDMGXYPlotData data;
	private JCAxis xaxis;
	private JCChart chart;

	/**
	 * Toolkit.getImage returns at once and fetches the pixels later, so a missing file does not
	 * throw here; it only yields an image that never draws.
	 */
	public static void initializeImages() {
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		String imagesDir=Idmg.imagesDir;
		hammerImage[0] = toolkit.getImage(imagesDir+"idmgbig3.gif");
		hammerImage[1] = toolkit.getImage(imagesDir+"idmgbig4.gif");
		hammerImage[2] = toolkit.getImage(imagesDir+"idmgbig5.gif");
		hammerImage[3] = toolkit.getImage(imagesDir+"idmgbig6.gif");
		hammerImage[4] = toolkit.getImage(imagesDir+"idmgbig7.gif");
		hammerImage[5] = toolkit.getImage(imagesDir+"idmgbig8.gif");
		stopSign = toolkit.getImage(Idmg.imagesDir+"idmcstop.gif");
		diamond = toolkit.getImage(Idmg.imagesDir+"idmccomp.gif");
		imagesLoaded = true;
	}
	/**
	 * The settings whose run is shown; it supplies the proxy queried for status and times, the
	 * name, the icon and the result.
	 */
	IDMGSettingsView viewObject;
    Random rand = new Random();
    /**
     * Current frame index into hammerImage; updateAnimation keeps it in 0..5.
     */
    int animationIndex;
	/**
	 * Wrapper for the settings type of the current sequence step, rebuilt only when that type
	 * changes.
	 */
	IDMGSettingsView currentSeqViewObject;
	/**
	 * Settings type of the previous sequence step; -1 means none yet, so the first sequence poll
	 * always builds currentSeqViewObject.
	 */
	int prevSeqSettingsType = -1;

    /**
     * Icon that the "ok" branch of actionPerformed removes from the main panel before closing.
     */
    IDMGProgressIndicatorIcon progressIndicatorIcon;
    public IDMGProgressIndicatorIcon getProgressIndicatorIcon()
    {
        return progressIndicatorIcon;
    }
    public void setProgressIndicatorIcon(IDMGProgressIndicatorIcon icon)
    {
        progressIndicatorIcon = icon;
    }

	/**
	 * Six animation frames, filled by initializeImages and cycled by updateAnimation.
	 */
	public static Image hammerImage[] = new Image[6];
	public static Image stopSign;
	public static Image diamond;


	/**
	 * Routes the window's close box to close(); unlike the stop button's "ok" path, it does not
	 * delete the observer or remove the progress icon.
	 */
	static class windowEvents extends WindowAdapter {
		private IDMGProgressIndicatorDialog dialog;

		windowEvents(IDMGProgressIndicatorDialog d) {
            super();
			dialog = d; 
		}
		public void windowClosing(WindowEvent e) {
			dialog.close();
		}
	}

	/**
	 * Hides the window, takes it off the main panel's window list, then releases its native
	 * resources. The application frame must be an IDMGMainPanel, or the cast throws.
	 */
	public void close()
	{
        setVisible(false);
        ((IDMGMainPanel)Idmg.getAppFrame()).removeFromWindowList(this);
        dispose();
	}

	/**
	 * Disables the view-result button only when a result view equal to this run's result arrives
	 * with update type 2. The instanceof test comes first, so other objects return before the
	 * observable is cast to IDMGObservableMiningBase.
	 */
	public void update(Observable observable, Object object) {
		if ((!(object instanceof IDMGResultView)) ||
            (((IDMGObservableMiningBase)observable).updateType != 2) ||
		    (!((IDMGBaseView)object).equals(viewObject.getResult())))
            return;

       viewResultButton.setEnabled(false);
	}

	protected void openVisualizer()
	{
		IDMResult r=null;

        //update the result to make sure we have the latest result
        viewObject.getLatestResult();

		r=viewObject.getResult();

		// No result yet: nothing opens and the user gets no message.
		if (r==null) return;

		IDMGResultView resView=new IDMGResultView((IDMResult)r);

		IDMGMainPanel mp = (IDMGMainPanel)Idmg.getAppFrame();
		mp.OpenResults_Action(resView);
	}

	/**
	 * The stop button carries "stop" while the run is live and "ok" after displayStopSign or
	 * displayComplete. A null command becomes "", which takes the closing branch.
	 */
	public void actionPerformed(ActionEvent actionEvent) {
		String cmd = actionEvent.getActionCommand();
		if (cmd == null) cmd = "";

		Object src=actionEvent.getSource();

		if (src == stopButton) {

			// Stopping keeps the dialog open; the close happens on the next click, after the
			// button has switched to "ok".
			if (cmd.equals("stop")) {
                viewObject.stopRun();
				viewResultButton.setEnabled(false);
			} else {
				// Any logical state other than 1 is reset to 0 before closing; state 1 is kept.
				if (viewObject.getLogicalState() != 1)
				{
					viewObject.setLogicalState(0);
				}


			// This must be the same observable the constructor registered with; otherwise the
			// closed dialog stays subscribed.
			Idmg.getCurrentObservableMiningBase().deleteObserver(this);
            ((IDMGMainPanel)Idmg.getAppFrame()).removeProgressIcon(
                progressIndicatorIcon);
			close();
			}
		} else if (src == viewResultButton)
		{
			openVisualizer();
		}
		else if(src==helpButton)
		{
			IDMGHelp.openFileInBrowser("idmelpri.htm","idmbl02.htm");
            return;
		}
	}

	/**
	 * addNotify is called before setSize and the bounds below, so the native peer exists and
	 * getInsets returns real border sizes instead of zeros.
	 */
	IDMGProgressIndicatorDialog(Frame frame, IDMGSettingsView view) {
		super(frame);

		viewObject = view;

		if (!imagesLoaded) initializeImages();

		this.setTitle(Idmg.getMsg(6342) + " - " +
            viewObject.getName());

		addNotify();
		setSize(520, 430);
		setBackground(new Color(0xC0C0C0));
		setLayout(new BorderLayout(0,0));

		// ImageViewer, WrappingLabel and ProgressBar setters declare PropertyVetoException; a veto
		// is ignored, and the widgets after the throwing call are then not created.
		try
		{
			buttonPanel = new Panel();
			buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5 ));
			// BorderLayout resizes its South child when laying out, so these bounds hold only
			// until the first layout.
			buttonPanel.setBounds(getInsets().left,getInsets().top+317,450,33);
			add("South",buttonPanel);
			stopButton = new Button(Idmg.getMsg(6411));
			stopButton.setActionCommand("stop");
			stopButton.setBounds(282,5,39,23);
			buttonPanel.add(stopButton);

			viewResultButton = new Button(Idmg.getMsg(6460));
			viewResultButton.setBounds(326,5,74,23);
			buttonPanel.add(viewResultButton);

            helpButton = new Button(Idmg.getMsg(6189));
            helpButton.setBounds(405,5,40,23);
            buttonPanel.add(helpButton);
            setHelpButton(helpButton);

			mainPanel = new Panel();
			// With no layout manager, each child below sits exactly where its setBounds puts it;
			// the layout is replaced once all children exist.
			mainPanel.setLayout(null);
			mainPanel.setBounds(0,0,515,340);
			add("Center",mainPanel);

			bigImageViewer = new ImageViewer();
			bigImageViewer.setBounds(35,5,80,80);
			bigImageViewer.setBackground(new Color(0xC0C0C0));
			mainPanel.add(bigImageViewer);

			bigImageViewer.setImage(Toolkit.getDefaultToolkit().getImage(Idmg.imagesDir+"idmgbig0.gif"));

			// The animator has the same bounds as bigImageViewer. startAnimation hides the static
			// image so the frames show, and displayStopSign and displayComplete reverse this.
			animator = new ImageViewer();
			animator.setBounds(35,5,80,80);
			mainPanel.add(animator);

			startTimePanel = new IDMGBevelLineBorderPanel();
			startTimePanel.setLayout(new GridLayout(3,1));
			startTimePanel.setBounds(10,90,131,65);

			startLabel = new Label(Idmg.getMsg(8280),Label.CENTER);
			startLabel.setBounds(0,2,127,21);
			startTimePanel.add(startLabel);
			// Placeholder date and time built from separator strings in the message catalogue.
			// tempString is then reused, so elapsedTimeLabel starts with the same zeroed time as
			// startTimeLabel.
			String tempString = new String("00"+" "+Idmg.getMsg(8424)+"00"+Idmg.getMsg(8424)+"00");
			startDayLabel = new Label(tempString, Label.CENTER);
			startDayLabel.setBounds(0,20,127,21);
			startTimePanel.add(startDayLabel);
			tempString = new String("00"+Idmg.getMsg(8423)+"00"+Idmg.getMsg(8423)+"00");
			startTimeLabel = new Label(tempString, Label.CENTER);
			startTimeLabel.setBounds(0,38,127,21);
			startTimePanel.add(startTimeLabel);

			mainPanel.add(startTimePanel);

			elapsedTimePanel = new IDMGBevelLineBorderPanel();
			elapsedTimePanel.setLayout(new GridLayout(2,1));
			elapsedTimePanel.setBounds(10,155,131,65);
			mainPanel.add(elapsedTimePanel);

			elapsedLabel = new Label(Idmg.getMsg(8279),
									Label.CENTER);
			elapsedTimePanel.add(elapsedLabel);

			elapsedTimeLabel = new Label(tempString, Label.CENTER);
			elapsedTimeLabel.setBounds(0,20,127,21);
			elapsedTimePanel.add(elapsedTimeLabel);

			// Shown while no quality measure is reported; the chart added in initializeXYPlot
			// occupies roughly the same area and takes its place otherwise.
			systemImageViewer = new ImageViewer();
			systemImageViewer.setBounds(35,230,80,80);
			systemImageViewer.setBackground(new Color(0xC0C0C0));
			systemImageViewer.setImage(Toolkit.getDefaultToolkit().getImage(Idmg.imagesDir+"idmsyst2.gif"));
			mainPanel.add(systemImageViewer);

			qualityMeasureLabel = new WrappingLabel(Idmg.getMsg(8281),
									Label.CENTER);
			qualityMeasureLabel.setBounds(8,322,104,40);
			mainPanel.add(qualityMeasureLabel);

			titleLabel = new Label(Idmg.getMsg(6725));
			titleLabel.setBounds(150,5,363,21);
			mainPanel.add(titleLabel);

			settingsIconViewer = new ImageViewer();
			settingsIconViewer.setBounds(150,27,16,16);
			settingsIconViewer.setImage(viewObject.getSmallIcon());
			mainPanel.add(settingsIconViewer);

			settingsNameLabel = new Label(viewObject.getTypeString() + Idmg.getMessage(8106) + " " + viewObject.getName());
			settingsNameLabel.setBounds(170,27,343,21);

			mainPanel.add(settingsNameLabel);

			phaseLabel = new Label(Idmg.getMsg(8278));
			phaseLabel.setBounds(150,46,363,21);
			mainPanel.add(phaseLabel);

			progressTextArea = new TextArea();
			progressTextArea.setEditable(false);
			progressTextArea.setBounds(150,67,363,104);
			mainPanel.add(progressTextArea);

			remainingLabel = new Label(Idmg.getMsg(8277));
			remainingLabel.setBounds(150,178,363,21);
			mainPanel.add(remainingLabel);

			// Starts empty; refreshStatusInfo later feeds it the progress fraction scaled to
			// 0..100.
			progressBar = new ProgressBar();
			progressBar.setBounds(150,200,363,20);
			progressBar.setDrawBoxes(true);
			progressBar.setShowProgress(false);
			progressBar.setBevelStyle(0);
			progressBar.setValue(0);
			mainPanel.add(progressBar);

			statusLabel = new Label(Idmg.getMsg(6726));
			statusLabel.setBounds(150,230,363,21);
			mainPanel.add(statusLabel);

			statusTextArea = new TextArea();
			statusTextArea.setEditable(false);
			statusTextArea.setBounds(150,251,363,89);
			mainPanel.add(statusTextArea);
		} catch (PropertyVetoException pve) {
		}
		// Replaces the null layout only after every widget exists, so the resize layout can take
		// the positions already set.
		IDMGResizeLayout mainLay = new IDMGResizeLayout();
        mainPanel.setLayout(mainLay);
        mainLay.add(titleLabel, 0.0, 0.0, 1.0, 0.0);
		mainLay.add(settingsIconViewer, 0.0, 0.0, 0.0, 0.0);
        mainLay.add(settingsNameLabel, 0.0, 0.0, 1.0, 0.0);
        mainLay.add(phaseLabel, 0.0, 0.0, 1.0, 0.0);
        mainLay.add(progressTextArea, 0.0, 0.0, 1.0, 0.5);
        mainLay.add(remainingLabel, 0.0, 0.5, 1.0, 0.0);
        mainLay.add(progressBar, 0.0, 0.5, 1.0, 0.0);
        mainLay.add(statusLabel, 0.0, 0.5, 1.0, 0.0);
        mainLay.add(statusTextArea, 0.0, 0.5, 1.0, 0.5);
        mainLay.add(qualityMeasureLabel, 0.0, 0.0, 0.0, 1.0);

		// Runs after all labels and buttons exist, so every component is present when it adjusts
		// for language.
		Idmg.adjustForNLS(this);

		// Event handling
		stopButton.addActionListener(this);
		viewResultButton.addActionListener(this);
		helpButton.addActionListener(this);
		addWindowListener(new windowEvents(this));

		// Paired with deleteObserver in the "ok" branch of actionPerformed.
		Idmg.getCurrentObservableMiningBase().addObserver(this);

		setDefaultButton(helpButton);
        helpButton.requestFocus();
        // Stays disabled until displayComplete finds a new result.
        viewResultButton.setEnabled(false);
		// Must follow the widget build, because the chart is added to mainPanel.
		initializeXYPlot();

		// Example: on a 1024x768 screen the 520x430 dialog goes to (252,169). With an owner,
		// getLocationOnScreen needs the owner to be showing.
		if (frame == null) {
			// no owner: center on the screen
			Toolkit tk = Toolkit.getDefaultToolkit ();
			Dimension scr = tk.getScreenSize ();
			this.setLocation(scr.width / 2 - getSize ().width / 2,
							 scr.height/ 2 - getSize ().height/ 2);
		} else {
			// place this window offset from the owner when the owner
			// lies on the screen, otherwise center it instead.
			Point loc =  frame.getLocationOnScreen();
			boolean okay = true;
			// Both coordinates must be above zero; an owner at (0,100) still causes centering.
			if (loc.x > 0 && loc.y > 0) {
				this.setLocation (loc.x + 50, loc.y + 50);
			} else {
				okay = false;
			}
	
			if (!okay) {
				Toolkit tk = Toolkit.getDefaultToolkit ();
				Dimension scr = tk.getScreenSize ();
				this.setLocation(scr.width / 2 - getSize ().width / 2,
							 scr.height/ 2 - getSize ().height/ 2);
			}
		}
	}

	/**
	 * Appends without a newline; callers add their own, as refreshStatusInfo does.
	 */
	public void setProgressText(String text) {
		progressTextArea.append(text);
	}
	public void setStatusText(String text) {
		statusTextArea.append(text);
	}
	public void setProgressValue(int value) {
		// Only exactly -1 hides the bar; any other value shows it and sets that value.
		if (value == -1) {
			progressBar.setVisible(false);
		} else {
			try {
				progressBar.setVisible(true);
				progressBar.setValue(value);
			} catch (PropertyVetoException pve) {
			}
		}
	}

	/**
	 * Asks the settings proxy for its status through holder objects, then updates the sequence
	 * icon and name, phase and status text, the remaining-time label, the progress bar and the
	 * chart. When Idmg.NOAPI is set, nothing is queried and the holders keep their initial values.
	 */
	public void refreshStatusInfo() {

		Vector vObjNames=new Vector();
        IdmInt settingsType = new IdmInt();
        IdmString phase = new IdmString();
        IdmInt remaining = new IdmInt();
        IdmDouble progress = new IdmDouble();
        IdmString qualityMeasureText = new IdmString();
        IdmDouble qualityMeasure = new IdmDouble();
        IdmString status = new IdmString();

        if (!Idmg.NOAPI)
        {
			// The proxy call runs between an environment-layer lock and unlock, which must stay
			// paired.
			IDMThreadGuard.lockEnvLayer();
            int errorID = ((IDMSettings)viewObject.proxy).getStatusInfo(vObjNames, settingsType,
                phase, remaining, progress, qualityMeasureText, qualityMeasure, status);
			IDMThreadGuard.unlockEnvLayer();

            // On a nonzero error code the status shown becomes a catalogue message and both
            // progress and remaining become -1, which selects the "unknown" wording below.
            if (errorID != 0)
            {
                int errID = IDMGException.getErrorID(errorID);
                System.out.println("Warning: getStatusInfo() errID=" + errID);

				status.ivValue = Idmg.getMsg(8283);

				progress.ivValue = -1;
				remaining.ivValue = -1;
            }
        }

		// For a sequence, the last entry in vObjNames names the step now running.
		if (viewObject.getType()==IDMGBaseView.SEQUENCE && vObjNames != null)
		{
			String sequenceName="";

			try{
                if (vObjNames.size() > 0)
				{
                    sequenceName=(String)vObjNames.lastElement();
				}

			}catch (Exception ex)
			{}

			int currSeqSettingsType = settingsType.ivValue;

			// The chart is reset only when a previous step exists, the name changed and the
			// settings type changed. Example: step A of type 3 followed by B of type 3 keeps the
			// points; B of type 5 resets them. This test must run before prevSeqSettingsType is
			// updated below.
			if (!lastSettingsName.equals("") && !sequenceName.equals(lastSettingsName) &&
							currSeqSettingsType != prevSeqSettingsType ) {
				data.setNumPoints(100);
			}
			lastSettingsName = sequenceName;

			if (currSeqSettingsType != prevSeqSettingsType) {
				prevSeqSettingsType = currSeqSettingsType;
				currentSeqViewObject = IDMGSettingsView.wrapSettings(null, currSeqSettingsType);
			}
			if (currentSeqViewObject != null) {
				try {
					settingsIconViewer.setImage(currentSeqViewObject.getSmallIcon());
					settingsIconViewer.repaint();
				} catch (Exception e) {
				}
				settingsNameLabel.
						setText(currentSeqViewObject.getTypeString() + Idmg.getMessage(8106) + " " + sequenceName);

			}
	    }

		phaseLabel.setText(Idmg.getMsg(8278));
		if (phase.ivValue!=null&&!phase.ivValue.equals(lastPhaseMsg)){
			setProgressText(phase.ivValue+"\n");
			lastPhaseMsg = phase.ivValue;
		}
		if (status.ivValue!=null&&!status.ivValue.equals(lastStatusMsg)){
			setStatusText(status.ivValue+"\n");
			lastStatusMsg = status.ivValue;
		}

		// 1 when the progress / the remaining time is unknown
		int tempInt1 = (progress.ivValue == -1 ? 1 : 0);
        int tempInt2 = (remaining.ivValue > 0 ? 0 : 1);
		if (tempInt2!=0)
		{
			if (tempInt1!=0)
			{
				remainingLabel.setText(Idmg.getMsg(6719));
			}
			else
			{
				remainingLabel.setText(Idmg.getMsg(6720));
			}
		}
		else
		{
			if (tempInt1!=0)
			{
				remainingLabel.setText(Idmg.getMsg(6721,
					String.valueOf(remaining.ivValue)));
			}
			else
			{
				remainingLabel.setText(Idmg.getMsg(6722,
					String.valueOf(remaining.ivValue)));
			}
		}
		// The fraction is scaled and truncated toward zero, so 0.37 shows as 37.
		setProgressValue((int)(100.0 * progress.ivValue));

		// Zero counts as a measure. A negative value hides the chart and its label, shows the
		// system image instead and adds no point.
		if (qualityMeasure.ivValue >= 0) {

			chart.setVisible(true);
			systemImageViewer.setVisible(false);

			try
			{
				qualityMeasureLabel.setText(qualityMeasureText.ivValue);
			} catch (PropertyVetoException pve)
			{}
			qualityMeasureLabel.setVisible(true);
			data.addDataPoint(qualityMeasure.ivValue);
		}
		else
		{
			chart.setVisible(false);
			qualityMeasureLabel.setVisible(false);
			systemImageViewer.setVisible(true);
			try
			{
				qualityMeasureLabel.setText("");
			} catch (PropertyVetoException pve)
			{}

		}
	}

	/**
	 * The timestamp is split on spaces, with the day first and the time second; a string with
	 * fewer than two tokens makes nextToken throw NoSuchElementException. With no proxy, the zero
	 * placeholders stay.
	 */
	public void setStartTime() {

		String tempTime = "";
		if (viewObject.proxy != null) {

			tempTime = ((IDMSettings)viewObject.proxy).getStartTimeStampString();
			StringTokenizer tempStrTok = new StringTokenizer(tempTime, " ");
			String startDayString = tempStrTok.nextToken();
			String startTimeString= tempStrTok.nextToken();
			startDayLabel.setText(startDayString);
			startTimeLabel.setText(startTimeString);
		}

	}

	/**
	 * Fills day, hour, minute and second holders from the proxy, pads hours, minutes and seconds
	 * to two digits, and adds the day count only when it is nonzero. Example: 0 days 1:05:09 gives
	 * "01", "05", "09" joined by the time separator; 2 days adds "2 " plus the day word in front.
	 */
	public void updateTime() {
		IdmInt tempDay = new IdmInt();
		IdmInt tempHr = new IdmInt();
		IdmInt tempMin = new IdmInt();
		IdmInt tempSec = new IdmInt();

		((IDMSettings)viewObject.proxy).elapsedTimeSinceStart(tempDay, tempHr, tempMin, tempSec);

		//display time (hhmmss)
		int day = 0;
		int hr = 0;
		int min = 0;
		int sec = 0;

		day += (int) tempDay.ivValue;
		hr += (int) tempHr.ivValue;
		min += (int) tempMin.ivValue;
		sec += (int) tempSec.ivValue;

		String likelyTimeString ="";
		String secStr="";
		String minStr="";
		String hrStr="";

		if (hr<10)
		{
			hrStr = "0"+ String.valueOf(hr);
		}
		else
		{
			hrStr = String.valueOf(hr);
		}

		if (min<10)
		{
			minStr = "0"+ String.valueOf(min);
		}
		else
		{
			minStr = String.valueOf(min);
		}

		if (sec<10)
		{
			secStr = "0"+ String.valueOf(sec);
		}
		else
		{
			secStr = String.valueOf(sec);
	}

		if (day==0)
		{
			likelyTimeString = String.valueOf(hrStr+Idmg.getMsg(8423)+
						minStr+Idmg.getMsg(8423)+secStr);
		}
		else
		{
			String auxTime = day+" "+Idmg.getMsg(8422)+" "+hrStr+Idmg.getMsg(8423)+minStr+Idmg.getMsg(8423)+secStr;
			likelyTimeString=auxTime;

		}

		elapsedTimeLabel.setText(likelyTimeString);
	}


	public void startAnimation()
	{
		bigImageViewer.setVisible(false);

	}

	/**
	 * getGraphics is null until the component is displayable, so the frame is then only set, not
	 * painted. The index advances only after a successful draw, so after a failure the same frame
	 * is retried. The modulo wraps 5 to 6 to 0.
	 */
	public void updateAnimation()
	{
		try {
			animator.setImage(hammerImage[animationIndex]);
			if (animator.getGraphics() != null)
				animator.paint(animator.getGraphics());
			animationIndex++;
		} catch (Exception ex) {
			System.out.println("Exception in animating: " + ex);
		}
		animationIndex = animationIndex % 6;

	}

	public void stopAnimation()
	{
	}

	/**
	 * The stop button becomes an "ok" button, so its next click closes the dialog through
	 * actionPerformed; the view-result button stays disabled.
	 */
	public void displayStopSign()
	{
		//stop running animation
		animator.setVisible(false);

		//display stop sign
		try{
			bigImageViewer.setImage(stopSign);
		}catch (PropertyVetoException pve)
		{}

		bigImageViewer.setVisible(true);

        stopButton.setActionCommand("ok");
        stopButton.setLabel(Idmg.getMsg(6292));
		setDefaultButton(stopButton);
        stopButton.requestFocus();
        viewResultButton.setEnabled(false);
	}

	/**
	 * Same swap as displayStopSign with the completion image, except that the view-result button
	 * is enabled when the settings report a new result, and the visualizer may then open at once.
	 */
	public void displayComplete()
	{
		//stop running animation
		animator.setVisible(false);

		//display run complete image
		try{
			bigImageViewer.setImage(diamond);
		}catch (PropertyVetoException pve)
		{}

		bigImageViewer.setVisible(true);

        stopButton.setActionCommand("ok");
        stopButton.setLabel(Idmg.getMsg(6292));
		setDefaultButton(stopButton);
        stopButton.requestFocus();

		//enable viewResultButton button
		if (viewObject.hasNewResult()) {
			viewResultButton.setEnabled(true);

			if (Idmg.preferences.autoDisplayVisualizer==1 ||
				forcedBrowserLaunch==true	)
			{
				openVisualizer();
			}
		}
	}

	/**
	 * Builds a chart fed by an IDMGXYPlotData and styles it, choosing fonts by whether the default
	 * locale's language is "ru". The chart is added to mainPanel hidden; refreshStatusInfo shows
	 * it once a quality measure of zero or more arrives.
	 */
	public void initializeXYPlot()
	{
        chart = new JCChart(0);
        data = new IDMGXYPlotData(chart);
		chart.getDataView(0).setDataSource(data);

		chart.getHeader().getLabel().setText("");
		((ChartRegion)chart.getHeader()).setIsShowing(false);

		// Axes
		xaxis = chart.getDataView(0).getXAxis();
		JCAxis yAxis = chart.getDataView(0).getYAxis();
		yAxis.setGridIsShowing(true);

        Color iceBgGray = new Color(192,192,192);
        Color iceBlue = new Color(61,113,156); //light blue
        Color iceDarkBlue = new Color(51,94,130);

		// 192,192,192 equals 0xC0C0C0, the same gray the constructor sets, so the dialog's color
		// does not change.
		setBackground(iceBgGray);

		chart.setBackground(iceBgGray);
		((ChartRegion)chart.getHeader()).setBackground(iceBlue);
		((ChartRegion)chart.getHeader()).setForeground(Color.white);
		((ChartRegion)chart.getChartArea()).setBackground(iceBlue);
		chart.getChartArea().getPlotArea().setBackground(iceDarkBlue);

		yAxis.getGridStyle().getLineStyle().setColor(iceBlue);

		((ChartRegion)chart.getChartArea()).setForeground(Color.white);

		chart.getDataView(0).getSeries(0).getStyle().getSymbolStyle().setShape(0);
		chart.getDataView(0).getSeries(0).getStyle().getLineStyle().setColor(new Color(0, 255, 255));

		((ChartRegion)chart.getChartArea()).setBorderType(4);
		((ChartRegion)chart.getChartArea()).setBorderWidth(2);
		chart.getChartArea().setAxisBoundingBox(true);
		((ChartRegion)chart.getHeader()).setBorderType(4);
		((ChartRegion)chart.getHeader()).setBorderWidth(2);

		Locale locale=Locale.getDefault();
		String language=locale.getLanguage();
		if (language.equals("ru"))
		{
			((ChartRegion)chart.getHeader()).setFont(new java.awt.Font("TimesRoman", 0, 8) );
			((ChartRegion)chart.getChartArea()).setFont(new Font("Helvetica", 0, 8));
		}
		else
		{
			((ChartRegion)chart.getHeader()).setFont(new java.awt.Font("Serif", 0, 8) );
			((ChartRegion)chart.getChartArea()).setFont(new Font("SansSerif", 0, 8));
		}

		// The same call refreshStatusInfo makes when a sequence moves to a step of another
		// settings type.
		data.setNumPoints(100);
        chart.setBounds(8, 220, 130, 100);
        mainPanel.add(chart);
		chart.setVisible(false);
    }

}
