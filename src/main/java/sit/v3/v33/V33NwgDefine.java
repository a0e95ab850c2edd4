package sit.v3.v33;

import sit.v3.v32.V32NwgDefine;

/**
 *	NwgDefine拡張インターフェース(with V3.3規定値).<br>
 */
public interface V33NwgDefine
	extends V32NwgDefine {
	
	// 固定値 ==============================================================================
	/** MACアドレス長 */
	public final int iMAC_ADDRESS_LENGTH = 6;
	/** アクセスコンセントレータ名最大長 */
	public final int iMAX_ACCESS_CONCENTRATOR_NAME_LENGTH = 64;
	/** サービス名最大長 */
	public final int iMAX_SERVICE_NAME_LENGTH = 64;
}
