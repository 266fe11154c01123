// Stand-in for the component library's multi-column list cell (multiList.TextAndImageCell): the
// text and image of one cell of a MultiList; see stubs/README.md.
package symantec.itools.awt.multiList;

import java.awt.Image;

public class TextAndImageCell
{
    String text;
    Image image;

    public TextAndImageCell(String text, Image image)
    {
        this.text = text;
        this.image = image;
    }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    public Image getImage() { return image; }

    public void setImage(Image image) { this.image = image; }

    public String toString() { return text == null ? "" : text; }
}
