package sit.v3;

import sit.v3.v32.V32RasServerUserCharaTable;

/**
 * The current RasServerUserCharaTable: the newest version, V32RasServerUserCharaTable.
 */
public class RasServerUserCharaTable extends V32RasServerUserCharaTable {
}
