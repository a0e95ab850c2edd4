package sit.v3;

import sit.v3.v34.V34NwgDefine;

/**
 * The current Nwg constants: the newest version, V34NwgDefine.
 */
public interface NwgDefine extends V34NwgDefine {
}
