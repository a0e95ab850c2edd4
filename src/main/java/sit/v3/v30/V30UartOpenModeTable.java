/*
 * Holds a speed and a mode; clone() is just the field-by-field copy from Object.clone.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;

public class V30UartOpenModeTable
implements NwgDefine, Cloneable, Serializable
{
	// ボーレートの設定
	public short mDteSpeed;

	// モード設定
	public short mMode;

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
