import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyVetoException;

import symantec.itools.awt.MultiList;

class IDMGExpandableMultiList extends MultiList
{
  static class resizeListener extends ComponentAdapter
  {
    private IDMGExpandableMultiList owner;

    public void componentResized( ComponentEvent compEvent )
    {
      // Rescales every real column so their total matches the current widget width; the trailing
      // padding column is forced back to zero.
      int[] iColSizes = owner.getColumnSizesFromSplitters();
      String[] sColSizes = new String[ iColSizes.length ];

      // Get a numeric value for total allowable width.
      int iWidthOfAllColmns = owner.getSize().width;

      // Calculate the sum of the current col sizes.
      int iTotalColWidth = 0;
      for( int i = 0; i < iColSizes.length; i++ )
        iTotalColWidth = iTotalColWidth + iColSizes[i];

      // Determine shrink factor.
      float fSizeFactor = 1;
      // Guards the division when all splitters sit at zero, keeping the current sizes unscaled.
      if( iTotalColWidth == 0 )
        fSizeFactor = 1;
      else
        fSizeFactor = ( float )iWidthOfAllColmns / iTotalColWidth;
      // Prints to standard output on every resize event.
      System.out.println( "shrinkFactor = " + fSizeFactor );

      for( int i = 0; i < ( iColSizes.length - 1 ); i++ )
      {
        float fNewColWidth = new Integer( iColSizes[i] ).floatValue();
        fNewColWidth = fNewColWidth * fSizeFactor;
        // The scaled width is truncated toward zero, so the columns can sum to a few pixels less
        // than the width.
        String strNewWidth = String.valueOf( ( new Float( fNewColWidth )).intValue());
        sColSizes[ i ] = strNewWidth;
      }

      // Keeps the extra padding column invisible, leaving the space to the real columns.
      sColSizes[ iColSizes.length-1 ] = "0"; // last column size.
      owner.setColumnSizes( sColSizes );


    }

    resizeListener(IDMGExpandableMultiList target)
    {
      owner = target;
    }
  }

  
  IDMGExpandableMultiList()
  {
    // Call super().
    super();
    init();
  }
  IDMGExpandableMultiList( int col_number )
  {
    // Call super(); create one additional column so we always have a
    // zero length column.
    super( col_number+1 );
    init();
  }
  IDMGExpandableMultiList( int col_number, boolean show_splitters )
  {
    super( col_number+1, show_splitters );
    init();
  }
  protected void init()
  {
    // Set font.
    try // Per error generated during build.
    {
      setHeadingFont( Idmg.getDefaultFont() );
      setCellFont( Idmg.getDefaultFont() );
    }
    catch( PropertyVetoException e ) {}
    // The resize listener rescales columns whenever the list changes size.
    addComponentListener( new resizeListener(this) );
    // Gives a nonzero initial size so the first width computation does not divide a zero width.
    setBounds( 0,0,50,50 );
  }
  protected int[] getColumnSizesFromSplitters()
  {
    return( super.getColumnSizesFromSplitters() );
  }
  public void setHeadings(String[] headings)
  {
    // Create copy with one additional column so we always have a zero length column.
    String[] new_headings = new String[ headings.length+1 ];
    for( int i = 0; i < headings.length; i++ )
      new_headings[i] = headings[i];
    // The padding column gets an empty heading so it shows no title.
    new_headings[ headings.length ] = "";

    // Finally, call super().
    try // Per error generated during build.
    {
      super.setHeadings( new_headings );
    }
    catch( PropertyVetoException e ) {}

    String[] sColSizes = new String[ new_headings.length ];

    // Get a numeric value for total allowable width.
    int iWidthOfAllColmns = getSize().width;
    // Width is shared equally among the real columns; for example, 300 pixels and 3 headings give
    // "100" each, while the remainder is dropped. An empty headings array divides by zero here.
    String sColWidth = String.valueOf( iWidthOfAllColmns / ( sColSizes.length-1 ) );
    for( int i = 0; i < sColSizes.length-1; i++ )
        sColSizes[i]= sColWidth;
    sColSizes[ sColSizes.length-1 ] = "0"; // last column size.
    setColumnSizes( sColSizes );
  }
  public void setColumnSizes(String[] columnSize)
  {
    // Pad missing columns with zero size so the count matches the number of columns.
    int iNumCols = getNumberOfCols();
    // Shorter arrays are padded with "0"; a longer array is cut to the column count, so extra
    // sizes are dropped.
    if( columnSize.length != iNumCols )
    {
      String[] sColSizes = new String[ iNumCols ];
      for( int i = 0; i < iNumCols; i++ )
      {
        if( i < columnSize.length )
          sColSizes[i] = columnSize[i];
        else
          sColSizes[i] = "0";
      }
      // Finally, call super().
      try // Per error generated during build.
      {
        super.setColumnSizes( sColSizes );
      }
      catch( PropertyVetoException e ) {}
    }
    else
    {
      // Finally, call super().
      try // Per error generated during build.
      {
        super.setColumnSizes( columnSize );
      }
      catch( PropertyVetoException e ) {}
    }
  }
} // class IDMGExpandableMultiList
