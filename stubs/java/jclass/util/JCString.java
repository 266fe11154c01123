// Stand-in for the jclass utility library (JCString): a rich cell value, a Vector of text (String)
// and Image parts shown one after the other; see stubs/README.md.
package jclass.util;

import java.util.Vector;

public class JCString extends Vector {

	public JCString(String text) {
		super();
		if (text != null)
			addElement(text);
	}

	/** The text parts joined, images left out. */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < size(); i++)
			if (elementAt(i) instanceof String)
				sb.append((String) elementAt(i));
		return sb.toString();
	}
}
