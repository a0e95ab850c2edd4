package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NonActiveTimeOutTable;
import sit.v3.NwgDefine;

/**
 * V3.0 Scheduling Entry class
 */

public class V30SchedulingEntry implements NwgDefine, java.lang.Cloneable, Serializable {
	public byte					mSioPortFlag;             						//SIO Port Flag
	public byte					mEntryKind; 
	public int						mStartTime;	
	public int						mEndTime;						
	public short					mUseMultiAccountNumber;							//Multi Account Number
	public NonActiveTimeOutTable	mNonActiveTimeOutTable;							//NonActiveTimeOut
	public byte					mDisconnectFlag;        						//Disconnect Flag
	public byte					mEntryNumber; 									//Entry Number

	/**
	 * Constructor
	 *
	 */
	public V30SchedulingEntry(){
		// The timeout table is created here because clone calls clone on it.
		mNonActiveTimeOutTable	= new NonActiveTimeOutTable();
	}

	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30SchedulingEntry cloneData;

		// The port flag, kind, times and account number are primitives copied by super.clone; only
		// the timeout table needs a separate clone.
		cloneData = (V30SchedulingEntry)super.clone();

		cloneData.mNonActiveTimeOutTable = (NonActiveTimeOutTable)this.mNonActiveTimeOutTable.clone();

		return cloneData;
	}
}
