/*
 * GUI tests that create data objects, name and value mappings, discretizations, taxonomies and
 * sequences through their task guides, then reopen most of them in their notebooks to edit them or
 * check what was stored. Every action goes through step, which runs it on the event thread and
 * closes each information dialog that follows. guide, next and panel move a guide from page to
 * page, and each page is read as tg.panels[tg.activePanelGroup[tg.curPanel]]. tableGuide writes a
 * CSV database and points the idm.db.dir property at it, and closeLeftWindows puts that property
 * back after each test. All tests share one main program and its mining base, so each test uses
 * object names of its own, because view returns the first object with a matching name.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/** Data objects, mappings, discretizations, taxonomies and sequences: created through their task guides, edited in their notebooks. */
public class DataObjectsTest
{
	/**
	 * Writes a three-line flat file and defines two fields by character range. In "ANNA 30", range
	 * 1-4 covers ANNA and range 6-7 covers 30. The test checks that the finished data object has
	 * both fields, then edits its comment in the notebook.
	 */
	@Test
	public void flatFileWithFieldsIsCreatedAndEdited() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		File dir = Files.createTempDirectory("flat").toFile();
		File f = new File(dir, "cust.txt");
		// The file must exist before its path is put in the guide's file list.
		Files.write(f.toPath(), "ANNA 30\nBERT 41\nCARL 25\n".getBytes());
		IDMGBaseTaskGuide tg = guide(() -> main.CreateData_Action(null));
		IDMGDataFormatSettingsPanel fmt = (IDMGDataFormatSettingsPanel) panel(tg);
		// Item 1 of the format list leads to the flat files page. chkOkForNext runs after the name
		// is set so the page checks its state again before Next is pressed.
		Gui.sync(() -> { fmt.imageListBox1.select(1); fmt.textField1.setText("flat1"); fmt.chkOkForNext(); });
		next(tg);
		IDMGDataFlatFilesPanel files = (IDMGDataFlatFilesPanel) panel(tg);
		Gui.sync(() -> { files.list2.add(f.getPath()); files.chkOkForNext(); });
		next(tg);
		IDMGFlatFileFieldParamsPanel fields = (IDMGFlatFileFieldParamsPanel) panel(tg);
		Gui.sync(() -> { fields.textField1.setText("1-4"); fields.textField2.setText("NAME"); });
		// button3 adds the range and name now in the text fields as one field row, so the fields
		// are set again before the second press. choice1.select(1) changes only the AGE row.
		step(() -> fields.button3.dispatchEvent(new java.awt.event.ActionEvent(fields.button3, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		Gui.sync(() -> { fields.textField1.setText("6-7"); fields.textField2.setText("AGE"); fields.choice1.select(1); });
		step(() -> fields.button3.dispatchEvent(new java.awt.event.ActionEvent(fields.button3, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		next(tg);
		next(tg);
		// Three more Next presses end the guide. The lookup below throws an AssertionError if no
		// data object named flat1 was made.
		next(tg);
		IDMGDataView v = (IDMGDataView) view(Idmg.getCurrentMiningBaseView().getDataViewObjects(), "flat1");
		assertEquals(2, v.getDataFields().size());
		IDMGBaseNotebook nb = notebook(main, v);
		// A notebook opens on its current page, which here is the format settings page. It is
		// found by the same indexing that panel uses for guides.
		IDMGDataFormatSettingsPanel fmt2 = (IDMGDataFormatSettingsPanel) nb.panels[nb.activePanelGroup[nb.curPanel]];
		Gui.sync(() -> fmt2.textField2.setText("edited"));
		ok(nb);
		// A new view over the same proxy shows that the comment reached the stored object and not
		// only the view that was edited.
		assertEquals("edited", new IDMGDataView((IDMData) v.getProxy()).getComment());
	}

	/**
	 * Creates a manual name mapping with the pair M to male, then adds F to female in its
	 * notebook. A second notebook over a fresh view must show both rows.
	 */
	@Test
	public void nameMappingIsCreatedAndEdited() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGBaseTaskGuide tg = guide(() -> main.CreateNameMapping_Action(null));
		manual(tg, "names1");
		IDMGNameMappingManualPanel pairs = (IDMGNameMappingManualPanel) panel(tg);
		addPair(pairs, "M", "male");
		next(tg);
		next(tg);
		IDMGBaseView v = view(Idmg.getCurrentMiningBaseView().getNameMappingViewObjects(), "names1");
		IDMGBaseNotebook nb = notebook(main, v);
		// Page 1 of this notebook is the manual pairs page, the same panel class the guide uses.
		Gui.sync(() -> nb.setCurPanel(1));
		IDMGNameMappingManualPanel pairs2 = (IDMGNameMappingManualPanel) nb.panels[nb.activePanelGroup[nb.curPanel]];
		addPair(pairs2, "F", "female");
		ok(nb);
		IDMGNameMappingView fresh = new IDMGNameMappingView((IDMNameMapping) v.getProxy());
		Gui.sync(() -> fresh.get());
		IDMGBaseNotebook nb2 = notebook(main, fresh);
		Gui.sync(() -> nb2.setCurPanel(1));
		IDMGNameMappingManualPanel pairs3 = (IDMGNameMappingManualPanel) nb2.panels[nb2.activePanelGroup[nb2.curPanel]];
		assertEquals(2, pairs3.multiList1.getNumberOfRows());
		// Cells are counted from zero, so row 1, column 1 is the target of the second pair. That
		// means rows keep the order in which they were added.
		assertEquals("female", pairs3.multiList1.getCellText(1, 1));
		// The notebook is closed without OK, so nothing is written back.
		Gui.sync(() -> nb2.close());
	}

	/**
	 * A value mapping is edited on the same manual pairs panel as a name mapping. The test runs
	 * the same create, edit and reopen steps, here with red to 1 and blue to 2.
	 */
	@Test
	public void valueMappingIsCreatedAndEdited() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGBaseTaskGuide tg = guide(() -> main.CreateValueMapping_Action(null));
		manual(tg, "values1");
		addPair((IDMGNameMappingManualPanel) panel(tg), "red", "1");
		next(tg);
		next(tg);
		IDMGBaseView v = view(Idmg.getCurrentMiningBaseView().getValueMappingViewObjects(), "values1");
		IDMGBaseNotebook nb = notebook(main, v);
		Gui.sync(() -> nb.setCurPanel(1));
		addPair((IDMGNameMappingManualPanel) nb.panels[nb.activePanelGroup[nb.curPanel]], "blue", "2");
		ok(nb);
		IDMGValueMappingView fresh = new IDMGValueMappingView((IDMValueMapping) v.getProxy());
		Gui.sync(() -> fresh.get());
		IDMGBaseNotebook nb2 = notebook(main, fresh);
		Gui.sync(() -> nb2.setCurPanel(1));
		IDMGNameMappingManualPanel pairs = (IDMGNameMappingManualPanel) nb2.panels[nb2.activePanelGroup[nb2.curPanel]];
		assertEquals(2, pairs.multiList1.getNumberOfRows());
		assertEquals("2", pairs.multiList1.getCellText(1, 1));
		Gui.sync(() -> nb2.close());
	}

	/**
	 * A manual discretization gets limit 10 labelled low in the guide and limit 20 labelled mid in
	 * its notebook. Reopening it must show two interval rows.
	 */
	@Test
	public void discretizationIsCreatedAndEdited() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGBaseTaskGuide tg = guide(() -> main.CreateDiscretization_Action(null));
		manual(tg, "disc1");
		addLimit((IDMGDiscManIntervalParamsPanel) panel(tg), "10", "low");
		next(tg);
		next(tg);
		IDMGBaseView v = view(Idmg.getCurrentMiningBaseView().getDiscretizationViewObjects(), "disc1");
		IDMGBaseNotebook nb = notebook(main, v);
		Gui.sync(() -> nb.setCurPanel(1));
		addLimit((IDMGDiscManIntervalParamsPanel) nb.panels[nb.activePanelGroup[nb.curPanel]], "20", "mid");
		ok(nb);
		IDMGDiscretizationView fresh = new IDMGDiscretizationView((IDMDiscretization) v.getProxy());
		Gui.sync(() -> fresh.get());
		IDMGBaseNotebook nb2 = notebook(main, fresh);
		Gui.sync(() -> nb2.setCurPanel(1));
		IDMGDiscManIntervalParamsPanel limits = (IDMGDiscManIntervalParamsPanel) nb2.panels[nb2.activePanelGroup[nb2.curPanel]];
		assertEquals(2, limits.multiList1.getNumberOfRows());
		Gui.sync(() -> nb2.close());
	}

	@Test
	public void emptyIntervalRowKeepsTheIntervalItIsUpdatedTo() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGBaseTaskGuide tg = guide(() -> main.CreateDiscretization_Action(null));
		manual(tg, "disc4");
		IDMGDiscManIntervalParamsPanel p = (IDMGDiscManIntervalParamsPanel) panel(tg);
		// a row added without an interval, then selected and given one by Update
		addLimit(p, "", "rest");
		// The row is selected and its item event is sent by hand, as a click would. The panel then
		// treats row 0 as the row that Update changes.
		Gui.sync(() -> {
			p.multiList1.selectRow(0);
			p.itemStateChanged(new java.awt.event.ItemEvent(p.multiList1, java.awt.event.ItemEvent.ITEM_STATE_CHANGED, 0, java.awt.event.ItemEvent.SELECTED));
			p.textField1.setText("5");
		});
		// button4 is the Update button of the comment above. The row count must stay at 1, showing
		// that Update replaced the row rather than adding one.
		step(() -> p.button4.dispatchEvent(new java.awt.event.ActionEvent(p.button4, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		assertEquals(1, p.multiList1.getNumberOfRows());
		assertEquals("5", p.multiList1.getCellText(0, 0));
		// Column 0 holds the interval and column 2 holds the label, so the update set the limit
		// and kept the label.
		assertEquals("rest", p.multiList1.getCellText(0, 2));
		Gui.sync(() -> tg.close());
	}

	/**
	 * Creates the category fruit1 from the taxonomy page's dialog, then reopens it with the edit
	 * command and renames it fruit2. Both the proxy and the mining base's list must carry the new
	 * name.
	 */
	@Test
	public void itemCategoryIsCreatedAndEditedInTaxonomyGuide() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGBaseTaskGuide tg = guide(() -> main.CreateTaxonomy_Action(null));
		IDMGTaxonomySettingsPanel names = (IDMGTaxonomySettingsPanel) panel(tg);
		Gui.sync(() -> names.textField1.setText("tax1"));
		next(tg);
		IDMGTaxonomyParamsPanel params = (IDMGTaxonomyParamsPanel) panel(tg);
		// The panel works out the action from the event's source, so the event names imageButton1
		// as its source instead of going through the button.
		step(() -> params.actionPerformed(new java.awt.event.ActionEvent(params.imageButton1, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		IDMGCategoryDialog cat = Gui.window(IDMGCategoryDialog.class);
		Gui.sync(() -> cat.textField1.setText("fruit1"));
		step(() -> cat.actionPerformed(new java.awt.event.ActionEvent(cat.OKButton, java.awt.event.ActionEvent.ACTION_PERFORMED, "button")));
		IDMGItemCategoryView c = (IDMGItemCategoryView) view(Idmg.getCurrentMiningBaseView().getItemCategoryViewObjects(), "fruit1");
		Gui.sync(() -> params.container1.setSelectedViewItem(c));
		// Here the source is the panel itself and the command is "edit". This asks the panel to
		// edit the selected category, which is set on the line before.
		step(() -> params.actionPerformed(new java.awt.event.ActionEvent(params, java.awt.event.ActionEvent.ACTION_PERFORMED, "edit")));
		IDMGCategoryDialog cat2 = Gui.window(IDMGCategoryDialog.class);
		Gui.sync(() -> cat2.textField1.setText("fruit2"));
		step(() -> cat2.actionPerformed(new java.awt.event.ActionEvent(cat2.OKButton, java.awt.event.ActionEvent.ACTION_PERFORMED, "button")));
		assertEquals("fruit2", ((IDMMiningClass) c.getProxy()).getName());
		assertEquals("fruit2", view(Idmg.getCurrentMiningBaseView().getItemCategoryViewObjects(), "fruit2").getName());
		Gui.sync(() -> tg.close());
	}

	/**
	 * The CSV written by tableGuide has the header ID,ITEM,PRICE, so the finished data object must
	 * have exactly those three fields.
	 */
	@Test
	public void databaseTableIsCreatedAndEdited() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGBaseTaskGuide tg = tableGuide("table1");
		next(tg);
		next(tg);
		next(tg);
		IDMGDataView v = (IDMGDataView) view(Idmg.getCurrentMiningBaseView().getDataViewObjects(), "table1");
		assertEquals(3, v.getDataFields().size());
		IDMGBaseNotebook nb = notebook(main, v);
		IDMGDataFormatSettingsPanel fmt = (IDMGDataFormatSettingsPanel) nb.panels[nb.activePanelGroup[nb.curPanel]];
		Gui.sync(() -> fmt.textField2.setText("orders"));
		ok(nb);
		assertEquals("orders", new IDMGDataView((IDMData) v.getProxy()).getComment());
	}

	@Test
	public void bucketWidthIsShownAsEnteredAfterTurningBackToItsPage() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGBaseTaskGuide tg = tableGuide("table4");
		next(tg);
		next(tg);
		next(tg);
		IDMGBaseNotebook nb = notebook(main, view(Idmg.getCurrentMiningBaseView().getDataViewObjects(), "table4"));
		IDMGDataFormatSettingsPanel fmt = (IDMGDataFormatSettingsPanel) nb.panels[nb.activePanelGroup[nb.curPanel]];
		// The check box is set and its listener is told, as a click would. The cast below fails if
		// page 4 is not then a bucket limits panel.
		Gui.sync(() -> { fmt.checkbox1.setState(true); fmt.itemStateChanged(new java.awt.event.ItemEvent(fmt.checkbox1, java.awt.event.ItemEvent.ITEM_STATE_CHANGED, fmt.checkbox1, java.awt.event.ItemEvent.SELECTED)); });
		Gui.sync(() -> nb.setCurPanel(4));
		IDMGDB2BucketLimitsPanel b = (IDMGDB2BucketLimitsPanel) nb.panels[nb.activePanelGroup[nb.curPanel]];
		// the width technique: buckets 2 wide from 0 to 10
		Gui.sync(() -> { ((IDMGChoiceData) b.scrollPanel.getData(1, 0)).select(Idmg.getMsg(8358)); ((IDMGTextFieldData) b.scrollPanel.getData(2, 0)).setText("2;0;10"); });
		// The test moves to page 5 and back to page 4 through step, so any dialog the page change
		// brings up is closed. The text shown afterwards is what the panel holds for row 0.
		step(() -> nb.setCurPanel(5));
		step(() -> nb.setCurPanel(4));
		String shown = ((IDMGTextFieldData) b.scrollPanel.getData(2, 0)).getText();
		// Only the start is checked: a width of 2 entered as "2;0;10" must still read "2;..."
		// after the round trip.
		assertTrue(shown, shown.startsWith("2;"));
		Gui.sync(() -> nb.close());
	}

	/**
	 * upperItemTable makes exactly one computed field, so element 0 is ITEM_UP. Its function and
	 * argument must match what the function dialog was given.
	 */
	@Test
	public void functionFieldIsComputedThroughFunctionDialog() throws Exception
	{
		upperItemTable("table2");
		IDMGDataView v = new IDMGDataView((IDMData) view(Idmg.getCurrentMiningBaseView().getDataViewObjects(), "table2").getProxy());
		IDMGFunctionFieldView f = (IDMGFunctionFieldView) v.getDataTableView().getComputedFields().elementAt(0);
		assertEquals("ITEM_UP", f.getName());
		assertEquals("UPPER", f.getFunctionName());
		// The argument fields come back as a Vector, whose toString gives "[ITEM]" for a single
		// field.
		assertEquals("[ITEM]", f.getArgumentFields().toString());
	}

	/**
	 * Builds the value mapping values3 and the discretization disc3, then adds one computed field
	 * over each to a table. Fields are read back in the order they were added: ITEM_KIND at 0 and
	 * PRICE_BIN at 1. Their computed field types must be 0 and 1 in that order.
	 */
	@Test
	public void valueMappingAndDiscretizationFieldsAreComputed() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGBaseTaskGuide vg = guide(() -> main.CreateValueMapping_Action(null));
		manual(vg, "values3");
		addPair((IDMGNameMappingManualPanel) panel(vg), "tea", "drink");
		next(vg);
		next(vg);
		IDMGBaseTaskGuide dg = guide(() -> main.CreateDiscretization_Action(null));
		manual(dg, "disc3");
		addLimit((IDMGDiscManIntervalParamsPanel) panel(dg), "3", "cheap");
		next(dg);
		next(dg);
		IDMGBaseTaskGuide tg = tableGuide("table3");
		next(tg);
		IDMGDB2ComputedFieldsPanel cf = (IDMGDB2ComputedFieldsPanel) panel(tg);
		// choice1 is set by its displayed text, which comes from the message table, and the field
		// name is entered before button1 opens the matching dialog.
		Gui.sync(() -> { choose(cf, cf.choice1, Idmg.getMsg(6455)); cf.textField1.setText("ITEM_KIND"); });
		step(() -> cf.actionPerformed(new java.awt.event.ActionEvent(cf.button1, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		IDMGValueMappingDialog vd = Gui.window(IDMGValueMappingDialog.class);
		// pick selects the mapping by name and choose selects the argument column. Both tell the
		// dialog's listener, as clicks would.
		Gui.sync(() -> { pick(vd, vd.container1, "values3"); choose(vd, vd.list1, "ITEM"); });
		Gui.press(vd.button4);
		Gui.press(vd.button1);
		// button3 on the computed fields page takes the field the dialog has just defined. It is
		// pressed once per field.
		step(() -> cf.button3.dispatchEvent(new java.awt.event.ActionEvent(cf.button3, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		Gui.sync(() -> { choose(cf, cf.choice1, Idmg.getMsg(6125)); cf.textField1.setText("PRICE_BIN"); });
		step(() -> cf.actionPerformed(new java.awt.event.ActionEvent(cf.button1, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		IDMGDiscretizationDialog dd = Gui.window(IDMGDiscretizationDialog.class);
		Gui.sync(() -> { pick(dd, dd.container1, "disc3"); choose(dd, dd.list1, "PRICE"); });
		Gui.press(dd.button4);
		Gui.press(dd.button1);
		step(() -> cf.button3.dispatchEvent(new java.awt.event.ActionEvent(cf.button3, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		// Two Next presses end the guide, after which table3 can be looked up.
		next(tg);
		next(tg);
		IDMData data = (IDMData) view(Idmg.getCurrentMiningBaseView().getDataViewObjects(), "table3").getProxy();
		IDMGDataView v = new IDMGDataView(data);
		Vector fields = v.getDataTableView().getComputedFields();
		IDMGValueMappingFieldView vf = (IDMGValueMappingFieldView) fields.elementAt(0);
		assertEquals("ITEM_KIND", vf.getName());
		assertEquals(0, ((IDMComputedField) vf.getProxy()).getCompFieldType());
		assertEquals("values3", ((IDMMiningClass) vf.getValueMapping()).getName());
		assertEquals("[ITEM]", vf.getArgumentFields().toString());
		IDMGDiscretizationFieldView df = (IDMGDiscretizationFieldView) fields.elementAt(1);
		assertEquals("PRICE_BIN", df.getName());
		assertEquals(1, ((IDMComputedField) df.getProxy()).getCompFieldType());
		assertEquals("disc3", ((IDMMiningClass) df.getDiscretization()).getName());
		assertEquals("PRICE", df.getArgumentField());
	}

	/**
	 * A discretization and a name mapping are both built from table5, with the computed field
	 * ITEM_UP as their first field. Reopening each notebook on page 2 must show ITEM_UP again in
	 * the same text field.
	 */
	@Test
	public void computedFieldChosenForDiscretizationAndNameMappingIsShownWhenReopened() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		upperItemTable("table5");
		IDMGBaseTaskGuide dg = fromTable(() -> main.CreateDiscretization_Action(null), "disc5", "table5");
		IDMGDiscIntervalParamsPanel p = (IDMGDiscIntervalParamsPanel) panel(dg);
		// textField1 takes the field to discretize, and textField4 and textField5 take the other
		// two fields this page needs.
		Gui.sync(() -> { p.textField1.setText("ITEM_UP"); p.textField4.setText("ITEM"); p.textField5.setText("PRICE"); });
		next(dg);
		next(dg);
		IDMGBaseTaskGuide ng = fromTable(() -> main.CreateNameMapping_Action(null), "names5", "table5");
		IDMGNameMappingParamsPanel n = (IDMGNameMappingParamsPanel) panel(ng);
		Gui.sync(() -> { n.textField2.setText("ITEM_UP"); n.textField1.setText("ITEM"); });
		next(ng);
		next(ng);
		IDMGBaseNotebook nb = notebook(main, view(Idmg.getCurrentMiningBaseView().getDiscretizationViewObjects(), "disc5"));
		Gui.sync(() -> nb.setCurPanel(2));
		assertEquals("ITEM_UP", ((IDMGDiscIntervalParamsPanel) nb.panels[nb.activePanelGroup[nb.curPanel]]).textField1.getText());
		Gui.sync(() -> nb.close());
		IDMGBaseNotebook nb2 = notebook(main, view(Idmg.getCurrentMiningBaseView().getNameMappingViewObjects(), "names5"));
		Gui.sync(() -> nb2.setCurPanel(2));
		assertEquals("ITEM_UP", ((IDMGNameMappingParamsPanel) nb2.panels[nb2.activePanelGroup[nb2.curPanel]]).textField2.getText());
		Gui.sync(() -> nb2.close());
	}

	/**
	 * After a discretization has been built from table6, a name mapping guide over the same table
	 * must still list all three CSV columns as available fields.
	 */
	@Test
	public void dataObjectKeepsItsFieldsAfterADiscretizationIsMadeFromIt() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGBaseTaskGuide tg = tableGuide("table6");
		next(tg);
		next(tg);
		next(tg);
		IDMGBaseTaskGuide dg = fromTable(() -> main.CreateDiscretization_Action(null), "disc6", "table6");
		IDMGDiscIntervalParamsPanel p = (IDMGDiscIntervalParamsPanel) panel(dg);
		Gui.sync(() -> { p.textField1.setText("ITEM"); p.textField4.setText("ID"); p.textField5.setText("PRICE"); });
		next(dg);
		next(dg);
		IDMGBaseTaskGuide ng = fromTable(() -> main.CreateNameMapping_Action(null), "names6", "table6");
		assertEquals(3, ((IDMGNameMappingParamsPanel) panel(ng)).availableFieldsList.getItemCount());
		Gui.sync(() -> ng.close());
	}

	/** Starts the guide, names the new object with the kind taken from a data object, and picks that data object. */
	static IDMGBaseTaskGuide fromTable(Runnable action, String name, String table) throws Exception
	{
		// fromTable serves both the discretization and the name mapping guides, so both start with
		// this same format panel class and item 0.
		IDMGBaseTaskGuide g = guide(action);
		IDMGDiscretizationFormatSettingsPanel fmt = (IDMGDiscretizationFormatSettingsPanel) panel(g);
		Gui.sync(() -> { fmt.imageListBox1.select(0); fmt.textField1.setText(name); fmt.chkOkForNext(); });
		next(g);
		IDMGValueMappingDataSourcePanel src = (IDMGValueMappingDataSourcePanel) panel(g);
		// pick throws an AssertionError if no data object named table is among the container's
		// contents.
		Gui.sync(() -> pick(src, src.container1, table));
		next(g);
		return g;
	}

	/** Selects the named object in a dialog's object container, as a click would. */
	static void pick(java.awt.event.ItemListener l, IDMGContainer c, String name)
	{
		// view fails with an AssertionError when the name is missing. The item event carries the
		// name, and the listener is told directly, as a click would.
		c.setSelectedViewItem(view(c.getContents(), name));
		l.itemStateChanged(new java.awt.event.ItemEvent(c, java.awt.event.ItemEvent.ITEM_STATE_CHANGED, name, java.awt.event.ItemEvent.SELECTED));
	}

	/**
	 * Places apple2 and fruit3 on the canvas and links them through the popup menu and a second
	 * press. It finishes the relation in its own guide, then checks that the taxonomy stores the
	 * relation apple2->fruit3.
	 */
	@Test
	public void taxonomyLinkIsDrawnOnCanvas() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGBaseTaskGuide tg = guide(() -> main.CreateTaxonomy_Action(null));
		IDMGTaxonomySettingsPanel names = (IDMGTaxonomySettingsPanel) panel(tg);
		Gui.sync(() -> names.textField1.setText("tax2"));
		next(tg);
		IDMGTaxonomyParamsPanel params = (IDMGTaxonomyParamsPanel) panel(tg);
		// The two icons are dropped at canvas x 40 and 160, both at y 40, so they sit apart and a
		// press can hit either one.
		IDMGItemCategoryView apple = place(params, "apple2", 40), fruit = place(params, "fruit3", 160);
		// Next stays disabled until the taxonomy has a relation. The assertion further down shows
		// it enabled once the relation guide ends.
		assertTrue(!tg.nextButton.isEnabled());
		// a right click on the child shows its popup menu there, whose Create relation starts the link;
		// a press on the parent ends it and opens the relation guide
		IDMGTaxonomyCanvas tc = params.iconCanvas1;
		// The +5 offsets put the press inside the icon, just below and to the right of its
		// top-left corner. The popup trigger flag and BUTTON3 make it a right click.
		Gui.sync(() -> tc.canvas.dispatchEvent(new java.awt.event.MouseEvent(tc.canvas, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, apple.x + 5, apple.y + 5, 1, true, java.awt.event.MouseEvent.BUTTON3)));
		java.awt.MenuItem create = tc.menu.getItem(1);
		Gui.sync(() -> { create.dispatchEvent(new java.awt.event.ActionEvent(create, java.awt.event.ActionEvent.ACTION_PERFORMED, create.getActionCommand())); tc.canvas.remove(tc.menu); });
		// mouse sends a plain button-1 press with no modifiers, which ends the link on the parent
		// icon.
		step(() -> mouse(params.iconCanvas1.canvas, java.awt.event.MouseEvent.MOUSE_PRESSED, fruit.x + 5, fruit.y + 5));
		// window returns the newest showing guide, so this is the relation guide. The next line
		// checks that it is not the taxonomy guide.
		IDMGBaseTaskGuide rel = Gui.window(IDMGBaseTaskGuide.class);
		assertTrue(rel != tg);
		IDMGDiscretizationFormatSettingsPanel fmt = (IDMGDiscretizationFormatSettingsPanel) panel(rel);
		// Item 1 of the relation guide's format list leads to the manual pairs page used just
		// below.
		Gui.sync(() -> { fmt.imageListBox1.select(1); fmt.chkOkForNext(); });
		next(rel);
		addPair((IDMGNameMappingManualPanel) panel(rel), "apple", "fruit");
		next(rel);
		// Next on the pairs page ends the relation guide, which hands control back to the taxonomy
		// guide.
		assertTrue(!rel.isShowing());
		assertTrue(tg.nextButton.isEnabled());
		next(tg);
		next(tg);
		IDMGTaxonomyView t = new IDMGTaxonomyView((IDMTaxonomy) view(Idmg.getCurrentMiningBaseView().getTaxonomyViewObjects(), "tax2").getProxy());
		assertEquals("[apple2->fruit3]", t.getTaxonomyRelations().keySet().toString());
	}

	@Test
	public void sequenceOfSettingsIsCreated() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IdmProxyRef ref = new IdmProxyRef();
		// The filter fields object is made directly in the mining base rather than through a
		// guide, and its view is added to the observable base. This runs on the event thread, the
		// thread on which the GUI reads the base.
		Gui.sync(() -> {
			IDMFilterFields.createObject("seqFilter", Idmg.getCurrentMiningBase(), "SRV", "DB", "", "IN", "INTAB",
				0, "OUT", "OUTTAB", 1, "", 0, new Vector(), ref);
			Idmg.getCurrentObservableMiningBase().add(new IDMGFilterFieldsView((IDMFilterFields) ref.ivRef));
		});
		IDMGBaseTaskGuide tg = guide(() -> main.CreateSequence_Action(null));
		IDMGSequenceSettingsPanel names = (IDMGSequenceSettingsPanel) panel(tg);
		Gui.sync(() -> { names.xTf_Name.setText("seq1"); names.chkOkForNext(); });
		next(tg);
		IDMGSequenceParamsPanel p = (IDMGSequenceParamsPanel) panel(tg);
		// the filter fields folder of the tree, then the settings dragged from its contents into the sequence
		Gui.sync(() -> {
			p.treeView1.setSelected(32);
			p.contentsContainer.setSelectedViewItem(view(p.contentsContainer.getContents(), "seqFilter"));
			mouse(p.contentsContainer, java.awt.event.MouseEvent.MOUSE_DRAGGED, 5, 5);
			// The release point is given in contentsContainer's coordinates. The insets, the
			// tree's width and the heights of the contents container and label3 shift it so that
			// it lands about 20 pixels inside the sequence container.
			mouse(p.contentsContainer, java.awt.event.MouseEvent.MOUSE_RELEASED, 20 - p.contentsContainer.getInsets().left - p.treeView1.getWidth(),
				20 + p.sequenceContainer.getInsets().top + p.contentsContainer.getHeight() + p.contentsContainer.getInsets().top + p.label3.getHeight());
		});
		// Three Next presses end the guide. The sequence must then hold exactly one element, the
		// dragged settings.
		next(tg);
		next(tg);
		next(tg);
		IDMGSequenceView seq = new IDMGSequenceView((IDMSequence) view(Idmg.getCurrentMiningBaseView().getSequenceViewObjects(), "seq1").getProxy());
		assertEquals(1, seq.ivSeqElements.size());
		assertEquals("seqFilter", ((IdmSeqElement) seq.ivSeqElements.elementAt(0)).ivSettingsObject.getName());
	}

	/** Makes an item category in the taxonomy page's dialog and drags it from the list onto the canvas at (x, 40). */
	static IDMGItemCategoryView place(IDMGTaxonomyParamsPanel params, String name, int x) throws Exception
	{
		// imageButton1 opens the category dialog, and OK in it creates the category and adds it to
		// container1.
		step(() -> params.actionPerformed(new java.awt.event.ActionEvent(params.imageButton1, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		IDMGCategoryDialog cat = Gui.window(IDMGCategoryDialog.class);
		Gui.sync(() -> cat.textField1.setText(name));
		step(() -> cat.actionPerformed(new java.awt.event.ActionEvent(cat.OKButton, java.awt.event.ActionEvent.ACTION_PERFORMED, "button")));
		IDMGItemCategoryView c = (IDMGItemCategoryView) view(params.container1.getContents(), name);
		Gui.sync(() -> {
			params.container1.setSelectedViewItem(c);
			mouse(params.container1, java.awt.event.MouseEvent.MOUSE_DRAGGED, 5, 5);
			// Both drag events are sent to container1. The canvas's x offset is added so that the
			// drop lands x pixels into the canvas horizontally.
			mouse(params.container1, java.awt.event.MouseEvent.MOUSE_RELEASED, params.iconCanvas1.getX() + x, 40);
		});
		return c;
	}

	static void mouse(java.awt.Component c, int id, int x, int y)
	{
		// Drag events carry BUTTON1_DOWN_MASK, since a drag needs the button held down. Every
		// other event has no modifiers, a click count of 1 and is never a popup trigger.
		c.dispatchEvent(new java.awt.event.MouseEvent(c, id, System.currentTimeMillis(), id == java.awt.event.MouseEvent.MOUSE_DRAGGED ? java.awt.event.InputEvent.BUTTON1_DOWN_MASK : 0, x, y, 1, false, java.awt.event.MouseEvent.BUTTON1));
	}

	/** Creates data object table with the computed function field ITEM_UP = UPPER(ITEM). */
	private static void upperItemTable(String table) throws Exception
	{
		// One Next from the fields page leads to the computed fields page.
		IDMGBaseTaskGuide tg = tableGuide(table);
		next(tg);
		IDMGDB2ComputedFieldsPanel cf = (IDMGDB2ComputedFieldsPanel) panel(tg);
		Gui.sync(() -> { choose(cf, cf.choice1, Idmg.getMsg(6626)); cf.textField1.setText("ITEM_UP"); });
		step(() -> cf.actionPerformed(new java.awt.event.ActionEvent(cf.button1, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		IDMGComputedFunctionDialog d = Gui.window(IDMGComputedFunctionDialog.class);
		// choose matches by prefix, so the trailing space in "UPPER " picks only an entry whose
		// text goes on after UPPER with a space. The list1 choice before each list2 choice decides
		// what list2 offers.
		Gui.sync(() -> { choose(d, d.list1, Idmg.getMsg(6707)); choose(d, d.list2, "UPPER "); choose(d, d.list1, Idmg.getMsg(6709)); choose(d, d.list2, "ITEM"); });
		Gui.press(d.button1);
		Gui.press(d.OKButton);
		// button3 adds the field to the data object's computed fields. Two Next presses then end
		// the guide.
		step(() -> cf.button3.dispatchEvent(new java.awt.event.ActionEvent(cf.button3, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		next(tg);
		next(tg);
	}

	/** Starts the data guide for a table of a CSV database made here, picks the table and goes on to its fields page. */
	static IDMGBaseTaskGuide tableGuide(String name) throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		// Each call gets a fresh temporary folder. The SHOP folder inside it is the database
		// offered in choice1.
		File dir = Files.createTempDirectory("csvdb").toFile(), db = new File(dir, "SHOP");
		db.mkdir();
		// The file name holds the schema and the table, matching the SALES and ORDERS choices
		// below. The data gives the three columns ID, ITEM and PRICE and two rows.
		Files.writeString(new File(db, "SALES.ORDERS.csv").toPath(), "ID,ITEM,PRICE\n1,tea,2.5\n2,jam,4\n");
		// The old value is saved only on the first call after a reset. The one-element array lets
		// a missing property, held as null, be told apart from nothing saved yet.
		if (dbDir == null) dbDir = new String[] {System.getProperty("idm.db.dir")};
		System.setProperty("idm.db.dir", dir.getPath());
		IDMGBaseTaskGuide tg = guide(() -> main.CreateData_Action(null));
		IDMGDataFormatSettingsPanel fmt = (IDMGDataFormatSettingsPanel) panel(tg);
		Gui.sync(() -> { fmt.imageListBox1.select(0); fmt.textField1.setText(name); fmt.chkOkForNext(); });
		next(tg);
		IDMGDB2TableViewPanel t = (IDMGDB2TableViewPanel) panel(tg);
		// Database, schema and table are chosen in this order, each through step, so the panel
		// finishes handling one choice before the next is made.
		step(() -> choose(t, t.choice1, "SHOP"));
		step(() -> choose(t, t.list1, "SALES"));
		step(() -> choose(t, t.list2, "ORDERS"));
		next(tg);
		return tg;
	}

	/** The database folder property as it was before tableGuide set it, restored after the test. */
	static String[] dbDir;

	/** Picks an item of the panel's choice, or the first list item that starts with the text, as a click would. */
	static void choose(java.awt.event.ItemListener l, java.awt.ItemSelectable c, String item)
	{
		// An IDMGChoice is selected by its text, and a java.awt.List gets its first item that
		// starts with item. If no list item matches, nothing is selected, but the event is still
		// sent.
		if (c instanceof IDMGChoice) ((IDMGChoice) c).select(item);
		else for (int i = 0; i < ((java.awt.List) c).getItemCount(); i++)
			if (((java.awt.List) c).getItem(i).startsWith(item)) { ((java.awt.List) c).select(i); break; }
		l.itemStateChanged(new java.awt.event.ItemEvent(c, java.awt.event.ItemEvent.ITEM_STATE_CHANGED, item, java.awt.event.ItemEvent.SELECTED));
	}

	/** Closes what a failed test left open, so that the next one finds its own windows. */
	@After
	public void closeLeftWindows() throws Exception
	{
		// Open guides are closed through their own close method, and the other known dialogs and
		// notebooks are disposed. Windows of any other type are left as they are.
		Gui.sync(() -> {
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w.isShowing() && w instanceof IDMGBaseTaskGuide) ((IDMGBaseTaskGuide) w).close();
				else if (w.isShowing() && (w instanceof IDMGBaseNotebook || w instanceof IDMGCategoryDialog || w instanceof IDMGComputedFunctionDialog || w instanceof IDMGValueMappingDialog || w instanceof IDMGDiscretizationDialog)) w.dispose();
		});
		// A saved null means the property was unset before, so it is cleared rather than set to
		// null.
		if (dbDir != null && dbDir[0] == null) System.clearProperty("idm.db.dir");
		else if (dbDir != null) System.setProperty("idm.db.dir", dbDir[0]);
		// Resetting dbDir lets the next tableGuide call save the value that is current at that
		// time.
		dbDir = null;
	}

	static void addLimit(IDMGDiscManIntervalParamsPanel p, String limit, String label) throws Exception
	{
		// An empty limit is allowed. emptyIntervalRowKeepsTheIntervalItIsUpdatedTo adds a row that
		// way, and button3 adds it as a new row.
		Gui.sync(() -> { p.textField1.setText(limit); p.textField2.setText(label); });
		step(() -> p.button3.dispatchEvent(new java.awt.event.ActionEvent(p.button3, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
	}

	/** Names the new object and picks its manual kind on the format page, then goes on. */
	static void manual(IDMGBaseTaskGuide tg, String name) throws Exception
	{
		// Discretization, name mapping and value mapping guides all start with this format panel,
		// and item 1 picks the manual kind.
		IDMGDiscretizationFormatSettingsPanel fmt = (IDMGDiscretizationFormatSettingsPanel) panel(tg);
		Gui.sync(() -> { fmt.imageListBox1.select(1); fmt.textField1.setText(name); fmt.chkOkForNext(); });
		next(tg);
	}

	static void addPair(IDMGNameMappingManualPanel p, String from, String to) throws Exception
	{
		Gui.sync(() -> { p.textField1.setText(from); p.textField2.setText(to); });
		step(() -> p.button3.dispatchEvent(new java.awt.event.ActionEvent(p.button3, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
	}

	static IDMGBaseTaskGuide guide(Runnable action) throws Exception
	{
		// Starts the main program if no earlier test has. The action then runs through step, so
		// dialogs it raises are closed.
		Gui.mainProgram();
		step(action);
		IDMGBaseTaskGuide tg = Gui.window(IDMGBaseTaskGuide.class);
		// The welcome page is skipped only if the guide opens on it, so callers always get the
		// first real page.
		if (panel(tg) instanceof IDMGWelcomePanel) next(tg);
		return tg;
	}

	/** Runs an action on the event thread, then closes with OK every information dialog it shows; returns their texts. */
	static String step(Runnable action) throws Exception
	{
		// The loop ends after three polls in a row find no information dialog, so each step takes
		// at least about 450 ms. With one dialog: the first poll finds and closes it, the next
		// three find nothing, and step returns after about 600 ms with that one text.
		StringBuilder said = new StringBuilder();
		Gui.later(action);
		for (int idle = 0; idle < 3; ) {
			Thread.sleep(150);
			// This waits until the event thread has handled what is queued so far, including while
			// a modal dialog is pumping events.
			Gui.sync(() -> {});
			IDMGInfoDialog d = null;
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof IDMGInfoDialog && w.isShowing()) d = (IDMGInfoDialog) w;
			// If several information dialogs are showing, the last one in getWindows' order is
			// handled first. The others are found on later polls.
			if (d == null) { idle++; continue; }
			idle = 0;
			said.append(d.wrappingLabel1.getText()).append('\n');
			IDMGInfoDialog shown = d;
			// OK is sent with later, not sync, so that closing a modal dialog cannot hold up this
			// polling thread.
			Gui.later(() -> shown.button1.dispatchEvent(new java.awt.event.ActionEvent(shown.button1, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		}
		return said.toString();
	}

	static IDMGBaseView view(Vector views, String name)
	{
		// Returns the first view whose name matches exactly, and fails the test with the list's
		// contents if none matches.
		for (Object o : views) if (((IDMGBaseView) o).getName().equals(name)) return (IDMGBaseView) o;
		throw new AssertionError("no object " + name + " in " + views);
	}

	/** Opens the object's notebook as the Selected > Open menu does. */
	static IDMGBaseNotebook notebook(IDMGMainPanel main, IDMGBaseView v) throws Exception
	{
		// The object to open is set as the main window's current object, which SelectedOpen_Action
		// then opens.
		step(() -> { main.currentViewObject = v; main.SelectedOpen_Action(null); });
		return Gui.window(IDMGBaseNotebook.class);
	}

	static void ok(IDMGBaseNotebook nb) throws Exception
	{
		step(() -> nb.OKButton.dispatchEvent(new java.awt.event.ActionEvent(nb.OKButton, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		// If OK leaves the notebook open, for instance because a page rejected its input, the test
		// fails here.
		assertTrue("notebook closed", !nb.isShowing());
	}

	static IDMGBaseSubPanel panel(IDMGBaseTaskGuide tg)
	{
		return tg.panels[tg.activePanelGroup[tg.curPanel]];
	}

	static void next(IDMGBaseTaskGuide tg) throws Exception
	{
		// Next is pressed through step, so any information dialog it shows is closed before the
		// next page is read.
		step(() -> tg.nextButton.dispatchEvent(new java.awt.event.ActionEvent(tg.nextButton, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
	}
}
