package sit.v3.v34;

import sit.v3.v33.V33NwgDefine;

/**
 * Nwgライブラリ定数集
 *
 */
public interface V34NwgDefine extends V33NwgDefine
{
	// 動作モード接続定数 bit定義：

	/* bit09		V_COMMAND	 */

	public static final int CONNECTMODE_BIT_VCOM	= (0x1<<9);		/*0x0200*/		// V-COMモード

}
