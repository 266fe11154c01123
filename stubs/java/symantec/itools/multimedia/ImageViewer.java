// Stand-in for the component library's image viewer (multimedia.ImageViewer): a plain AWT canvas
// that shows an image, centred or at the top left; see stubs/README.md.
package symantec.itools.multimedia;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.beans.PropertyVetoException;
import java.net.URL;

public class ImageViewer extends Canvas
{
    protected Image image;
    protected boolean centerMode = true;

    public ImageViewer()
    {
    }

    public ImageViewer(Image image)
    {
        this.image = image;
    }

    public void setImage(Image img) throws PropertyVetoException
    {
        image = img;
        repaint();
    }

    /** Shows the image read from url. */
    public void setURL(URL u) throws PropertyVetoException
    {
        setImage(u == null ? null : Toolkit.getDefaultToolkit().getImage(u));
    }

    public void setCenterMode(boolean b) throws PropertyVetoException
    {
        centerMode = b;
        repaint();
    }

    public void paint(Graphics g)
    {
        if (image == null)
            return;
        int iw = image.getWidth(this), ih = image.getHeight(this);
        if (iw < 0 || ih < 0)
            return;
        Dimension d = getSize();
        if (centerMode)
            g.drawImage(image, (d.width - iw) / 2, (d.height - ih) / 2, this);
        else
            g.drawImage(image, 0, 0, this);
    }

    public Dimension getPreferredSize()
    {
        if (image == null)
            return new Dimension(10, 10);
        return new Dimension(Math.max(1, image.getWidth(this)), Math.max(1, image.getHeight(this)));
    }
}
