/*
 * Holds one start and end time, both zero until set.
 */
package system.v30;

class SchaduleTimeTable
{
	public int mStartTime;
	public int mEndTime;

	public SchaduleTimeTable()
	{
		mStartTime = 0;
		mEndTime = 0;
	}
}
