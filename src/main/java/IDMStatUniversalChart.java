/*
 * Builds a JCChart from a vector of numeric rows at construction time. The rows are cloned into an
 * IDMChartData source and shown in data view 0 with a title header, an x-axis title and a footer
 * naming the y axis. For types 0 and 1 a second data view holds a two-row reference line built
 * from the first and last items of the first row; for types 2 and 3 series labels and a legend are
 * added. A positive seasonal period count adds x-axis grid lines when they would be far enough
 * apart on screen.
 */
import java.awt.Color;
import java.awt.Toolkit;
import java.util.Vector;

import jclass.chart.ChartDataView;
import jclass.chart.ChartRegion;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChart;

/**
 * Displays data in presentation graphics format via the JCChart which is a JavaBeans component.
 *
 * chartType(int) : 0 and 1 draw a line chart with an added reference line,
 *                  other values draw the data series directly.
 */
public class IDMStatUniversalChart extends JCChart
{
  ChartDataView chartDataView;
  ChartDataView lineDataView;
  IDMChartData chartData;
  IDMChartData lineData;
  private Vector valueVector;
  private Vector labelVector;
  private String chartTitle;
  private String xAxisName;
  private String yAxisName;
  private int chartType;
  private int seasonalPeriods;
  /**
   * Smallest estimated pixel distance between seasonal grid lines for the grid to be drawn.
   */
  private int MINIMUM_GAP = 8;
  private IDMResource iv_ResourceBundle;

  public IDMStatUniversalChart( Vector valueVector, Vector labelVector, String chartTitle, String xAxisName, String yAxisName, int chartType )
  {
    this.valueVector = valueVector;
    this.labelVector = labelVector;
    this.chartTitle = chartTitle;
    this.xAxisName = xAxisName;
    this.yAxisName = yAxisName;
    this.chartType = chartType;
    init();
  }

  public IDMStatUniversalChart( Vector valueVector, Vector labelVector, String chartTitle, String xAxisName, String yAxisName, int chartType, int seasonalPeriods )
  {
    this.valueVector = valueVector;
    this.labelVector = labelVector;
    this.chartTitle = chartTitle;
    this.xAxisName = xAxisName;
    this.yAxisName = yAxisName;
    this.chartType = chartType;
    this.seasonalPeriods = seasonalPeriods;
    init();
  }

  private void init()
  {
    // An empty vector leaves the chart unconfigured and chartDataView null, which hideSeriesLine
    // checks for.
    if( valueVector.isEmpty() )
      return;

    // The bundle must exist before the footer text is looked up below.
    ResourceBundle();
    chartDataView = getDataView(0);
    if( chartType == 0 || chartType == 1 ) // line
      setGeneralData(valueVector);
    else
      setArrayData(valueVector);

    // sortDownToUp runs before the first and last items of row 0 are read for the reference line,
    // so those reads see its result.
    chartData.sortDownToUp();
    chartData.setName(chartTitle);
    chartDataView.setDataSource(chartData);

    setPlotStyle(chartType);

    if( chartType == 0 || chartType == 1 ) // line
    {
      lineDataView = addDataView(1);
      lineData = new IDMChartData(1);
      Vector aVector = new Vector();
      aVector.addElement((Double)chartData.getDataItem(0,0));
      aVector.addElement((Double)chartData.getDataItem(0,(chartData.getRow(0).size()-1)));
      // Type 0 uses these two values for both rows; type 1 pairs them with a row of zeros.
      if( chartType == 0 )
      {
				lineData.addRow(aVector);
	      lineData.addRow(aVector);
      }
      else
      {
	      Vector bVector = new Vector();
	      bVector.addElement(new Double(0));
	      bVector.addElement(new Double(0));
	      lineData.addRow(aVector);
	      lineData.addRow(bVector);
      }

      lineData.setName("");
      lineDataView.setDataSource(lineData);
      lineDataView.setChartType( 0 );
    }

    ((ChartRegion)chartDataView.getXAxis()).setName(xAxisName);
    chartDataView.getXAxis().setTitle(new JCAxisTitle(xAxisName));
    ((ChartRegion)getFooter()).setIsShowing(true);
    // The footer shows the localised "Y-Axis" label followed by the y-axis name.
    getFooter().getLabel().setText(iv_ResourceBundle.getString("Y-Axis")+": "+yAxisName);
    getFooter().getLabel().setAdjust(0);
    ((ChartRegion)getFooter()).setForeground(Color.blue);

    // set color of lines & symbols
    if( chartType == 0 || chartType == 1 ) // line
    {
      chartDataView.getChartStyle(0).setLineColor(Color.green);
      chartDataView.getChartStyle(0).setSymbolColor(Color.green);
      lineDataView.getChartStyle(0).setLineColor(Color.blue);
      lineDataView.getChartStyle(0).setSymbolColor(Color.blue);
      lineDataView.setIsShowingInLegend(false);
    }
    else
    {
      chartDataView.getChartStyle(0).setLineColor(Color.blue);
      chartDataView.getChartStyle(0).setSymbolColor(Color.blue);
      // A second series, when present, is drawn in green to tell it apart from the blue first one.
      if( chartDataView.getNumSeries() > 1 )
      {
        chartDataView.getChartStyle(1).setLineColor(Color.green);
        chartDataView.getChartStyle(1).setSymbolColor(Color.green);
      }
    }
    chartDataView.setName("");

    //setting for legend
    if( chartType == 2 || chartType == 3 )
    {
      // Labels are matched to series by position; extra labels are ignored and series past the
      // label count keep their default labels.
      if( !labelVector.isEmpty() )
        for( int i=0; i< chartDataView.getNumSeries(); ++i){
          if(i<labelVector.size())
            chartDataView.getSeries(i).setLabel((String)labelVector.elementAt(i));
        }
      chartDataView.setIsShowingInLegend(true);
      ((ChartRegion)getLegend()).setIsShowing(true);
      ((ChartRegion)getLegend()).setBorderType(6);
      ((ChartRegion)getLegend()).setBorderWidth(2);
      // Style 1 symbols shrink by one and style 0 symbols grow by one, each only when larger than
      // 2.
      int sss = chartDataView.getChartStyle(1).getSymbolSize();
      if (sss > 2)
				chartDataView.getChartStyle(1).setSymbolSize(sss - 1);
			sss = chartDataView.getChartStyle(0).getSymbolSize();
			if(sss > 2)
				chartDataView.getChartStyle(0).setSymbolSize(sss + 1);
    }

    //setting for SeasonalPeriods
    if( seasonalPeriods > 0 ){
      // Span of x values, taken as the last minus the first element of the first value row.
      double rowSize= ((Double)((Vector)valueVector.elementAt(0)).lastElement()).doubleValue()-((Double)((Vector)valueVector.elementAt(0)).firstElement()).doubleValue();
      // Estimates the gap per season as three quarters of the screen width times 0.666, divided by
      // the number of seasons in the span; a 1024 pixel screen, a span of 120 and 12 periods give
      // 511.5 / 10, about 51 pixels, above 8, so grid lines are drawn every 12 units.
      if(Toolkit.getDefaultToolkit().getScreenSize().width*3.0/4.0*0.666/(rowSize/seasonalPeriods)>MINIMUM_GAP){
			chartDataView.getXAxis().setGridSpacing(seasonalPeriods);
      chartDataView.getXAxis().setGridIsShowing(true);
      chartDataView.getXAxis().getGridStyle().getLineStyle().setColor(Color.white);
       }
    }
    ((ChartRegion)getHeader()).setIsShowing(true);
    getHeader().getLabel().setText(chartData.getName());
    ((ChartRegion)getHeader().getLabel()).setBorderType(1);
    ((ChartRegion)getHeader().getLabel()).setBorderWidth(2);
    ((ChartRegion)getHeader()).setForeground(Color.blue);
  }

  void hideSeriesLine( int SeriesNumber ){
  if(chartDataView == null ) return;
  // Series numbers at or past the series count are ignored.
  if( SeriesNumber < chartDataView.getNumSeries() )
	chartDataView.getChartStyle( SeriesNumber ).setLineWidth( 0 );
	}

  void setGeneralData(Vector aVector)
  {
    // Each row vector is cloned, so adding or removing elements in chartData leaves the caller's
    // row vectors unchanged.
    chartData = new IDMChartData(1);
    for(int i=0; i<aVector.size() ; ++i)
      chartData.addRow((Vector)((Vector)aVector.elementAt(i)).clone());
  }

  void setArrayData(Vector aVector)
  {
    chartData = new IDMChartData(0);
    for(int i=0; i<aVector.size() ; ++i)
      chartData.addRow((Vector)((Vector)aVector.elementAt(i)).clone());
  }

  void setPlotStyle(int i)
  {
    // Types 0 and 1 map to JCChart chart type 1, every other value to 0.
    if( (i==0)|(i==1) ) // line
      chartDataView.setChartType( 1 );
    else
      chartDataView.setChartType( 0 );
  }

  private void ResourceBundle() {
		// Get the Resource Bundle
		iv_ResourceBundle = new IDMResource();
		iv_ResourceBundle.ResourceBundle();
	}
}
