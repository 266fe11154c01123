import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The statistics viewer's jobs, through its own classes. */
public class IDMStatisticsTest
{
	@Test
	public void resultTypeIsReadFromTheFile()
	{
		assertEquals(IDMStatisticsResult.IDM_CORR_MATRICES_RESULT,
			IDMStatisticsResult.getResultType("stubs/examples/correlation-matrices.txt"));
		assertEquals(IDMStatisticsResult.IDM_NO_STATISTIC_RESULT,
			IDMStatisticsResult.getResultType("pom.xml"));
		assertEquals(IDMStatisticsResult.IDM_NO_STATISTIC_RESULT,
			IDMStatisticsResult.getResultType("no/such/file"));
	}
}
