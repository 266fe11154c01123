// Stand-in for the mining server's client API (IDMBrowseFormatKey): the key of a browse or
// export format in the tables that IDMResult fills; see stubs/README.md.
public class IDMBrowseFormatKey extends IDMBase {
	public int ivResultType;
	public int ivResultFormat;

	public IDMBrowseFormatKey(int resultType, int resultFormat) {
		ivResultType = resultType;
		ivResultFormat = resultFormat;
	}

	public boolean equals(Object o) {
		return o instanceof IDMBrowseFormatKey && ((IDMBrowseFormatKey) o).ivResultType == ivResultType
			&& ((IDMBrowseFormatKey) o).ivResultFormat == ivResultFormat;
	}

	public int hashCode() {
		return ivResultType * 31 + ivResultFormat;
	}
}
