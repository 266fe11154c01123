// Stand-in for the jclass utility library (JCImageCreator): builds an Image from rows of pixel
// characters, each character painted in the colour set for it (others transparent); see stubs/README.md.
package jclass.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.image.MemoryImageSource;
import java.util.Hashtable;

public class JCImageCreator {
	private Component comp;
	private int width, height;
	private Hashtable colors = new Hashtable();
	private String[] pixels = new String[0];

	public JCImageCreator(Component comp, int width, int height) {
		this.comp = comp;
		this.width = width;
		this.height = height;
	}

	public void setColor(char c, Color color) {
		colors.put(Character.valueOf(c), color);
	}

	public void setPixels(String[] pixels) {
		this.pixels = pixels == null ? new String[0] : pixels;
	}

	public Image create() {
		int[] argb = new int[width * height];
		for (int y = 0; y < height && y < pixels.length; y++) {
			String row = pixels[y];
			for (int x = 0; x < width && row != null && x < row.length(); x++) {
				Color c = (Color) colors.get(Character.valueOf(row.charAt(x)));
				if (c != null)
					argb[y * width + x] = c.getRGB() | 0xff000000;
			}
		}
		MemoryImageSource src = new MemoryImageSource(width, height, argb, 0, width);
		if (comp != null)
			return comp.createImage(src);
		return java.awt.Toolkit.getDefaultToolkit().createImage(src);
	}
}
