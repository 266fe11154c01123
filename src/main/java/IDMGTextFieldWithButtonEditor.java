/*
 * Button cell editor that adds no behaviour to ButtonCellEditor.
 */
import jclass.cell.editors.ButtonCellEditor;

public class IDMGTextFieldWithButtonEditor extends ButtonCellEditor
{

	public IDMGTextFieldWithButtonEditor()
	{
		super() ;
	}

}
