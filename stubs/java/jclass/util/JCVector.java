// Stand-in for the jclass utility library (JCVector): a plain java.util.Vector; see stubs/README.md.
package jclass.util;

import java.util.Vector;

public class JCVector extends Vector {
}
