/*
 * Extends the V3.2 SIO table structure with one public int, mSupportConnectMode; clone simply
 * returns the inherited copy.
 */
package sit.v3.v34;

import sit.v3.v32.V32SioTable;

/**
 * MDMのSIOTABLEの構造体クラス。
 */
public class V34SioTable extends V32SioTable implements Cloneable {
	//sit.v3.v32.V32SioTableクラスからの派生
	
	public int mSupportConnectMode;

	/**
	 * インスタンスのclone
	 */
	public Object clone() throws CloneNotSupportedException {
		return  super.clone();
	}
}
