import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class IDMGDraggableIconCanvas extends IDMGIconCanvas
{

	IDMGDraggableIconCanvas(ActionListener l)
	{        
		super(l);
		oldPos = -1;	  
		addMouseListener(new mouseEvents(this));
		addMouseMotionListener(new mouseMotionEvents(this));
	}

	IDMGDraggableIconCanvas(ActionListener l, IDMGScrollingDraggableIconCanvas s)
	{
		this(l);
		scrollPane = s;
		setLargeIconView();
	}

	int oldPos;

	void clearLine() 
	{ 
		// Erases the 3-pixel insertion bar previously drawn at oldPos by painting it in the
		// background color; -1 means none is drawn.
		int rowWidth  = cellsPerRow();
		Dimension terns =  getCellSize();
		if (oldPos >= 0) {
			Graphics g = getGraphics();
			g.setColor(getBackground());
			// Cell 7 with 3 cells per row lands in column 1, row 2: x = 1*width + 5, y = 2*(height
			// + offset) + 5.
			g.fillRect((oldPos % rowWidth)*terns.width + 5,
			(oldPos / rowWidth)*(terns.height + offset) + 5, 
			3, terns.height  - offset);
			g.dispose();
			oldPos = -1;
		} 
	}

	void drawLine (int newPos) 
	{ 
		if (newPos != oldPos) {
			int rowWidth  = cellsPerRow();
			Dimension terns =  getCellSize();
			clearLine();
			if (newPos >= 0) {
				// Positions past the last item clamp to contents.size(), the slot after the final
				// icon.
				if (newPos > contents.size()) newPos = contents.size();
				Graphics g = getGraphics();
				g.fillRect((newPos % rowWidth)*terns.width + 5,
				(newPos / rowWidth)*(terns.height + offset) + 5, 
				3, terns.height - offset);
				g.dispose();
			}
			oldPos = newPos;
		}
	}

	public void drawLine (int x, int y) 
	{ 
		drawLine(getCell(x,y));
	}

	boolean dragInProgress = false;
    /** A class that extends MouseAdapter to respond to mouse events from 
     *  the IDMGDraggableIconCanvas.
     *  These are: mouse released.
     */
	static class mouseEvents extends MouseAdapter
	{        
		private IDMGDraggableIconCanvas draggableIconCanvas;

		mouseEvents(IDMGDraggableIconCanvas canvas)
		{
			super();
			draggableIconCanvas = canvas;
		}

        /** Ends a drag in the canvas: clears the insertion line and, if the
         *  cursor is over a valid cell other than the selected one, moves the
         *  selected view to that cell, then repaints.
         *  @param evt MouseEvent
         */        
		public void mouseReleased(MouseEvent evt) 
		{
			draggableIconCanvas.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			draggableIconCanvas.clearLine();
			if (draggableIconCanvas.dragInProgress) {

				draggableIconCanvas.dragInProgress = false;

				// Adds offset to the coordinates before looking up the cell, the same as
				// mouseDragged, so drop and insertion line agree.
				int cell = draggableIconCanvas.getCell(evt.getX() + draggableIconCanvas.offset, 
				evt.getY() + draggableIconCanvas.offset); 
				if(draggableIconCanvas.selectedIndex != cell &&
				   cell >= 0 &&
				   draggableIconCanvas.selectedIndex >= 0)
				{
					IDMGBaseView obj = (IDMGBaseView)draggableIconCanvas.contents.elementAt(draggableIconCanvas.selectedIndex);
					draggableIconCanvas.contents.removeElement(obj);
					// After removal, a cell beyond the new size appends. Moving forward inserts at
					// cell-1 because removing the item shifted later items down by one, e.g.
					// moving index 1 to cell 4 inserts at 3.
					if (cell > draggableIconCanvas.contents.size()) {
						draggableIconCanvas.contents.addElement(obj);
					} else if (draggableIconCanvas.selectedIndex < cell) {
						draggableIconCanvas.contents.insertElementAt(obj,cell-1);
					} else {
						draggableIconCanvas.contents.insertElementAt(obj,cell);
					}
				}
				draggableIconCanvas.repaint();
			} 
		}	 
	}

    /** Responds to mouse motion events from the IDMGDraggableIconCanvas.
     *  These are: mouse dragged.
     */    
	static class mouseMotionEvents extends MouseMotionAdapter
	{
		private IDMGDraggableIconCanvas draggableIconCanvas;

		mouseMotionEvents(IDMGDraggableIconCanvas canvas)
		{
			super();
			draggableIconCanvas = canvas;
		}

        /** Marks a drag as in progress, draws the insertion line at the cell
         *  under the cursor and sets the cursor depending on whether it is
         *  still within the canvas.
         *  @param evt MouseEvent
         */
		public void mouseDragged(MouseEvent evt)
		{
		int cell = 	draggableIconCanvas.getCell(evt.getX() + draggableIconCanvas.offset, 
		evt.getY() + draggableIconCanvas.offset); 
		// Clamps to 0..contents.size() so the insertion line stays within the existing slots.
		if (cell < 0) {
			cell = 0;
		} else if (cell > draggableIconCanvas.contents.size()) {
			cell = draggableIconCanvas.contents.size();
		}
		draggableIconCanvas.dragInProgress = true;
		draggableIconCanvas.setCursor(new Cursor(Cursor.MOVE_CURSOR));
		draggableIconCanvas.drawLine(cell);

		// Outside the canvas the default cursor shows that a drop there will not land on the
		// dragged-to cell.
		if (draggableIconCanvas.contains(evt.getX(), evt.getY()) == false)
		{
			draggableIconCanvas.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} else {
			draggableIconCanvas.setCursor(new Cursor(Cursor.MOVE_CURSOR));
		}
		}
	}
}
