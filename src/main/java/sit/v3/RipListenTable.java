package sit.v3;

import sit.v3.v32.V32RipListenTable;

/**
 * The current RipListenTable: the newest version, V32RipListenTable.
 */
public class RipListenTable extends V32RipListenTable {
}
