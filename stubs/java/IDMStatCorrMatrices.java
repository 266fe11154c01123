// Stand-in for the mining server's client API (IDMStatCorrMatrices):
// correlation matrices statistics settings; it keeps what createObject and update pass
// and gives it back through get. See stubs/README.md.
import java.util.Vector;

public class IDMStatCorrMatrices extends IDMSettings {
	Vector ivSelectedColSeq = new Vector();
	boolean ivCorrelationMatrix;
	boolean ivCovarianceMatrix;
	boolean ivRankCorrelationMatrix;

	public static int createObject(String name, IDMMiningBase miningBase, IDMData data,
			Vector selections, Vector selectedColSeq, boolean correlationMatrix,
			boolean covarianceMatrix, boolean rankCorrelationMatrix, IdmProxyRef newObject) {
		IDMStatCorrMatrices obj = new IDMStatCorrMatrices();
		obj.setData(data, selections);
		obj.ivSelectedColSeq = copy(selectedColSeq);
		obj.ivCorrelationMatrix = correlationMatrix;
		obj.ivCovarianceMatrix = covarianceMatrix;
		obj.ivRankCorrelationMatrix = rankCorrelationMatrix;
		return obj.register(miningBase, name, newObject);
	}

	public int get(IdmString name, IdmProxyRef miningBase, IdmProxyRef data, Vector selections,
			Vector selectedColSeq, IdmBoolean correlationMatrix, IdmBoolean covarianceMatrix,
			IdmBoolean rankCorrelationMatrix) {
		getData(name, miningBase, data, selections);
		fill(selectedColSeq, ivSelectedColSeq);
		correlationMatrix.ivValue = ivCorrelationMatrix;
		covarianceMatrix.ivValue = ivCovarianceMatrix;
		rankCorrelationMatrix.ivValue = ivRankCorrelationMatrix;
		return 0;
	}

	public int update(String name, IDMData data, Vector selections, Vector selectedColSeq,
			boolean correlationMatrix, boolean covarianceMatrix, boolean rankCorrelationMatrix) {
		int rc = rename(name);
		if (rc != 0)
			return rc;
		setData(data, selections);
		ivSelectedColSeq = copy(selectedColSeq);
		ivCorrelationMatrix = correlationMatrix;
		ivCovarianceMatrix = covarianceMatrix;
		ivRankCorrelationMatrix = rankCorrelationMatrix;
		touch();
		return 0;
	}

	int resultType() {
		// The result type is fixed. A run writes only the text account of the settings, not the
		// matrices the server computes.
		return 22;
	}
}
