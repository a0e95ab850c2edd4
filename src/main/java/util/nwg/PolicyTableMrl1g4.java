/*
 * Exposes the V34 policy table for the model named in the class under util.nwg, adding no
 * behaviour of its own.
 */
package util.nwg;

import util.nwg.v34.V34PolicyTableMrl1g4;

/**
 * 品種依存のポリシーテーブル（MR-L1.4G用）。
 * 
 */
public class PolicyTableMrl1g4
  extends V34PolicyTableMrl1g4
{
  // ===========================================================================
  // 函数名    :  コンストラクタ
  // 引数      :  oNwgManager - Nwgマネージャ
  // 返値      :  -
  // ===========================================================================
  /** コンストラクタ */
  public PolicyTableMrl1g4( final NwgManager oNwgManager )
  {
    // Hands the manager to V34PolicyTableMrl1g4 unchanged.
    super( oNwgManager );
  }
}
