package system;

public final class NwgPageException extends java.lang.Exception
{
	int mNumber;
	int mPage;
	
	/*
	Standard Constructer.
	Only Error number
	Usually, use this
	*/
	public NwgPageException(int iNumber) {
		mNumber = iNumber;
		// 9901 is the error page used when the caller names none.
		mPage = 9901;
	}

	/*
	Constructer with error number and 
	Error page number
	*/
	public NwgPageException(int iNumber, int iPage) {
		mNumber = iNumber;
		mPage = iPage;
	}

	/*
	Return error number 
	*/
	public int getNumber() {
		return mNumber;
	}

	/*
	Return error page
	*/
	public int getPage() {
		return mPage;
	}
}
