// Stand-in for the jclass utility library (JCVector): a plain java.util.Vector; see stubs/README.md.
package jclass.util;

import java.util.Collection;
import java.util.Vector;

public class JCVector extends Vector {
	public JCVector() {
		super();
	}

	public JCVector(int initialCapacity) {
		super(initialCapacity);
	}

	public JCVector(Collection c) {
		super(c);
	}

	public JCVector(Object[] items) {
		super();
		if (items != null)
			for (int i = 0; i < items.length; i++)
				addElement(items[i]);
	}
}
