package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;
import sit.v3.RouteTable;

/**
 * V3.0 Sio Static Routing Table class
 */

public class V30SioStaticRoutingTable implements NwgDefine, java.lang.Cloneable, Serializable {
	public short	 		mDefaultGatewayFlag;		//Default Gateway Flag
	public short	 		mUserSpecifyDefaultGatewayFlag;	//User Specify Default Gateway Flag
	public RouteTable		mDefaultRoute;			//Default Route Table

	public short	 		mEntryCount;
	public RouteTable[]		mRoute;			//Route Table

	
	/**
	 * Constructor
	 *
	 */
	public V30SioStaticRoutingTable (){
		// The default route and all 8 route slots are created here because clone calls clone on
		// each one.
		mDefaultRoute		= new RouteTable();
		mRoute				= new RouteTable[V30NwgDefine.MAX_SIO_ROUTING_TABLE_ENTRY];
		
		for(int i=0;i<V30NwgDefine.MAX_SIO_ROUTING_TABLE_ENTRY;i++){
			mRoute[i]		= new RouteTable();
		}
	}
	
	/**
	 * Clone this object.
	 * @return-> Copy of this Object.
	 */
	public Object clone() throws CloneNotSupportedException{
		V30SioStaticRoutingTable cloneData;

		// The default route and the route array are both replaced, so the copy shares no route
		// entry with this table; the flags and mEntryCount come from super.clone.
		cloneData = (V30SioStaticRoutingTable)super.clone();
		cloneData.mDefaultRoute			= (RouteTable)this.mDefaultRoute.clone();
		cloneData.mRoute 			= new RouteTable[ V30NwgDefine.MAX_SIO_ROUTING_TABLE_ENTRY] ;

		for ( int i = 0;  i < V30NwgDefine.MAX_SIO_ROUTING_TABLE_ENTRY;  i++ )  {
			cloneData.mRoute[i] = (RouteTable)this.mRoute[i].clone();
		}

		return cloneData;
	}
}
