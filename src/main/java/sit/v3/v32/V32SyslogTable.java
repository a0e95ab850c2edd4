/*
 * Adds a reserved short and a reserved byte to the inherited syslog table. Both are primitives, so
 * the inherited clone copies them.
 */
package sit.v3.v32;

import sit.v3.v30.V30SyslogTable;

/**
 * 3.2SIT(スタンダード) 「シスログ」の構造体クラス
 */
public class V32SyslogTable extends V30SyslogTable implements Cloneable {
	public short mReserved1;					// 予備

	public byte mReserved2;						// 予備

	/**
	 * 構築子
	 */
	public V32SyslogTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32SyslogTable ret = (V32SyslogTable) super.clone();
		return ret;
	}
}
