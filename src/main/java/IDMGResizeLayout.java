import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;
import java.util.Vector;

/**
 * This class is designed to take over all of the rules for the selection and
 * control of sizing and positioning of components on the screen.  This is to
 * allow the internationalization of Java applications at the presentation level
 * without incurring the problems of rearranging the code to provide control
 * data, changing the application logic, or being constrained by other layout
 * manager characteristics.
 *
 */
class IDMGResizeLayout implements LayoutManager {

  /**
   * Holds one ComponentData per registered component. Entries are matched by component identity,
   * and layoutContainer visits them in the order they were added.
   */
  protected Vector components = new Vector();
  /**
   * Stays true until the first add or saveInitialLayout call. It lets only the first add record
   * the parent size, so later adds do not move the reference size.
   */
  protected boolean firstLayout = true;
  /**
   * This is the parent width that every move and stretch ratio is measured against. A parent that
   * grows from 540 to 640 gives each component a delta of 100.
   */
  protected int originalWidth;
  protected int originalHeight;
  

    /**
     * Class to contain the behavior data for each component.  This data
     * is used to specify how the component should be resized when the
     * frame is resized by the user.
     *
     */
    protected class ComponentData {
      /**
       * These ratios are multiplied by the change in parent size. A ratio of 0 keeps the original
       * value, and 1.0 follows the full change.
       */
      public Component component;
      public double horizontalMove;
      public double verticalMove;
      public double horizontalStretch;
      public double verticalStretch;

      /**
       * These are the bounds at the moment the component was added or the layout was saved. Every
       * layout is computed from these values, so rounding errors never build up over repeated
       * resizes.
       */
      public int originalLeft;
      public int originalTop;
      public int originalWidth;
      public int originalHeight;

      ComponentData(Component comp, double horiMove, double vertMove,
                    double horiStretch, double vertStretch) {
        component = comp;
        horizontalMove = horiMove;
        verticalMove = vertMove;
        horizontalStretch = horiStretch;
        verticalStretch = vertStretch;
      }
    }
    
    /**
     * This is intentionally empty. Components only take part through add(...) with ratios, so a
     * plain Container.add does not register them here.
     */
    public void addLayoutComponent(java.lang.String name, java.awt.Component component) { };

    /**
     * Add component to the layout manager with the specified resize behavior
     * data.  These values specify how the component will resize or move
     * relative to the size of the frame.  A value of 1.0 means the component
     * will move the same size that the frame changes, in order to maintain
     * its relative location.
     *
     * @param comp            component to be controlled by this layout manager
     * @param horiMove        ratio of horizontal movement to resizing
     * @param vertMove        ratio of vertical movement to resizing
     * @param horiStretch     ratio of horizontal size to resizing
     * @param vertStretch     ratio of vertical size to resizing
     *
     */
    public void add(java.awt.Component comp, double horiMove,
                                             double vertMove,
                                             double horiStretch,
                                             double vertStretch) {

      ComponentData componentData;

      // Create a data object to associate the resize behavior with
      // this component.

      componentData = new ComponentData(comp, horiMove, vertMove,
                                              horiStretch, vertStretch);

      // The component must already have its bounds set before it is added. Otherwise zeros are
      // recorded and the component is laid out from the origin at size zero.
      componentData.originalLeft = comp.getLocation().x;
      componentData.originalTop = comp.getLocation().y;
      componentData.originalWidth = comp.getSize().width;
      componentData.originalHeight = comp.getSize().height;

      components.addElement(componentData);

      // The parent size is taken from the first component added. This requires comp to already be
      // in its parent, or getParent() returns null and the call throws.
      if (firstLayout) {
        originalWidth = comp.getParent().getSize().width;
        originalHeight = comp.getParent().getSize().height;

        firstLayout = false;
      }
    }
    
    public void removeLayoutComponent(java.awt.Component component) {
      remove(component);
    }

    /**
     * This removes only the first entry for comp. A component that was added twice keeps its
     * second rule set.
     */
    public void remove(java.awt.Component comp) {
      // The vector holds behavior data, so look the component up by its data entry.
      for (int x = 0; x < components.size(); x++) {
        if (((ComponentData)components.elementAt(x)).component == comp) {
          components.removeElementAt(x);
          return;
        }
      }
    }

    /**
     * The layout reports whatever size the parent already has, so it never asks a surrounding
     * layout for more or less space.
     */
    public Dimension minimumLayoutSize(java.awt.Container parent) {
      Dimension dimension = parent.getSize();

      return dimension;
    }
    
    public Dimension preferredLayoutSize(java.awt.Container parent) {
      Dimension dimension = parent.getSize();

      return dimension;
    }

    public void layoutContainer(java.awt.Container parent) {
      ComponentData componentData;
      Container parentContainer;

      if (components.size() == 0) { return; }

      // All components are assumed to share the first component's parent. The parent argument is
      // not consulted.
      parentContainer = ((ComponentData)components.elementAt(0)).component.getParent();

      // For each component for which resize behavior has been set, apply
      // the rules for how the component should be moved and resized to
      // maintain the initial arrangement of the data.

      for (int x = 0; x < components.size(); x++) {
        int parentWidth = parentContainer.getSize().width;
        int parentHeight = parentContainer.getSize().height;

        componentData = (ComponentData)components.elementAt(x);

        int oldLeft = componentData.originalLeft;
        int oldTop = componentData.originalTop;

        // The result is truncated toward zero. For example, horizontalMove 0.5 with a width change
        // of 101 adds 50, not 51.
        int newLeft = (int) (oldLeft + (componentData.horizontalMove * (parentWidth - originalWidth)));
        int newTop = (int) (oldTop + (componentData.verticalMove * (parentHeight - originalHeight)));

        componentData.component.setLocation(new Point(newLeft, newTop));

        int oldWidth = componentData.originalWidth;
        int oldHeight = componentData.originalHeight;

        // If the parent shrinks enough, a negative result can reach setSize. No clamping is done.
        int newWidth = (int) (oldWidth + (componentData.horizontalStretch * (parentWidth - originalWidth)));
        int newHeight = (int) (oldHeight + (componentData.verticalStretch * (parentHeight - originalHeight)));

        componentData.component.setSize(new Dimension(newWidth, newHeight));
      }
    }

    /**
     *  Save the initial, user specified, layout of data for use in the
     *  resizing methods.  This method should be called at the final step
     *  of the container construction/initialization.
     *
     *  The information kept includes the size of the container at the
     *  time the method was called, and the positions and sizes of each
     *  of the components added to the container.
     */
     public void saveInitialLayout(java.awt.Container parent) {
       ComponentData componentData;
       Container parentContainer;
       Component component;

       if (components.size() == 0) { return; }

       component = ((ComponentData)components.elementAt(0)).component;
       parentContainer = (Container) component.getParent();

       // This prevents a later add from resetting the reference parent size that was just
       // captured.
       firstLayout = false;
   
       originalWidth = parentContainer.getSize().width;
       originalHeight = parentContainer.getSize().height;

       for (int x = 0; x < components.size(); x++) {
         componentData = (ComponentData)components.elementAt(x);

         componentData.originalLeft = componentData.component.getLocation().x;
         componentData.originalTop = componentData.component.getLocation().y;

         componentData.originalWidth = componentData.component.getSize().width;
         componentData.originalHeight = componentData.component.getSize().height;
       }
     }
  }
