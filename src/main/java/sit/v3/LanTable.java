package sit.v3;

import sit.v3.v33.V33LanTable;

/**
 * The current LanTable: the newest version, V33LanTable.
 */
public class LanTable extends V33LanTable {
}
