/*
 * Builds a static summary panel that stacks four components in a single GridBagLayout column: a
 * wrapping text label in row 0, a caption label in row 1, a list in row 2 and a checkbox in row 3.
 * The wrapping label and the list carry vertical weight and fill both ways, so they share any
 * spare height, while the caption and the checkbox only stretch sideways. Every text comes from
 * Idmg.getMsg, and the panel registers no listeners.
 */
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.beans.PropertyVetoException;

import symantec.itools.awt.WrappingLabel;

public class IDMGSummary extends IDMGBaseSubPanel
{
    Checkbox checkbox1;
    List list1;
    Label label1;
    WrappingLabel wrappingLabel1;

    IDMGSummary()
    {
	GridBagLayout gridbaglayout = new GridBagLayout();
	setLayout(gridbaglayout);
	resize(475, 350);
	setBackground(new Color(0xc0c0c0));
	checkbox1 = new Checkbox(Idmg.getMsg(6362));
	// These bounds are replaced once GridBagLayout lays out the panel, so the constraints below
	// decide where the checkbox really goes.
	checkbox1.reshape(7, 327, 468, 23);
	GridBagConstraints gridbagconstraints = new GridBagConstraints();
	gridbagconstraints.gridx = 0;
	gridbagconstraints.gridy = 3;
	gridbagconstraints.weightx = 1.0D;
	// Fill value 2 is GridBagConstraints.HORIZONTAL, so the checkbox widens with the panel but
	// keeps its preferred height.
	gridbagconstraints.fill = 2;
	gridbagconstraints.insets = new Insets(0, 7, 0, 0);
	((GridBagLayout)getLayout()).setConstraints(checkbox1, gridbagconstraints);
	add(checkbox1);
	list1 = new List(0, false);
	list1.reshape(7, 237, 461, 112);
	GridBagConstraints gridbagconstraints1 = new GridBagConstraints();
	gridbagconstraints1.gridx = 0;
	gridbagconstraints1.gridy = 2;
	gridbagconstraints1.weightx = 1.0D;
	gridbagconstraints1.weighty = 1.0D;
	// Fill value 1 is BOTH, and with weighty 1.0 the list splits any extra height evenly with the
	// wrapping label in row 0.
	gridbagconstraints1.fill = 1;
	gridbagconstraints1.insets = new Insets(0, 7, 0, 7);
	((GridBagLayout)getLayout()).setConstraints(list1, gridbagconstraints1);
	add(list1);
	label1 = new Label(Idmg.getMsg(6412));
	label1.reshape(7, 327, 468, 23);
	GridBagConstraints gridbagconstraints2 = new GridBagConstraints();
	gridbagconstraints2.gridx = 0;
	gridbagconstraints2.gridy = 1;
	gridbagconstraints2.weightx = 1.0D;
	gridbagconstraints2.fill = 2;
	gridbagconstraints2.insets = new Insets(0, 7, 0, 0);
	((GridBagLayout)getLayout()).setConstraints(label1, gridbagconstraints2);
	add(label1);
	wrappingLabel1 = new WrappingLabel();
	wrappingLabel1.reshape(7, 7, 461, 343);
	GridBagConstraints gridbagconstraints3 = new GridBagConstraints();
	gridbagconstraints3.gridx = 0;
	gridbagconstraints3.gridy = 0;
	gridbagconstraints3.weightx = 1.0D;
	gridbagconstraints3.weighty = 1.0D;
	gridbagconstraints3.fill = 1;
	gridbagconstraints3.insets = new Insets(7, 7, 0, 7);
	((GridBagLayout)getLayout()).setConstraints(wrappingLabel1, gridbagconstraints3);
	add(wrappingLabel1);
	// WrappingLabel.setText can throw PropertyVetoException, and the exception is swallowed here.
	try
	{
	    wrappingLabel1.setText(Idmg.getMsg(6497));
	} catch(PropertyVetoException propertyvetoexception) { }
    }
}
