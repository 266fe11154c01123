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
	@Test
	public void flatFileWithFieldsIsCreatedAndEdited() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		File dir = Files.createTempDirectory("flat").toFile();
		File f = new File(dir, "cust.txt");
		Files.write(f.toPath(), "ANNA 30\nBERT 41\nCARL 25\n".getBytes());
		IDMGBaseTaskGuide tg = guide(() -> main.CreateData_Action(null));
		IDMGDataFormatSettingsPanel fmt = (IDMGDataFormatSettingsPanel) panel(tg);
		Gui.sync(() -> { fmt.imageListBox1.select(1); fmt.textField1.setText("flat1"); fmt.chkOkForNext(); });
		next(tg);
		IDMGDataFlatFilesPanel files = (IDMGDataFlatFilesPanel) panel(tg);
		Gui.sync(() -> { files.list2.add(f.getPath()); files.chkOkForNext(); });
		next(tg);
		IDMGFlatFileFieldParamsPanel fields = (IDMGFlatFileFieldParamsPanel) panel(tg);
		Gui.sync(() -> { fields.textField1.setText("1-4"); fields.textField2.setText("NAME"); });
		step(() -> fields.button3.dispatchEvent(new java.awt.event.ActionEvent(fields.button3, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		Gui.sync(() -> { fields.textField1.setText("6-7"); fields.textField2.setText("AGE"); fields.choice1.select(1); });
		step(() -> fields.button3.dispatchEvent(new java.awt.event.ActionEvent(fields.button3, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		next(tg);
		next(tg);
		next(tg);
		IDMGDataView v = (IDMGDataView) view(Idmg.getCurrentMiningBaseView().getDataViewObjects(), "flat1");
		assertEquals(2, v.getDataFields().size());
		IDMGBaseNotebook nb = notebook(main, v);
		IDMGDataFormatSettingsPanel fmt2 = (IDMGDataFormatSettingsPanel) nb.panels[nb.activePanelGroup[nb.curPanel]];
		Gui.sync(() -> fmt2.textField2.setText("edited"));
		ok(nb);
		assertEquals("edited", new IDMGDataView((IDMData) v.getProxy()).getComment());
	}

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
		assertEquals("female", pairs3.multiList1.getCellText(1, 1));
		Gui.sync(() -> nb2.close());
	}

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
	public void itemCategoryIsCreatedAndEditedInTaxonomyGuide() throws Exception
	{
		IDMGMainPanel main = Gui.mainProgram();
		IDMGBaseTaskGuide tg = guide(() -> main.CreateTaxonomy_Action(null));
		IDMGTaxonomySettingsPanel names = (IDMGTaxonomySettingsPanel) panel(tg);
		Gui.sync(() -> names.textField1.setText("tax1"));
		next(tg);
		IDMGTaxonomyParamsPanel params = (IDMGTaxonomyParamsPanel) panel(tg);
		step(() -> params.actionPerformed(new java.awt.event.ActionEvent(params.imageButton1, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		IDMGCategoryDialog cat = Gui.window(IDMGCategoryDialog.class);
		Gui.sync(() -> cat.textField1.setText("fruit1"));
		step(() -> cat.actionPerformed(new java.awt.event.ActionEvent(cat.OKButton, java.awt.event.ActionEvent.ACTION_PERFORMED, "button")));
		IDMGItemCategoryView c = (IDMGItemCategoryView) view(Idmg.getCurrentMiningBaseView().getItemCategoryViewObjects(), "fruit1");
		Gui.sync(() -> params.container1.setSelectedViewItem(c));
		step(() -> params.actionPerformed(new java.awt.event.ActionEvent(params, java.awt.event.ActionEvent.ACTION_PERFORMED, "edit")));
		IDMGCategoryDialog cat2 = Gui.window(IDMGCategoryDialog.class);
		Gui.sync(() -> cat2.textField1.setText("fruit2"));
		step(() -> cat2.actionPerformed(new java.awt.event.ActionEvent(cat2.OKButton, java.awt.event.ActionEvent.ACTION_PERFORMED, "button")));
		assertEquals("fruit2", ((IDMMiningClass) c.getProxy()).getName());
		assertEquals("fruit2", view(Idmg.getCurrentMiningBaseView().getItemCategoryViewObjects(), "fruit2").getName());
		Gui.sync(() -> tg.close());
	}

	/** Closes what a failed test left open, so that the next one finds its own windows. */
	@After
	public void closeLeftWindows() throws Exception
	{
		Gui.sync(() -> {
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w.isShowing() && w instanceof IDMGBaseTaskGuide) ((IDMGBaseTaskGuide) w).close();
				else if (w.isShowing() && (w instanceof IDMGBaseNotebook || w instanceof IDMGCategoryDialog)) w.dispose();
		});
	}

	static void addLimit(IDMGDiscManIntervalParamsPanel p, String limit, String label) throws Exception
	{
		Gui.sync(() -> { p.textField1.setText(limit); p.textField2.setText(label); });
		step(() -> p.button3.dispatchEvent(new java.awt.event.ActionEvent(p.button3, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
	}

	/** Names the new object and picks its manual kind on the format page, then goes on. */
	static void manual(IDMGBaseTaskGuide tg, String name) throws Exception
	{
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
		Gui.mainProgram();
		step(action);
		IDMGBaseTaskGuide tg = Gui.window(IDMGBaseTaskGuide.class);
		if (panel(tg) instanceof IDMGWelcomePanel) next(tg);
		return tg;
	}

	/** Runs an action on the event thread, then closes with OK every information dialog it shows; returns their texts. */
	static String step(Runnable action) throws Exception
	{
		StringBuilder said = new StringBuilder();
		Gui.later(action);
		for (int idle = 0; idle < 3; ) {
			Thread.sleep(150);
			Gui.sync(() -> {});
			IDMGInfoDialog d = null;
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof IDMGInfoDialog && w.isShowing()) d = (IDMGInfoDialog) w;
			if (d == null) { idle++; continue; }
			idle = 0;
			said.append(d.wrappingLabel1.getText()).append('\n');
			IDMGInfoDialog shown = d;
			Gui.later(() -> shown.button1.dispatchEvent(new java.awt.event.ActionEvent(shown.button1, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		}
		return said.toString();
	}

	static IDMGBaseView view(Vector views, String name)
	{
		for (Object o : views) if (((IDMGBaseView) o).getName().equals(name)) return (IDMGBaseView) o;
		throw new AssertionError("no object " + name + " in " + views);
	}

	/** Opens the object's notebook as the Selected > Open menu does. */
	static IDMGBaseNotebook notebook(IDMGMainPanel main, IDMGBaseView v) throws Exception
	{
		step(() -> { main.currentViewObject = v; main.SelectedOpen_Action(null); });
		IDMGBaseNotebook nb = Gui.window(IDMGBaseNotebook.class);
		return nb;
	}

	static void ok(IDMGBaseNotebook nb) throws Exception
	{
		step(() -> nb.OKButton.dispatchEvent(new java.awt.event.ActionEvent(nb.OKButton, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
		assertTrue("notebook closed", !nb.isShowing());
	}

	static IDMGBaseSubPanel panel(IDMGBaseTaskGuide tg)
	{
		return tg.panels[tg.activePanelGroup[tg.curPanel]];
	}

	static void next(IDMGBaseTaskGuide tg) throws Exception
	{
		step(() -> tg.nextButton.dispatchEvent(new java.awt.event.ActionEvent(tg.nextButton, java.awt.event.ActionEvent.ACTION_PERFORMED, "")));
	}
}
