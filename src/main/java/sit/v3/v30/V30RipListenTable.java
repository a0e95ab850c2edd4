package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;
import sit.v3.RipRouterEntry;

/**
 * V3.0 RIP Listen Table class
 */

public class V30RipListenTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public short				mUse;											// Use
	public short				mFlag;										// Flag
	public short				mEntryCount;									// Listen router entry
	/**
	 * The array is allocated at field initialization and filled in the constructor, so all
	 * MAX_RIP_LISTEN_COUNT slots hold an entry when clone iterates them.
	 */
	public RipRouterEntry[]	mRouter = new RipRouterEntry[V30NwgDefine.MAX_RIP_LISTEN_COUNT];		// RIP Router

	/**
	 * Constructor
	 *
	 */
	public V30RipListenTable(){
		for(int i=0;i<V30NwgDefine.MAX_RIP_LISTEN_COUNT;i++){
			mRouter[i] = new RipRouterEntry();
		}
	}

	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30RipListenTable cloneData;

		cloneData = (V30RipListenTable)super.clone();

		// Without a new array the copy would share router slots with this object.
		cloneData.mRouter	= new RipRouterEntry[ V30NwgDefine.MAX_RIP_LISTEN_COUNT] ;

		for ( int i = 0;  i < V30NwgDefine.MAX_RIP_LISTEN_COUNT;  i++ )  {
			cloneData.mRouter[i] = (RipRouterEntry)this.mRouter[i].clone();
		}

		return cloneData;
	}
}
