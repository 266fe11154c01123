/**
 * Pairs a lag with a probability value, both shown by toString.
 */
class IdmDurbinWatson {
    public int lag;
    public double prob;

    IdmDurbinWatson (int l, double p) {
	lag = l;
	prob = p;
    }

    public String toString () {
	return super.toString() + " lag <" + lag + "> prob <" + prob + ">";
    }
}
