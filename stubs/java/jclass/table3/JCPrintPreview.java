// Stand-in for the jclass table library (JCPrintPreview): a window that shows the pages of a
// JCPrintTable one at a time and prints them all through AWT's PrintJob; see stubs/README.md.
package jclass.table3;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.PrintJob;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class JCPrintPreview extends Frame implements ActionListener {
	private JCPrintTable printTable;
	private int page;
	private Button previous = new Button("Previous"), next = new Button("Next"), print = new Button("Print"),
			close = new Button("Close");
	private Label status = new Label();
	private Panel pagePanel = new Panel() {
		public void paint(Graphics g) {
			printTable.paintPage(g, page);
		}

		public Dimension getPreferredSize() {
			return printTable.getPageDimensions();
		}
	};

	public JCPrintPreview(String title, JCPrintTable printTable, Frame parent) {
		super(title);
		this.printTable = printTable;
		setLayout(new BorderLayout());
		Panel buttons = new Panel(new FlowLayout(FlowLayout.LEFT));
		Button[] all = { previous, next, print, close };
		for (int i = 0; i < all.length; i++) {
			buttons.add(all[i]);
			all[i].addActionListener(this);
		}
		add("North", buttons);
		ScrollPane sp = new ScrollPane();
		sp.add(pagePanel);
		add("Center", sp);
		add("South", status);
		setBackground(Color.lightGray);
		pagePanel.setBackground(Color.white);
		Dimension d = printTable.getPageDimensions();
		setSize(Math.min(d.width + 40, 800), Math.min(d.height + 120, 700));
		setLocationRelativeTo(parent);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
	}

	/** Shows the window at page (from 0). */
	public void showPage(int page) {
		int pages = printTable.getNumPages();
		this.page = Math.max(0, Math.min(page, pages - 1));
		status.setText("Page " + (this.page + 1) + " of " + pages);
		pagePanel.repaint();
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == previous)
			showPage(page - 1);
		else if (e.getSource() == next)
			showPage(page + 1);
		else if (e.getSource() == close)
			dispose();
		else if (e.getSource() == print) {
			PrintJob job = getToolkit().getPrintJob(this, getTitle(), null);
			if (job == null)
				return;
			for (int i = 0; i < printTable.getNumPages(); i++) {
				Graphics g = job.getGraphics();
				printTable.paintPage(g, i);
				g.dispose();
			}
			job.end();
		}
	}
}
