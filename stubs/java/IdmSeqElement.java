// Stand-in for the mining server's client API (IdmSeqElement): one step of a sequence, as the sequence panels read and write it; see stubs/README.md.
public class IdmSeqElement implements java.io.Serializable {
	public IDMSettings ivSettingsObject;
	public boolean ivEnableForStart;
	public IdmSeqElement() {}
}
