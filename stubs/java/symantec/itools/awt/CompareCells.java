// Stand-in for the component library's cell comparator (CompareCells): orders MultiList cells,
// by default by their text; subclasses override compareObjects. See stubs/README.md.
package symantec.itools.awt;

public class CompareCells
{
    public CompareCells()
    {
    }

    /** Negative, zero or positive as o1 sorts before, with or after o2. */
    public int compareObjects(Object o1, Object o2)
    {
        String s1 = o1 == null ? "" : o1.toString(), s2 = o2 == null ? "" : o2.toString();
        return s1.compareToIgnoreCase(s2);
    }
}
