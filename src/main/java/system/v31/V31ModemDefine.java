/*
 * Adds version 3.1 modem constants: four volume levels numbered 0 to 3, the command text that
 * selects each level, and display labels for more modem and TA types. A full volume command is
 * sVOLUME_BUILD_IN_COMMAND followed by one level suffix, so LOW becomes ATM1L1. V31NwgModemInf
 * builds, searches and replaces these strings and maps each one back to its iVOLUME_ number.
 */
package system.v31;

import system.v30.V30ModemDefine;

/**
 * Modemに関する情報Interface（TAの情報等も含む）
 *
 */
public interface V31ModemDefine extends V30ModemDefine {
	//---------------------------------------------------------------------------------
	// BuildInModemボリューム設定コマンド
	//---------------------------------------------------------------------------------
	public static final int iVOLUME_MUTE   = 0;	//BuildInModemボリュームミュート
	public static final int iVOLUME_LOW    = 1;  //BuildInModemボリュームLOW
	public static final int iVOLUME_MIDDLE = 2;  //BuildInModemボリュームMIDDLE
	public static final int iVOLUME_HIGH   = 3;  //BuildInModemボリュームHIGH
	/**
	 * Each volume pattern that isModemVolume and SetVolume search for is this prefix joined
	 * directly to one of the suffixes below.
	 */
	public static final String sVOLUME_BUILD_IN_COMMAND = "ATM";	//BuildInModemボリューム設定情報 BuildInModem毎固有
	public static final String sVOLUME_COMMAND_MUTE		= "0";		//BuildInModemボリュームミュート BuildInModem毎固有
	public static final String sVOLUME_COMMAND_LOW		= "1L1";	//BuildInModemボリュームLOW BuildInModem毎固有
	public static final String sVOLUME_COMMAND_MIDDLE	= "1L2";	//BuildInModemボリュームMIDDLE BuildInModem毎固有
	public static final String sVOLUME_COMMAND_HIGH		= "1L3";	//BuildInModemボリュームHIGH BuildInModem毎固有

	//---------------------------------------------------------------------------------
	// モデムタイプの名称定義
	// V31増設部
	//---------------------------------------------------------------------------------
    public static final String sSTANDARD_MODEM = "-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)";	// 一般的なModem下設定．

    public static final String sMDS128SYSC    = "MICRO RESEARCH : MDS128TA (SYNC)";						// 一般的なTA(SYNC)
    public static final String sMDS128MP      = "MICRO RESEARCH : MDS128TA (SYNC-MP)";					// 一般的なTA(MP)
    public static final String sMR560         = "MICRO RESEARCH : MR560/V56 SERIES";					// MR560/MR560V-V56
    public static final String sBUILD_IN_56   = "Built-in Modem : 56Kbps mode";							// BuildInModem 56Kbps
    public static final String sBUILD_IN_336  = "Built-in Modem : 33.6Kbps mode";						// BuildInModem 33.6Kbps
}
