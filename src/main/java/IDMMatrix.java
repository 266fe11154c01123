/**
 * Matrix Object for Class Results
 *
 */

class IDMMatrix {

        private double [][] pivMatrix;
        private int maxX;
        private int maxY;

/** contructor */
IDMMatrix(int MaxX, int MaxY) { 

        super();
      	pivMatrix = new double[MaxX][MaxY];
        maxX = MaxX;
        maxY = MaxY;
}

public void setValue(int x, int y, double value) {

        // Writes at or beyond maxX or maxY are dropped, and only the limits are printed.
        if ((x < maxX) && (y < maxY)) {
                pivMatrix[x][y] = value;

        } else {

            System.out.println("MATRIX: Out of BOUNDS");
            System.out.println("MaxX = " + Integer.toString(maxX));
            System.out.println("MaxY = " + Integer.toString(maxY));

        }
}

public double getValue(int x, int y) {

        // Reads at or beyond the limits return the fixed value 66666.66666 instead of throwing, so
        // callers cannot tell it apart from a stored value equal to it.
        if ((x < maxX) && (y < maxY))
                return pivMatrix[x][y];
        else
                return 66666.66666;
}

}
