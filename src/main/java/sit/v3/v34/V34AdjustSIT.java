/*
 * Adjusts the serial port entries of a v3.4 or later system information table to match the model's
 * V-COM support. The table is held in sit_. The one-argument constructor adjusts at once, while
 * the no-argument one leaves sit_ null, so adjust does nothing until setSIT is called.
 */
package sit.v3.v34;

import sit.v3.NwgDefine;
import sit.v3.SioTable;
import sit.v3.SystemInformationTable;
import sit.v3.v30.V30SystemCommonTable;

import system.SystemProperty;
import system.v34.V34SystemProperty;

import util.nwg.v30.V30NwgUtl;
import util.nwg.v34.V34NwgUtl;

/**
 * バージョンに応じたSystemInformationTableの設定を行います
 *
 */
public class V34AdjustSIT extends SystemProperty implements NwgDefine
{
	protected SystemInformationTable	sit_;

	public V34AdjustSIT()
	{
		sit_ = null;
	}

	public V34AdjustSIT(SystemInformationTable sit)
	{
		sit_ = sit;
		adjust();
	}
	
	// システム情報テーブルをセットします
	public void setSIT(SystemInformationTable sit)
	{
		sit_ = sit;
	}

	// システム情報テーブルを取得します
	public SystemInformationTable getSIT()
	{
		return sit_;
	}

	// システム情報テーブルを調整します
	public void adjust()
	{
		if (null == sit_)
		{
			return;
		}
		
		V30SystemCommonTable common = sit_.getSystemCommonTable();
		adjustLow(V30NwgUtl.changeVersion(common.mVersion),
				  V30NwgUtl.changeOemCode(common.mOemCode));
	}

	// システム情報テーブルを調整します
	protected void adjustLow(int version, short oemcode)
	{
		if (V34NwgUtl.isV34(version, true) == true)
		{
			// 通信ポート
			for (int ii=0; ii<2; ii++)
			{
				SioTable sio = sit_.getSioTable(ii);
				adjustV34SioTable(sio, version, oemcode);
				sit_.setSioTable(sio, ii);
			}
		}
	}
	
	protected void adjustV34SioTable(SioTable sio, int version, short oemcode)
	{
		if (V34SystemProperty.isVComSupport(version, oemcode) == true)
		{
			sio.mSupportConnectMode |= V34NwgDefine.CONNECTMODE_BIT_VCOM;
		}
		else
		{
			// Without V-COM support the bit is cleared. For example, a supported mask of 0x203
			// becomes 0x003, since CONNECTMODE_BIT_VCOM is 0x200.
			sio.mSupportConnectMode &= ~V34NwgDefine.CONNECTMODE_BIT_VCOM;
			// This test runs before the V-COM bit is cleared from mConnectMode below, so it sees
			// the mode as stored. If the mode is unusable, the port is marked not alive and a
			// fallback mode chosen by line kind is added.
			if (V34NwgUtl.isConnectModeUnUse(sio.mConnectMode, version) == true)
			{
				sio.mAlive	= 0;
				if (5 != sio.mLineKind && 6 != sio.mLineKind
					&& 7 != sio.mLineKind)
				{
					sio.mConnectMode |= (0x1 | 0x2);
				}
				else
				{
					sio.mConnectMode |= 0x10;
				}
			}
			sio.mConnectMode &= ~V34NwgDefine.CONNECTMODE_BIT_VCOM;
		}
	}
}
