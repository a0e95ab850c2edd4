/*
 * Holds common system settings as public fields; clone() starts from super.clone() and gives the
 * copy new String objects for the three string fields, while the int time zone is copied by value.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;

public class V30SystemCommonTable
implements NwgDefine, Cloneable, Serializable
{
	// ＯＥＭコード
	public String mOemCode = null;

	// ファームのバージョン
	public String mVersion = null;

	// ニックネーム
	public String mNickName = null;

	// タイムゾーン
	public int mTimeZone;

	public Object clone() throws CloneNotSupportedException {
		V30SystemCommonTable work = (V30SystemCommonTable)super.clone();
		work.mOemCode = new String(mOemCode);
		work.mVersion = new String(mVersion);
		work.mNickName = new String(mNickName);
		return work;
	}

}
