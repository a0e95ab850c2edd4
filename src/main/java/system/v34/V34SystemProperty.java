package system.v34;

import system.v33.V33SystemProperty;

//---------------------------------------------------------------------------
// 機　能       システム設定 (V3.4)
//---------------------------------------------------------------------------
public class V34SystemProperty extends V33SystemProperty
{
	/**
	Newest 3.4 firmware version.
	*/
	public static int getV34LatestFwVersion()
	{
		return iLATEST_FW_VERSION;
	}

	/**
	The supported OEM code list.
	*/
	public static short[] getSupportOemCode()
	{
		return mSupportOemCode;
	}

	/**
	Is the V.COM connect mode available? Only 3.4 or later firmware on OEM code 1
	(the same rule as P0000V34.isVcomSupport).
	*/
	public static boolean isVComSupport(int version, short oemCode)
	{
		return ( 0x34 <= ( ( version >> 16 ) & 0xFFFF ) && 1 == oemCode );
	}
}
