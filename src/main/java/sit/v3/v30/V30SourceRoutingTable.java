/*
 * Holds a fixed table of source routes with flags, a metric and a used-entry count. The
 * constructor fills all MAX_SOURCE_ROUTE_ENTRY (16) slots, and clone builds a fresh 16-slot array
 * and clones each entry, so the copy does not share the array.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;
import sit.v3.SourceRouteTable;

/**
 * V3.0 Source Routing Table class
 */

public class V30SourceRoutingTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public short					mUse;
	public byte					mMetric;                        
	public byte					mReserved;                      
	public short					mDefaultOutputPortFlag;         
	/**
	 * Neither loop reads this count; both walk all 16 slots.
	 */
	public short					mEntryCount;        			
	public SourceRouteTable[]	mRoute;                        	// ルーティングテーブル情報

	/**
	 * Constructor
	 *
	 */
	public V30SourceRoutingTable(){
		mRoute = new SourceRouteTable[V30NwgDefine.MAX_SOURCE_ROUTE_ENTRY];
		
		for(int i=0;i<V30NwgDefine.MAX_SOURCE_ROUTE_ENTRY;i++){
			mRoute[i] = new SourceRouteTable();
		}
	}

	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30SourceRoutingTable cloneData;

		cloneData = (V30SourceRoutingTable)super.clone();
		cloneData.mRoute 	= new SourceRouteTable[ V30NwgDefine.MAX_SOURCE_ROUTE_ENTRY] ;

		// Calls clone on every slot, so each slot must be non-null, as the constructor leaves
		// them.
		for ( int i = 0;  i < V30NwgDefine.MAX_SOURCE_ROUTE_ENTRY;  i++ )  {
			cloneData.mRoute[i] = (SourceRouteTable)this.mRoute[i].clone();
		}

		return cloneData;
	}
}
