/*
 * Adds the newest 3.3 firmware version to the static system settings inherited through V3.2.
 */
package system.v33;

import system.v32.V32SystemProperty;

//---------------------------------------------------------------------------
// 機　能       システム設定 (V3.3)
//---------------------------------------------------------------------------
public class V33SystemProperty extends V32SystemProperty
{
	/**
	Newest 3.3 firmware version.
	*/
	public static int getV33LatestFwVersion()
	{
		// selectMostSuitableSupportFwVersion maps this to the 0x00330000 table entry, the highest
		// one not above it.
		return 0x00330100;
	}
}
