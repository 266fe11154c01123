import java.awt.Color;

/**
 * The series colours shared by the statistics charts and their label lists.
 */
interface IDMStatColorInterface
{
	/**
	 * Implicitly public static final; every implementer shares this one array of ten colours.
	 */
	Color[] colorValues = {
		Color.blue, Color.red, Color.green, Color.orange, Color.magenta,
		Color.cyan, Color.pink, Color.yellow, Color.gray, Color.darkGray
	};
}
