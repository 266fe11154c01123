/*
 * Edits a free-text filtering condition for a filter-records view. getViewData copies the view's
 * condition into the text area, storing a null as "". updateViewData writes the text back. Typing,
 * or accepting a result from the expression builder, marks the manager changed. chkOkForNext
 * enables Next only for non-blank text, otherwise it records noCondition for validatePanel.
 */
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

public class IDMGFiltRecsParamsPanel extends IDMGBaseSubPanel
									implements ActionListener, TextListener
	
	{
		
/* myUnitTest */
	static String myClassName = "IDMGFiltRecsParamsPanel";
	/**
	 * When true, each method prints its class and method name to standard output.
	 */
	static boolean myUnitTest = false;

		symantec.itools.awt.BorderPanel borderPanel4;
		symantec.itools.awt.WrappingLabel wrappingLabel2;
		IDMGSingleClickButton button1; //  expression builder button
		
		TextArea textArea1;
		IDMGFilterRecordsView ivViewObject;
		int invalidReason;
		static final int noCondition = 1;
		
	/**
	 * Lays out the widgets at fixed bounds with a null layout, then switches to IDMGResizeLayout
	 * and registers each widget with four factors. Listeners are added after getViewData, so
	 * loading the text fires no handler.
	 */
	public IDMGFiltRecsParamsPanel(IDMGBaseView v)
	{
		String methodName = "IDMGFiltRecsParamsPanel()";
	
/* myUnitTest */
		if (myUnitTest) {
			System.out.println(myClassName + "." + methodName);
        }
        
		try {
			ivViewObject = (IDMGFilterRecordsView)v;
			setLayout(null);
			
			borderPanel4 = new BorderPanel();
			borderPanel4.setLayout(new BorderLayout(0, 0));
			borderPanel4.setBounds(0, 0, 540, 40);
			this.add(borderPanel4);
			borderPanel4.setPaddingTop(0);
			borderPanel4.setPaddingBottom(0);
			borderPanel4.setPaddingLeft(0);
			borderPanel4.setPaddingRight(0); 
			wrappingLabel2 = new symantec.itools.awt.WrappingLabel();
			wrappingLabel2.setBounds(0,0,475,35);
			((java.awt.Container)borderPanel4).add("Center", wrappingLabel2);
			wrappingLabel2.setText(Idmg.getMsg(6073));
			
			textArea1 = new TextArea();
			textArea1.setBounds(0, 40, 500, 150);
			this.add(textArea1);
			
			button1 = new IDMGSingleClickButton(Idmg.getMsg(6711));
			button1.setBounds(500, 40, 40, 150);
			this.add(button1);
		} catch (java.beans.PropertyVetoException e) {
		}
		
		IDMGResizeLayout layout = new IDMGResizeLayout();
		this.setLayout(layout);
		
		layout.add(borderPanel4, 0.0, 0.0, 1.0, 0.0);
		layout.add(textArea1, 0.0, 0.0, 1.0, 1.0);
		layout.add(button1, 1.0, 0.0, 0.0, 1.0);
		
		// With Idmg.NOAPI set, the text area starts empty.
		if( !Idmg.NOAPI )getViewData();
		button1.addActionListener(this);
		textArea1.addTextListener(this);
	}
	
	public boolean getViewData()
	{
		String methodName = "getViewData()";
	
/* myUnitTest */
		if (myUnitTest) {
			System.out.println(myClassName + "." + methodName);
        }
        
		if (ivViewObject.ivFilteringCondition == null)
			ivViewObject.ivFilteringCondition = new String("");
		textArea1.setText(ivViewObject.ivFilteringCondition);
										
		// panelManager is null during construction, so setPanelManager runs this check later.
		if( panelManager != null ) chkOkForNext();
		return true;
	}
	/**
	 * Stores the text exactly as typed, including surrounding whitespace.
	 */
	public boolean updateViewData()
	{
		String methodName = "updateViewData()";
	
/* myUnitTest */
		if (myUnitTest) {
			System.out.println(myClassName + "." + methodName);
        }
        
		ivViewObject.ivFilteringCondition = textArea1.getText();
		return true;
	}
	public String getHTMLTextURL()
	{
		return new String("idmgp121.htm");
	}
	public String getHTMLHelpURL()
	{
		return new String("idmep121.htm");
	
	}
	
	public String getHTMLHelpF1URL()
	{
		return new String("idmvp121.htm");
	
	}
	public String getGroupBoxLabel()
	{
		return new String(Idmg.getMsg(6311));
	}
	public String getTitleText()
	{
		return new String(Idmg.getMsg(6334));
	}
	public static String getTabLabel()
	{
		return new String(Idmg.getMsg(6311));
	}
	public void textValueChanged(TextEvent event)
	{
		String methodName = "textValueChanged()";
	
/* myUnitTest */
		if (myUnitTest) {
			System.out.println(myClassName + "." + methodName);
        }
        
		panelManager.setChanged();
		chkOkForNext();
	}
	/**
	 * The debug line prints whenever the button is pressed, regardless of myUnitTest.
	 */
	public void actionPerformed(ActionEvent event)
	{
		String methodName = "actionPerformed()";
	
/* myUnitTest */
		if (myUnitTest) {
			System.out.println(myClassName + "." + methodName);
        }
        
		if( event.getSource() == button1 ) {
			System.out.println("IDMGFiltRecsParams Expression button");
			ExpressionButton_Clicked(event);
		}
        chkOkForNext();
	}
	
	/**
	 * Queries the input source's field names and seeds the builder with them and the current text.
	 * A null result from getExpression leaves both the text and the changed state as they were.
	 */
	void ExpressionButton_Clicked(ActionEvent v) 
	{
		String methodName = "ExpressionButton_Clicked()";
	
/* myUnitTest */
		if (myUnitTest) {
			System.out.println(myClassName + "." + methodName);
        }
        
		Vector fieldNames = new Vector();
        
		IDMGExpressionBuilder exprBldr = new IDMGExpressionBuilder( (Frame) panelManager, ivViewObject );
		IDMGDataView.queryDB2Fields(ivViewObject.ivServerName, 
						ivViewObject.ivInputSchemaName, 
						ivViewObject.ivInputDataSourceName, 
						fieldNames);
		exprBldr.setFieldNames(fieldNames);
		exprBldr.setExpression(textArea1.getText());
		exprBldr.show();
		String text = exprBldr.getExpression();
		if( text != null ) {
			textArea1.setText( text );
			panelManager.setChanged();
		}
		chkOkForNext();
		
	}
	
	/**
	 * Whitespace-only text counts as empty. A valid condition enables Next but leaves
	 * invalidReason as it was.
	 */
	protected void chkOkForNext()
	{
		String methodName = "chkOkForNext()";
	
/* myUnitTest */
		if (myUnitTest) {
			System.out.println(myClassName + "." + methodName);
        }
        
		if (textArea1.getText().trim().length() > 0) {
			panelManager.setButtonState(0, true);
		}
		else {
			panelManager.setButtonState(0, false);
			invalidReason = noCondition;
			return;
		}
	}
	
	public void setPanelManager(IDMGPanelManager m)
	{
		String methodName = "setPanelManager()";
	
/* myUnitTest */
		if (myUnitTest) {
			System.out.println(myClassName + "." + methodName);
        }
        
		panelManager = m;
		chkOkForNext();
	}
	/**
	 * Shows info dialog 8343 with message 6073 as its argument, but only when noCondition has been
	 * recorded.
	 */
	public void validatePanel()
	{
		String methodName = "validatePanel()";
	
/* myUnitTest */
		if (myUnitTest) {
			System.out.println(myClassName + "." + methodName);
        }
        
		switch(invalidReason)
		{
		case noCondition:
			IDMGException.displayInfoDialog((Frame)panelManager, 
				Idmg.getMsg(8343, new Object[] {Idmg.getMsg(6073)}), 8343);
			break;
		}

	}
}
