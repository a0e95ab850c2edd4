/*
 * Exposes the model-specific V34 policy table for 000 under util.nwg, adding no behaviour of its
 * own.
 */
package util.nwg;

import util.nwg.v34.V34PolicyTableSpc000;

/**
 * 品種依存のポリシーテーブル。（000用）
 * 
 */
public class PolicyTableSpc000
  extends V34PolicyTableSpc000
{
  // ===========================================================================
  // 函数名    :  コンストラクタ
  // 引数      :  oNwgManager - Nwgマネージャ
  // 返値      :  -
  // ===========================================================================
  /** コンストラクタ */
  public PolicyTableSpc000( final NwgManager oNwgManager )
  {
    // Hands the manager to V34PolicyTableSpc000 unchanged.
    super( oNwgManager );
  }
}
