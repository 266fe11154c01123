/*
 * Renders table cells as plain strings: a TextField value is drawn and sized by its current text,
 * and any other value by its toString, so data must be non-null.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.TextField;

import jclass.cell.CellInfo;
import jclass.cell.renderers.StringCellRenderer;

public class IDMGTextFieldRenderer extends StringCellRenderer 
{
	public void draw(Graphics g, CellInfo info, Object data, boolean firstPass)
	{
		super.draw(g, info, mapDataToString(data), firstPass);
	}

	public Dimension getPreferredSize(CellInfo info, Object data)
	{
		return super.getPreferredSize(info, mapDataToString(data));
	}

	private String mapDataToString(Object data)
	{
		if (data instanceof TextField)
			return ((TextField)data).getText();

		return data.toString();
	}
}
