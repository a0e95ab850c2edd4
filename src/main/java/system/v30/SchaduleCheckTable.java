/*
 * Holds a fixed number of time tables, each created empty at construction, with an order flag that
 * starts true.
 */
package system.v30;

class SchaduleCheckTable
{
	public boolean mOrderFlag;
	public int mTableNumber;
	SchaduleTimeTable mTimeTable[];

	public SchaduleCheckTable( int tablenumber )
	{
		int i;

		mTimeTable = new SchaduleTimeTable[tablenumber];
		for ( i = 0; i < tablenumber; i++ )
		{
			mTimeTable[i] = new SchaduleTimeTable();
		}
		mTableNumber = tablenumber;
		mOrderFlag = true;
	}
}
