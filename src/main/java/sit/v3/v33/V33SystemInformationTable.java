/*
 * Extends the v3.2 system information table with a PPPoE table. The setter stores a clone of its
 * argument and the getter returns a clone, so callers never hold the stored object.
 */
package sit.v3.v33;

import sit.v3.NwgDefine;
import sit.v3.PppoeTable;
import sit.v3.v32.V32SystemInformationTable;

public class V33SystemInformationTable extends V32SystemInformationTable implements NwgDefine
{
	// PPPoE設定
	private PppoeTable mPppoeTable;

	// コンストラクタ
	public V33SystemInformationTable()
	{
		mPppoeTable = new PppoeTable();
	}


	//複製用メソッド
	public Object clone() throws CloneNotSupportedException
	{
		V33SystemInformationTable ret = (V33SystemInformationTable)super.clone();
		// Replaces the reference that super.clone shares with the original by a separate copy.
		ret.mPppoeTable = (PppoeTable)mPppoeTable.clone();
		return ret;
	}


	public void setPppoeTable(PppoeTable pppoeTable)
	{
		try
		{
			mPppoeTable = (PppoeTable)pppoeTable.clone();
		}
		catch (CloneNotSupportedException e)
		{
			mPppoeTable = null;
		}
	}

	public PppoeTable getPppoeTable()
	{
		try
		{
			return (PppoeTable)mPppoeTable.clone();
		}
		catch (CloneNotSupportedException e)
		{
			return null;
		}
	}

}
