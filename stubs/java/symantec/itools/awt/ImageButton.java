// Stand-in for the component library's image button (ImageButton): a ButtonBase that shows an
// image, centred or at the top left, greyed while disabled; see stubs/README.md.
package symantec.itools.awt;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyVetoException;
import java.net.URL;

public class ImageButton extends ButtonBase
{
    protected Image image;
    protected Image disabledImage;
    protected boolean centerMode = true;

    public ImageButton()
    {
    }

    /** Loads the image at url (waiting for it) and resizes the button's preferred size to it. */
    public void setImageURL(URL url) throws PropertyVetoException
    {
        setImage(url == null ? null : Toolkit.getDefaultToolkit().getImage(url));
    }

    public void setImage(Image img)
    {
        image = img;
        disabledImage = null;
        if (img != null) {
            MediaTracker mt = new MediaTracker(this);
            mt.addImage(img, 0);
            try { mt.waitForID(0); } catch (InterruptedException e) { }
            if (mt.isErrorID(0))
                image = null;
            else
                disabledImage = createImage(new FilteredImageSource(img.getSource(), new GreyFilter()));
        }
        invalidate();
        repaint();
    }

    public void setCenterMode(boolean b) throws PropertyVetoException { centerMode = b; repaint(); }

    protected void paintContent(Graphics g, int off, int w, int h)
    {
        Image img = isEnabled() || disabledImage == null ? image : disabledImage;
        if (img == null)
            return;
        int iw = img.getWidth(this), ih = img.getHeight(this);
        if (iw < 0 || ih < 0)
            return;
        int x = bevel + 1, y = bevel + 1;
        if (centerMode) {
            x = (w - iw) / 2;
            y = (h - ih) / 2;
        }
        g.drawImage(img, x + off, y + off, this);
    }

    public Dimension getPreferredSize()
    {
        if (image == null)
            return super.getPreferredSize();
        int iw = Math.max(0, image.getWidth(this)), ih = Math.max(0, image.getHeight(this));
        return new Dimension(iw + 2 * bevel + 6, ih + 2 * bevel + 6);
    }

    /** Turns pixels into a light grey of their brightness for the disabled look. */
    static class GreyFilter extends RGBImageFilter
    {
        GreyFilter() { canFilterIndexColorModel = true; }

        public int filterRGB(int x, int y, int rgb)
        {
            int grey = (((rgb >> 16) & 0xff) + ((rgb >> 8) & 0xff) + (rgb & 0xff)) / 3;
            grey = 128 + grey / 2;
            return (rgb & 0xff000000) | (grey << 16) | (grey << 8) | grey;
        }
    }
}
