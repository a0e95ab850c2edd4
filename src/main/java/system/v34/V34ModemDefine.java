package system.v34;

import system.v31.V31ModemDefine;

/**
 * Modemに関する情報Interface（V3.4）。
 * V3.1 の定義をそのまま引き継ぐ。
 */
public interface V34ModemDefine extends V31ModemDefine {
}
