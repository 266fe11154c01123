/*
 * Declares access to a secondary mining settings record: flat-file field parameters and a manual
 * flag, each with a companion "Set" flag, plus a data table view and a flat-file table view. It
 * also declares a check of table fields against flat-file fields and a print routine.
 */
import java.util.Vector;

interface IDMGSecondaryMiningData {
	
	public boolean			getFlatFileFieldParams();
	public void				setFlatFileFieldParams(boolean p_Value);
	public boolean			getFlatFileFieldParamsSet();
	public void				setFlatFileFieldParamsSet(boolean p_Value);
	public IDMGDataTableView	getDataTableView();
	public void				setDataTableView(IDMGDataTableView p_Value);
	public IDMGFlatFileTableView		getFlatFileTableView();
	public void				setFlatFileTableView(IDMGFlatFileTableView p_Value);
	
	public void				validateFields( Vector p_TableFields, Vector p_FlatFileFields );
	public void             setManual(boolean b);
	public boolean          getManual();
	public void             setManualSet(boolean b);
	public boolean          getManualSet();
	public void				printObject();
}
