package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;
import sit.v3.SchedulingEntry;

/**
 * V3.0 Schedule Table class
 */

public class V30SchedulingTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public short				mUse;								//Scheduling use
	public short				mSntpSynchronousFlag;						//SNTP Synchronous flag
	public short				mEntryCount;							//Use Entry Count
	public SchedulingEntry[] 	mEntry;								//Schedule Entry

	/**
	 * Constructor
	 *
	 */
	public V30SchedulingTable(){
		// All 40 slots are filled because clone calls clone on every slot, whatever mEntryCount
		// says.
		mEntry	= new SchedulingEntry[V30NwgDefine.MAX_SCHEDULING_ENTRY];

		for(int i=0;i<V30NwgDefine.MAX_SCHEDULING_ENTRY;i++){
			mEntry[i] = new SchedulingEntry();
		}
	}

	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30SchedulingTable cloneData;

		cloneData = (V30SchedulingTable)super.clone();

		// A new array keeps the copy's schedule entries separate from this table's entries.
		cloneData.mEntry 	= new SchedulingEntry[ V30NwgDefine.MAX_SCHEDULING_ENTRY] ;

		for ( int i = 0;  i < V30NwgDefine.MAX_SCHEDULING_ENTRY;  i++ )  {
			cloneData.mEntry[i] = (SchedulingEntry)this.mEntry[i].clone();
		}

		return cloneData;
	}
}
