/*
 * Extends the V3.0 filtering item with DNS extension settings, which the constructor always
 * creates and which clone copies separately.
 */
package sit.v3.v31;

import sit.v3.ExtensionDns;
import sit.v3.v30.V30FilteringItemTable;

/**
 * フィルタリングテーブルの要素を表すクラス。
 */
public class V31FilteringItemTable extends V30FilteringItemTable implements V31NwgDefine,Cloneable{

  /**
   * DNSの単純転送機能設定情報
   */
  public ExtensionDns mExtensionDns;

  /**
   * コンストラクタ
   */
  public V31FilteringItemTable() {
    super();
    mExtensionDns = new ExtensionDns();
  }
  
  /**
   * 自分自身のコピーを作成して返却します。
   * @return 自クラスのコピー
   * @throws CloneNotSupportedException
   */
  public Object clone() throws CloneNotSupportedException {
    V31FilteringItemTable cloned = (V31FilteringItemTable)super.clone();
    // Copying mExtensionDns separately keeps changes to a clone's QTYPE from reaching the
    // original.
    cloned.mExtensionDns = (ExtensionDns)mExtensionDns.clone();
    return cloned;
  }
}
