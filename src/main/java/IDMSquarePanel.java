import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;

/** This is a Panel that keeps itself square by over-ruling getInsets  */
class IDMSquarePanel extends Panel {
   /**
    * The single-cell GridLayout fills the area inside the insets, so the child is square.
    */
   IDMSquarePanel() {
      this.setLayout(new GridLayout());
   }
   IDMSquarePanel(LayoutManager lm) {
      super(lm);
   }

   // Make it square by changing the insets to cover the excess pixels either
   // along the height or the width.
   public Insets getInsets() {
      // Half the excess goes on each side; for 300 by 200, 50 pixels are added left and right. An
      // odd excess leaves one pixel uncovered.
      Dimension d = this.getSize();
      if (d.height > d.width) {
         int p = (d.height - d.width)/2;
         return new Insets(p, 0, p, 0);
      } else {
         int p = (d.width - d.height)/2;
         return new Insets(0, p, 0, p);
      }
   }
}
