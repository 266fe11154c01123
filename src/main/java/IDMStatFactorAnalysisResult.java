/**
 * Holds a factor analysis result whose file is read and written through a native library loaded
 * once by the static initializer. load and save pass the stored file name to the native methods
 * cppLoad and saveAs. The Java code here assigns only the file name, so the getters return the
 * five section objects and the two flags exactly as the fields stand.
 */
class IDMStatFactorAnalysisResult {

    /*----> Funktions-Deklarationen <-----*/

    /* Konstruktoren / Destruktoren */
    IDMStatFactorAnalysisResult(String Name) throws IDMException {
        resultFileName = Name;
    }  // Konstruktor#

    // Aufruf der C++-Lib-Funktion zum Laden
    // des internen Buffers aus dem Dokument
    public native void cppLoad(String tempResultFileName);

    public boolean existsFactorRotation() {
        return hasFactorRotation;
    }

    public boolean existsFactorStructure() {
        return hasFactorStructure;
    }

    // Ergebnis aus dem C++-Dokument lesen
    public void load() {
        cppLoad(resultFileName);
    }

    public native void saveAs(String tempResultFileName,
            String tempNewResultFileName);

    public void save(String newFileName) throws IDMException {
        saveAs(resultFileName, newFileName);
    }

    public IDMStatFactorInputAnalysis getInputAnalysis() {
        return inputAnalysis;
    }

    public IDMStatFactorStatistic getFactorStatistic() {
        return factorStatistic;
    }

    public IDMStatFactorRotation getFactorRotation() {
        return factorRotation;
    }

    public IDMStatFactorRegression getFactorRegression() {
        return factorRegression;
    }

    public IDMStatFactorStructure getFactorStructure() {
        return factorStructure;
    }

    // externe C++-Ressource
    static {
        // A failed library load is only reported; the class still initializes, and any later
        // native call then throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("idmstv");
        } catch (UnsatisfiedLinkError e) {
            System.out.println("Library load failure!");
        }
    }

    /*---> private; protected Attributes <---*/

    // Name des Ergebnisdokuments
    private String resultFileName;
    private IDMStatFactorStatistic factorStatistic;
    private IDMStatFactorInputAnalysis inputAnalysis;
    private IDMStatFactorRegression factorRegression;
    private IDMStatFactorRotation factorRotation;
    private IDMStatFactorStructure factorStructure;

    private boolean hasFactorRotation;
    private boolean hasFactorStructure;

}
