/*
 * Adds the newest 3.1 firmware version to the static system settings inherited from V3.0.
 */
package system.v31;

import system.v30.V30SystemProperty;

//---------------------------------------------------------------------------
// 機　能       システム設定 (V3.1)
//---------------------------------------------------------------------------
public class V31SystemProperty extends V30SystemProperty
{
	/**
	Newest 3.1 firmware version.
	*/
	public static int getV31LatestFwVersion()
	{
		// selectMostSuitableSupportFwVersion maps this to the 0x00310000 table entry.
		return 0x00310100;
	}
}
