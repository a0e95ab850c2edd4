package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;
import sit.v3.RasServerUserCharaTable;

/**
 * V3.0 RAS Server User Table class
 */

public class V30RasServerUserTable implements NwgDefine, java.lang.Cloneable, Serializable {
 	public short				mEntryCount;		//RasServer User Character Use Entry Count
 	public RasServerUserCharaTable[] mRasServerUserCharacter;	//RasServer User Character


	
	/**
	 * Constructor
	 *
	 */
	public V30RasServerUserTable (){
		// Every slot is filled here because clone walks all 64 slots and calls clone on each, not
		// only the first mEntryCount.
		mRasServerUserCharacter	= new RasServerUserCharaTable[V30NwgDefine.MAX_RAS_SERVER_USER_CHARACTER_ENTRY];
		
		for(int i=0;i<V30NwgDefine.MAX_RAS_SERVER_USER_CHARACTER_ENTRY;i++){
			mRasServerUserCharacter[i]			= new RasServerUserCharaTable();
		}
	}
	
	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30RasServerUserTable cloneData;

		cloneData = (V30RasServerUserTable)super.clone();
		// A new array is required; otherwise the copy keeps pointing at this object's array after
		// super.clone, and edits would show in both.
		cloneData.mRasServerUserCharacter 	= new RasServerUserCharaTable[ V30NwgDefine.MAX_RAS_SERVER_USER_CHARACTER_ENTRY] ;

		for ( int i = 0;  i < V30NwgDefine.MAX_RAS_SERVER_USER_CHARACTER_ENTRY;  i++ )  {
			cloneData.mRasServerUserCharacter[i] = (RasServerUserCharaTable)this.mRasServerUserCharacter[i].clone();
		}

		return cloneData;
	}
}
