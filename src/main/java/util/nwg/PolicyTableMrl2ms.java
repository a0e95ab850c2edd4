/*
 * Wraps V34PolicyTableMrl2ms under util.nwg, passing the manager through and adding nothing.
 */
package util.nwg;

import util.nwg.v34.V34PolicyTableMrl2ms;

/**
 * 品種依存のポリシーテーブル。（MR-L2MS用）
 * 
 */
public class PolicyTableMrl2ms
  extends V34PolicyTableMrl2ms
{
  /** コンストラクタ。 */
  public PolicyTableMrl2ms( final NwgManager oNwgManager )
  {
    super( oNwgManager );
  }
}
