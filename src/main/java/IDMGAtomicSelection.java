/**
 * Holds one comparison of the form "( arg1 pred arg2 )". Each operand has an optional encoded form
 * that is set together with it, and the predicate defaults to "=". The no-argument constructor
 * fills the operands from message 6713 followed by 1 or 2. isValid requires only that both
 * operands are non-empty and ignores the encoded forms.
 */
class IDMGAtomicSelection
{
	
	protected String arg1 = new StringBuffer(String.valueOf(Idmg.getMsg(6713))).append(1).toString();
	protected String arg1Encoded;
	
	protected String pred = "=";
	
	protected String arg2 = new StringBuffer(String.valueOf(Idmg.getMsg(6713))).append(2).toString();
	protected String arg2Encoded;
	
	IDMGAtomicSelection()
	{

	}
	
	IDMGAtomicSelection(String a1, String p, String a2)
	{
		arg1 = a1; 
		pred = p;
		arg2 = a2; 
	}
	
	String printString()
	{
		return new StringBuffer( "( ").append(arg1).append(" ").append(pred).append(" ").append(arg2).append(" )").toString(); 
	}
	
	boolean isValid()
	{
		if ( (arg1.length() > 0) && (arg2.length() > 0))
		{
			return true; 
		}
		return false;
	}

	void setArg1(String value, String encoded)
	{
		arg1 = value; 
		arg1Encoded  = encoded;
	}
	
	String getArg1()
	{
		return arg1; 
	}
	
	String getArg1Encoded()
	{
		return arg1Encoded;
	}
	
	String getPred()
	{
		return pred;
	}
	
	String getArg2()
	{
		return arg2;
	}
	
	String getArg2Encoded()
	{
		return arg2Encoded;
	}

	void setArg2(String value, String encoded)
	{
		arg2 = value; 
		arg2Encoded  = encoded;
	}

	void setPredicate(String newPred)
	{
		pred = newPred; 
	}
	
}
