// Stand-in for the mining server's visualizers of mining and descriptive statistics results
// (outside programs that are not rebuilt), which IDMResult.launchBrowser starts for every browse
// format but the statistics viewer's: a plain window that shows the result's name and type and the
// text of the result file it is given; see stubs/README.md.
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class IDMResultVisualizer extends Frame {
	TextArea ivText;

	IDMResultVisualizer(String name, int resultType, String text) {
		super(name);
		Panel head = new Panel(new GridLayout(2, 1));
		head.add(new Label("Result: " + name));
		head.add(new Label("Result type: " + resultType));
		add(head, BorderLayout.NORTH);
		ivText = new TextArea(text, 25, 80, TextArea.SCROLLBARS_BOTH);
		ivText.setEditable(false);
		add(ivText, BorderLayout.CENTER);
		Panel buttons = new Panel();
		Button close = new Button("Close");
		close.addActionListener(e -> dispose());
		buttons.add(close);
		add(buttons, BorderLayout.SOUTH);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		pack();
	}

	/** Opens a window on the text of a result, on the event thread; the caller does not wait for it. */
	static void show(String name, int resultType, String text) {
		EventQueue.invokeLater(() -> new IDMResultVisualizer(name, resultType, text).setVisible(true));
	}
}
