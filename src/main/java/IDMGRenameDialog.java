import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

/**
 * Modal dialog that renames a mining base object or the mining base itself. A mining class object
 * must get a name that no other object of its type has; its proxy moves to the new key, as the
 * notebooks do on a rename, and the mining base's observers are told with a change (update type
 * 3).
 */
public class IDMGRenameDialog extends IDMGBaseDialog implements ActionListener {
	Button OKButton;
	Button CancelButton;
	TextField textField1;
	IDMGBaseView ivViewObj;

	IDMGRenameDialog(Frame parent, IDMGBaseView view) {
		super(parent, Idmg.getMsg(6644), true);
		ivViewObj = view;
		setLayout(new BorderLayout(5, 5));
		setBackground(new Color(12632256));

		Panel panel1 = new Panel(new BorderLayout(5, 5));
		panel1.add("North", new Label(Idmg.getMsg(6278)));
		textField1 = new TextField(view.getName(), 40);
		panel1.add("Center", textField1);
		add("Center", panel1);

		Panel panel2 = new Panel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		OKButton = new Button(Idmg.getMsg(6292));
		panel2.add(OKButton);
		setDefaultButton(OKButton);
		CancelButton = new Button(Idmg.getMsg(6051));
		panel2.add(CancelButton);
		setCancelButton(CancelButton);
		add("South", panel2);

		OKButton.addActionListener(this);
		CancelButton.addActionListener(this);
		textField1.addActionListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				dispose();
			}
		});
		pack();
		setLocationRelativeTo(parent);
	}

	public void actionPerformed(ActionEvent event) {
		Object object = event.getSource();
		if (object == CancelButton) {
			dispose();
			return;
		}
		// OK, or Enter in the name field
		String oldName = ivViewObj.getName();
		// Trimming makes a name of only spaces count as empty.
		String newName = textField1.getText().trim();
		Frame frame = (Frame) getParent();
		if (newName.length() == 0) {
			IDMGException.displayInfoDialog(frame, Idmg.getMsg(8303, new Object[] { Idmg.getMsg(6278) }), 8303);
			return;
		}
		// An unchanged name must close here: the old name is a key in the proxy table and would
		// fail the duplicate check below.
		if (newName.equals(oldName)) {
			dispose();
			return;
		}
		// The mining base itself skips the duplicate check, the proxy move and the observer
		// change.
		if (ivViewObj instanceof IDMGMiningBaseView) {
			ivViewObj.setName(newName);
			dispose();
			return;
		}
		Hashtable proxies = IDMGBaseView.getProxiesByViewType(ivViewObj.getType());
		// Names are compared exactly, and only among objects of the same type.
		if (proxies != null && proxies.containsKey(newName)) {
			IDMGException.displayInfoDialog(frame, Idmg.getMsg(8321, new Object[] { newName }), 8321);
			return;
		}
		// setName reports a refused rename itself and then keeps the old name.
		ivViewObj.setName(newName);
		// Returning without dispose keeps the dialog open for another try.
		if (!newName.equals(ivViewObj.getName()))
			return;
		if (proxies != null) {
			// The proxy moves only after setName has kept the new name, so a refused rename leaves
			// the table keyed by the old name.
			Object proxy = proxies.remove(oldName);
			if (proxy != null)
				proxies.put(newName, proxy);
		}
		Idmg.getCurrentObservableMiningBase().change(ivViewObj);
		dispose();
	}
}
