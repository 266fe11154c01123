import java.awt.Color;
import java.awt.Toolkit;
import java.util.Vector;

import jclass.chart.ChartDataView;
import jclass.chart.ChartRegion;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChart;

public class IDMStatForecastChart extends JCChart {

    ChartDataView chartDataView;
    ChartDataView forecastDataView;
    IDMChartData chartData;
    IDMChartData forecastData;
    private IDMResource iv_ResourceBundle;
    private int seasonalPeriods;
    private int MINIMUM_GAP = 8;

    //----------
    //Constuctor
    //----------
    public IDMStatForecastChart(Vector data, Vector ForecastVector, Vector AL,
                                String xName, String xTitle, String yTitle, int sp) {

        //-- check whether there is at least one series to get a timescale
        //-- in x direction
        if (data.isEmpty()) {
            return;
        }

        ResourceBundle();

        seasonalPeriods = sp;
        // get data view for observed data
        chartDataView = getDataView(0);

        // create chart data structure for observed data
        chartData = new IDMChartData(0);

        // if conf values have been calculated then add 1 model for conf-values
        if (((Vector) ForecastVector.elementAt(0)).size() > 0) {
            for (int j = 0; j < data.size() - 1; j++) {
                chartData.addRow((Vector) ((Vector) data.elementAt(j)).clone());
            }
            chartData.sortDownToUp();
            chartData.addRow(new Vector());
        } else {
            for (int j = 0; j < data.size(); j++) {
                chartData.addRow((Vector) ((Vector) data.elementAt(j)).clone());
            }
            chartData.sortDownToUp();
        }
        chartData.setName(xName);

        // add chart data structure to observed data view
        chartDataView.setDataSource(chartData);
        chartDataView.setChartType(0);

        // create data view 1 for forecast values
        forecastDataView = addDataView(1);
        // create chart data structure 1 for forecast values
        forecastData = new IDMChartData(1);
        // fill data structure 1 with forecast values
        for (int j = 0; j < ForecastVector.size(); j++) {
            // Rows are cloned so that sorting and later chart changes do not alter the caller's
            // vectors.
            forecastData.addRow((Vector) ((Vector) ForecastVector.
                                          elementAt(j)).clone());
        }
        forecastData.sortDownToUp();
        // add data structure 1 to forecast data view
        forecastDataView.setDataSource(forecastData);
        // set type for forecast data view
        forecastDataView.setChartType(0);

        // set a name for the x-axis
        ChartRegion xAxis = (ChartRegion) chartDataView.getXAxis();
        xAxis.setName(xTitle);

        // set title for x-axis
        JCAxisTitle title = new JCAxisTitle(xTitle);
        chartDataView.getXAxis().setTitle(title);

        // set footer for y-axis name
        ((ChartRegion) getFooter()).setIsShowing(true);

        // Set footer name
        getFooter().getLabel().
            setText(iv_ResourceBundle.getString("Y-Axis") + ": " + yTitle);

        getFooter().getLabel().setAdjust(0);

        ((ChartRegion) getFooter()).setForeground(Color.blue);

        // set line and symbol colors for observed data
        chartDataView.getChartStyle(0).setLineColor(Color.blue);
        chartDataView.getChartStyle(0).setSymbolColor(Color.blue);

        // set line and symbol colors for first calculation method
        if (chartDataView.getNumSeries() > 1) {
            chartDataView.getChartStyle(1).setLineColor(Color.green);
            chartDataView.getChartStyle(1).setSymbolColor(Color.green);
        }

        // set line and symbol colors for second calculation method
        if (chartDataView.getNumSeries() > 2) {
            chartDataView.getChartStyle(2).setLineColor(Color.yellow);
            chartDataView.getChartStyle(2).setSymbolColor(Color.yellow);
            chartDataView.getChartStyle(2).setSymbolShape(2);
        }

        // set line and symbol colors for forecast data
        forecastDataView.getChartStyle(0).setLineColor(Color.yellow);
        forecastDataView.getChartStyle(0).setSymbolColor(Color.yellow);
        forecastDataView.getChartStyle(0).setSymbolShape(2);
        forecastDataView.getChartStyle(0).setLinePattern(3);

        // Remove forecast series names from the chart
        forecastDataView.setName("");
        forecastDataView.setIsShowingInLegend(false);
        chartDataView.setName("");

        // write labels for the series
        if (!AL.isEmpty()) {
            for (int j = 0; j < chartDataView.getNumSeries(); j++) {
                // AL may be shorter than the series count; the series past its end keep their
                // default labels.
                if (j < AL.size())
                    chartDataView.getSeries(j).setLabel((String) AL.elementAt(j));
            }
        }

        // show grid lines per seasonal period if they are far enough apart
        if (seasonalPeriods > 0) {
            // Range of the first data row, which is taken as the x values and expected to hold
            // Doubles in ascending order.
            double range = (Double) ( ( (Vector) data.elementAt(0)).
                                      lastElement()) -
                (Double) ( ( (Vector) data.elementAt(0)).firstElement());
            // Rough pixel width of one seasonal period: screen width times 3/4 times 0.666,
            // divided by the number of periods. For example, on a 1200 pixel screen with range 120
            // and period 12 this is 599.4 / 10, about 60 px, so grid lines are drawn.
            double gap = Toolkit.getDefaultToolkit().getScreenSize().width *
                3.0 / 4.0 * 0.666 / (range / seasonalPeriods);
            if (gap > MINIMUM_GAP) {
                chartDataView.getXAxis().setGridSpacing(seasonalPeriods);
                chartDataView.getXAxis().setGridIsShowing(true);
                chartDataView.getXAxis().getGridStyle().getLineStyle().setColor(
                    Color.white);
            }
        }

        // show legend
        chartDataView.setIsShowingInLegend(true);
        ((ChartRegion) getLegend()).setIsShowing(true);
        ((ChartRegion) getLegend()).setBorderType(6);
        ((ChartRegion) getLegend()).setBorderWidth(2);

        // set header with name

        ((ChartRegion) getHeader()).setIsShowing(true);

        // The header shows xName, which was set as the chart data name above.
        getHeader().getLabel().setText(chartData.getName());
        ((ChartRegion) getHeader().getLabel()).setBorderType(1);
        ((ChartRegion) getHeader().getLabel()).setBorderWidth(2);

        ((ChartRegion) getHeader()).setForeground(Color.blue);

    }

    private void ResourceBundle() {
        iv_ResourceBundle = new IDMResource();
        iv_ResourceBundle.ResourceBundle();
    }


}
