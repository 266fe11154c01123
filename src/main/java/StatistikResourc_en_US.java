/*
 * Supplies the English (United States) texts of a statistics viewer as a list resource bundle:
 * menu and dialog labels, messages for a file that cannot be read as a result, and headings and
 * column titles for factor analysis, principal component analysis, linear and stepwise polynomial
 * regression, curve fitting and forecasting, cross and autocorrelation, correlation matrices,
 * reports and print preview. ResourceBundle.getBundle finds this class when asked for the base
 * name StatistikResourc with the en_US locale, and then reads the key and text pairs that
 * getContents returns.
 */
import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written; getString, getObject and
 * getKeys are inherited and work on the pairs it returns. A key that is not in the table makes
 * getString throw MissingResourceException once any parent bundles have been searched too.
 */
public class StatistikResourc_en_US extends ListResourceBundle {
  /**
   * Returns the shared static array itself rather than a copy, so a caller that writes into it
   * changes the table that later calls return.
   */
  public Object[][] getContents() {
    // Several keys occur twice, such as "Difference", "Proportion", "Cumulative", "Principal
    // Attributes" and "Correlation Coefficients of Variables"; both copies hold the same text, so
    // a lookup gives the same result whichever copy the bundle keeps.
    return contents;
  }

  /**
   * Each inner array is one pair, lookup key first and displayed text second. For nearly every
   * pair the text equals the key, so the English screens show the key strings unchanged; two pairs
   * differ, mapping "Report..." to "Report" and "Print Preview..." to "Print Preview", so an item
   * looked up with the ellipsis key is shown without it. Keys are case-sensitive, so "Structure of
   * Factors" and "Structure of factors" are separate entries. Keys such as "Factor Analysis - "
   * and "lag = " keep their trailing space, which comes back in the text for callers to join with
   * a name or number.
   */
  static final Object[][] contents = {
      {
      "File", "File"}, {
      "Print...", "Print..."}, {
      "Save As...", "Save As..."}, {
      "Save As", "Save As"},
      {
      "Close", "Close"}, {
      "Help", "Help"}, {
      "About", "About"}, {
      "Open...", "Open..."}, {
      "Exit", "Exit"},
      {
      "View", "View"}, {
      "Edit", "Edit"}, {
      "Copy", "Copy"}, {
      "Export...", "Export..."}, {
      "Open", "Open"}, {
      "Save", "Save"},
      {
      "Warning", "Warning"}, {
      "Error", "Error"}, {
      "OK", "OK"}, {
      "Cancel", "Cancel"},
      {
      "Export to CSF", "Export to CSF"}, {
      "Zoom menu", "Zoom menu"},
      {
      "Zoom in", "Zoom in"}, {
      "Zoom out", "Zoom out"}, {
      "The selected file", "The selected file"},
      {
      "does not contain a valid statistics result.",
      "does not contain a valid statistics result."}, {
      "Possible reasons:", "Possible reasons:"}, {
      "File permissions don't allow access.",
      "File permissions don't allow access."},
      {
      "File does not exist.", "File does not exist."}, {
      "File is not of type statistic-result.",
      "File is not of type statistic-result."}, {
      "Source", "Source"},
      {
      "Input Variables", "Input Variables"}, {
      "Correlation Coefficients of Variables",
      "Correlation Coefficients of Variables"},
      {
      "Covariance of Variables", "Covariance of Variables"}, {
      "Eigenvalues of the Correlation Matrix",
      "Eigenvalues of the Correlation Matrix"}, {
      "Factors", "Factors"},
      {
      "Percentage of Factors",
      "Percentage of Factors"}, {
      "Eigenvectors of Factors in the Variable Space",
      "Eigenvectors of Factors in the Variable Space"},
      {
      "Factor Loadings in the Variable Space",
      "Factor Loadings in the Variable Space"}, {
      "Communalities (cos square) of Variables",
      "Communalities (cos square) of Variables"},
      {
      "Rotation", "Rotation"}, {
      "Iterations of Rotation", "Iterations of Rotation"},
      {
      "Rotated Factor Loadings in the Variable Space",
      "Rotated Factor Loadings in the Variable Space"},
      {
      "Percentage of Variance for each Factor",
      "Percentage of Variance for each Factor"},
      {
      "Communalities (cos square) of Variables",
      "Communalities (cos square) of Variables"},
      {
      "Regression Coefficients Variable to Factor",
      "Regression Coefficients Variable to Factor"},
      {
      "Structure of Factors", "Structure of Factors"},
      {
      "Sorted Factor Loading", "Sorted Factor Loading"}, {
      "Rearranged Correlation Matrix", "Rearranged Correlation Matrix"}, {
      "Result of Factor Analysis", "Result of Factor Analysis"}, {
      "Factor Analysis - ", "Factor Analysis - "}, {
      "Regression coefficient variable to factor",
      "Regression coefficient variable to factor"}, {
      "Structure of factors", "Structure of factors"},
      {
      "NO CHANGE DIAGONAL", "NO CHANGE DIAGONAL"},
      {
      "SQUARED MULTIPLE CORRELATION COEFFICIENT",
      "SQUARED MULTIPLE CORRELATION COEFFICIENT"}, {
      "MAXIMUM ABSOLUTE ROW VALUE", "MAXIMUM ABSOLUTE ROW VALUE"}, {
      "Variable", "Variable"}, {
      "Eigenvalue", "Eigenvalue"}, {
      "Number of Factors extracted =",
      "Number of Factors extracted ="}, {
      "Factor", "Factor"}, {
      "Percentage", "Percentage"}, {
      "Cumulative", "Cumulative"}, {
      "Proportion", "Proportion"}, {
      "Communality", "Communality"}, {
      "Iteration", "Iteration"}, {
      "Variance", "Variance"}, {
      "NO ROTATION", "NO ROTATION"}, {
      "VARIMAX ROTATION", "VARIMAX ROTATION"}, {
      "QUARTIMAX ROTATION", "QUARTIMAX ROTATION"}, {
      "Percentage of Variance", "Percentage of Variance"}, {
      "Original", "Original"}, {
      "Final", "Final"}, {
      "Difference", "Difference"}, {
      "Loading", "Loading"},
      {
      "Rotated  Factor  Matrix  for  Variables  and  Factors",
      "Rotated  Factor  Matrix  for  Variables  and  Factors"}, {
      "Table", "Table"},
      {
      "Chart", "Chart"}, {
      "3D Chart", "3D Chart"}, {
      "Rearranged Correlation Matrix (Percentages)",
      "Rearranged Correlation Matrix (Percentages)"},
      {
      "(Leading diagonal: Most correlated factor)",
      "(Leading diagonal: Most correlated factor)"}, {
      "Residual variance",
      "Residual variance"}, {
      "Eigenvector", "Eigenvector"}, {
      "Cross Correlation", "Cross Correlation"}, {
      "Cross Correlation - ", "Cross Correlation - "}, {
      "Variable1", "Variable1"}, {
      "Variable2", "Variable2"}, {
      "Number of observations", "Number of observations"}, {
      "Approximate standard error", "Approximate standard error"}, {
      "Maximum lag", "Maximum lag"}, {
      "Lag", "Lag"}, {
      "Left correlation", "Left correlation"}, {
      "Right correlation", "Right correlation"}, {
      "Result of principal component analysis",
      "Result of principal component analysis"},
      {
      "Principal Component Analysis - ",
      "Principal Component Analysis - "}, {
      "Variable Name", "Variable Name"}, {
      "Correlation Coefficients of Variables",
      "Correlation Coefficients of Variables"},
      {
      "Principal Attributes", "Principal Attributes"}, {
      "Eigenvectors", "Eigenvectors"}, {
      "Eigen Value", "Eigen Value"}, {
      "Difference", "Difference"}, {
      "Proportion", "Proportion"}, {
      "Cumulative", "Cumulative"}, {
      "Principal Component Analysis",
      "Principal Component Analysis"}, {
      "Variable Correlation", "Variable Correlation"}, {
      "Principal Attributes", "Principal Attributes"},
      {
      "X-Axis", "X-Axis"}, {
      "Y-Axis", "Y-Axis"}, {
      "Select all", "Select all"},
      {
      "Deselect all", "Deselect all"}, {
      "Labels", "Labels"}, {
      "Result of stepwise polynomial regression",
      "Result of stepwise polynomial regression"},
      {
      "Stepwise Polynomial Regression - ",
      "Stepwise Polynomial Regression - "}, {
      "Stepwise Polynomial Regression Table",
      "Stepwise Polynomial Regression Table"}, {
      "Stepwise Polynomial Regression Anova",
      "Stepwise Polynomial Regression Anova"}, {
      "Result of linear regression",
      "Result of linear regression"}, {
      "Linear Regression - ", "Linear Regression - "},
      {
      "Regression Table", "Regression Table"}, {
      "Regression Anova", "Regression Anova"}, {
      "Dependent Variable Name", "Dependent Variable Name"}, {
      "R-Squared", "R-Squared"}, {
      "Standard Error", "Standard Error"}, {
      "Coefficient", "Coefficient"},
      {
      "Std. Error", "Std. Error"}, {
      "Beta Coefficient", "Beta Coefficient"}, {
      "FValue", "FValue"}, {
      "Probability > F", "Probability > F"}, {
      "Source of Variation", "Source of Variation"}, {
      "Degree of Freedom", "Degree of Freedom"}, {
      "Sum of Squares", "Sum of Squares"}, {
      "Mean Squares", "Mean Squares"}, {
      "Regression", "Regression"}, {
      "Residual", "Residual"}, {
      "Total", "Total"}, {
      "Constant", "Constant"}, {
      "Linear Regression Fitting", "Linear Regression Fitting"}, {
      "Durbin-Watson Statistic", "Durbin-Watson Statistic"}, {
      "Forced through origin", "Forced through origin"}, {
      "Not constrained", "Not constrained"}, {
      "X-intercept of equation", "X-intercept of equation"}, {
      "Model Quality Chart", "Model Quality Chart"}, {
      "Model Quality", "Model Quality"}, {
      "Fitting Chart", "Fitting Chart"}, {
      "Fitting Table", "Fitting Table"},
      {
      "Residual Chart", "Residual Chart"}, {
      "Observation", "Observation"}, {
      "Value Fitting", "Value Fitting"}, {
      "Actual Values", "Actual Values"}, {
      "Time Series", "Time Series"}, {
      "Observed Value", "Observed Value"},
      {
      "Result of univariate curve fitting",
      "Result of univariate curve fitting"}, {
      "Univariate Curve Fitting - ", "Univariate Curve Fitting - "},
      {
      "Univariate Curve Fitting", "Univariate Curve Fitting"}, {
      "Correlation", "Correlation"}, {
      "Residual standard deviation",
      "Residual standard deviation"}, {
      "Seasonal Periods", "Seasonal Periods"}, {
      "Number of forecast periods", "Number of forecast periods"}, {
      "Selected curve type", "Selected curve type"}, {
      "Equation", "Equation"}, {
      "polynomial", "polynomial"}, {
      "linear", "linear"}, {
      "exponential", "exponential"}, {
      "power", "power"},
      {
      "hyperbola", "hyperbola"}, {
      "reciprocal", "reciprocal"}, {
      "rational", "rational"},
      {
      "Forecast", "Forecast"}, {
      "Fitting & Forecast Chart", "Fitting & Forecast Chart"}, {
      "Season", "Season"}, {
      "Forecast Table", "Forecast Table"},
      {
      "The result file doesn't contain forecast data although a forecast is specified!",
      "The result file doesn't contain forecast data although a forecast is specified!"}, {
      "Autocorrelation", "Autocorrelation"}, {
      "lag = ", "lag = "},
      {
      " - Fitted curve without seasonal trends",
      " - Fitted curve without seasonal trends"}, {
      "Fitted curve without seasonal trends:",
      "Fitted curve without seasonal trends:"}, {
      "Correlation Matrices", "Correlation Matrices"},
      {
      "Correlation Matrices - ", "Correlation Matrices - "}, {
      "Covariance matrix", "Covariance matrix"}, {
      "Correlation coefficient matrix", "Correlation coefficient matrix"},
      {
      "Rank correlation coefficient matrix",
      "Rank correlation coefficient matrix"}, {
      "Statistics Printout", "Statistics Printout"}, {
      "Report...", "Report"},
      {
      "Select Report Contents", "Select Report Contents"}, {
      "Print Preview...", "Print Preview"}, {
      "Print Preview", "Print Preview"}, {
      "First", "First"}, {
      "Previous", "Previous"}, {
      "Next", "Next"}, {
      "Last", "Last"}, {
      "Print", "Print"},
      {
      "Print All", "Print All"}, {
      "Page", "Page"}, {
      "of", "of"}};
}
