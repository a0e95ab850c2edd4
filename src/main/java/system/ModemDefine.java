package system;

import system.v34.V34ModemDefine;

/**
 * モデムインターフェイス
 */
public interface ModemDefine
	extends V34ModemDefine
{
}
