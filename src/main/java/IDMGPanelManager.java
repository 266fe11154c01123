import java.util.Observer;

/**
 * This interface makes the common methods that panels can use 
 * available to the controlling object or other panels.
 * These methods must be implemented by the ide which takes and
 * manages the panels.
 */
public interface IDMGPanelManager
{
	/**
	 * NEXT_BUTTON and FINISH_BUTTON through CANCEL_BUTTON are the btn values for setButtonState
	 * and getButtonState. Values 0 to 6 must stay distinct.
	 */
	public static final int NEXT_BUTTON   = 0; // Next button constant
	public static final int FINISH_BUTTON = 1; // Finish button constant

	public static final int BACK_BUTTON   = 2; // Back button constant
	public static final int OK_BUTTON     = 3;
	public static final int APPLY_BUTTON  = 4;
	public static final int RESET_BUTTON  = 5;
	public static final int CANCEL_BUTTON = 6;

	/**
	 * NOTEBOOK and TASKGUIDE reuse the values 0 and 1, so they are a separate set of codes from
	 * the button constants.
	 */
	public static final int NOTEBOOK = 0; // Notebook constant
	public static final int TASKGUIDE = 1; // Task Guide constant

	/**
	 * Sets the button state of next, back, finish, ok, apply, ....
	 *
	 * @param btn
	 * @param state
	 */
	public void setButtonState(int btn, boolean state);
	/**
	 * getButtonState method Of IDMGPanelManager
	 *
	 * @param btn
	 */
	public boolean getButtonState(int btn);


	/**
     	 * Sets the new set of panels to be shown in the explorer panel
     	 *
     	 * @param new_providerNums int[]
     	 */
	public void setActivePanelGroup(int[] new_providerNums);
	/**
     	 * Get the list of IDs of active panels
     	 * or in other words the list of the panels to be shown
     	 * in the explorer panel
     	 *
     	 * @return outLst int[]
     	 */
	public int[] getActivePanelGroup();

	/**
	 * addMiningBaseObserver method Of IDMGPanelManager
	 * 
	 */
	public void addMiningBaseObserver(Observer observer);

	/**
	 * setChanged method Of IDMGPanelManager
	 * 
	 */
	public void setChanged();

	/**
	 * getChanged method Of IDMGPanelManager
	 * @return  boolean
	 */
	public boolean getChanged();

	public int getPanelManagerType();
}
