package sit.v3.v31;

import sit.v3.v30.V30NwgDefine;

/**
 * V3.1の定数値を定義したインタフェース
 */
public interface V31NwgDefine extends V30NwgDefine {
  
}
