class IDMStatLinRegANOVA {
    // Part of the regression ANOVA table
    // with the regression values
    // see also the explanation found in class IDMStatLinRegAnalysis
    // the degrees of freedom is the number of variables for a
    // linear regression and
    // the mean squares is the sum of squares divided by the degrees of freedom
    //
    // the other 2 values are only filled if the linRegSignificanceFTests
    // are calulated, otherwise they are zero filled
    // the fValue is the mean squares (for the regression values, see above)
    // divided by the mean squares (for the residual values, see below) and
    // the fProbability is the probability for the fValue to test the 
    // significance of the linear regression
    class Regression extends Residual {
        public double fValue;
        public double fProbability;
        Regression(double deg, double sum, double mean,
                   double fVal, double fProb) {
            super(deg, sum, mean);
            fValue = fVal;
            fProbability = fProb;
        }

        public String toString() {
            String res = new String(super.toString());
            res += new String("          fValue       <" + fValue +
                              ">\n");
            res += new String("          fProbability <" + fProbability +
                              ">\n");
            return res;
        }

    }

    // Part of the regression ANOVA table
    // with the residual values
    // see also the explanation found in class IDMStatLinRegAnalysis
    // the degrees of freedom is the number of rows -1 (mean approach)
    // minus the number of variables for a multiple regression
    // minus 1 (the intercept values)
    // (number of rows -1 is the degrees of freedom of the total values)
    // and
    // the mean squares is the sum of squares divided by the degrees of freedom
    class Residual extends Total {
        public double meanSquares;
        Residual(double deg, double sum, double mean) {
            super(deg, sum);
            meanSquares = mean;
        }

        public String toString() {
            String res = new String(super.toString());
            res += new String("          meanSquares  <" + meanSquares +
                              ">\n");
            return res;
        }

    }

    // Part of the regression ANOVA table
    // with the total values
    // see also the explanation found in class IDMStatLinRegAnalysis
    // the degrees of freedom is the number of rows -1 (mean approach)
    // and
    // the sum of squares  is the sum of the squares defined as (x - meanX)**2
    // (x - meanX)**2 is in the code called "square"
    class Total {
        public double degreeOfFreedom;
        public double sumOfSquares;
        Total(double deg, double sum) {
            degreeOfFreedom = deg;
            sumOfSquares = sum;
        }

        public String toString() {
            // super.toString() is Object's default class@hash text.
            String res = new String(super.toString() + "\n");
            res += new String("          degOfFreedom <" + degreeOfFreedom +
                              ">\n");
            res += new String("          sumOfSquares <" + sumOfSquares +
                              ">\n");
            return res;
        }

    }

    Regression regression;
    Residual residual;
    Total total;

    Regression getRegression() {
        return regression;
    }

    /**
     * Copies the values into caller-supplied holders. Throws a NullPointerException if regression
     * was never set.
     */
    void getRegression(IdmStatDouble deg, IdmStatDouble sum,
                       IdmStatDouble mean,
                       IdmStatDouble fVal, IdmStatDouble fProb) {
        deg.ivValue = getRegression().degreeOfFreedom;
        sum.ivValue = getRegression().sumOfSquares;
        mean.ivValue = getRegression().meanSquares;
        fVal.ivValue = getRegression().fValue;
        fProb.ivValue = getRegression().fProbability;
    }

    /**
     * The setters are private and nothing shown calls them, so the getters return null unless the
     * fields are set elsewhere inside this class.
     */
    private void setRegression(Regression reg) {
        regression = reg;
    }

    private void setRegression(double deg, double sum, double mean,
                               double fVal, double fProb) {
        regression = new Regression(deg, sum, mean, fVal, fProb);
    }

    Residual getResidual() {
        return residual;
    }

    void getResidual(IdmStatDouble deg, IdmStatDouble sum,
                     IdmStatDouble mean) {
        deg.ivValue = getResidual().degreeOfFreedom;
        sum.ivValue = getResidual().sumOfSquares;
        mean.ivValue = getResidual().meanSquares;
    }

    private void setResidual(Residual res) {
        residual = res;
    }

    private void setResidual(double deg, double sum, double mean) {
        residual = new Residual(deg, sum, mean);
    }

    Total getTotal() {
        return total;
    }

    void getTotal(IdmStatDouble deg, IdmStatDouble sum) {
        deg.ivValue = getTotal().degreeOfFreedom;
        sum.ivValue = getTotal().sumOfSquares;
    }

    private void setTotal(Total tot) {
        total = tot;
    }

    private void setTotal(double deg, double sum) {
        total = new Total(deg, sum);
    }

}
