package sit.v3;

import sit.v3.v32.V32RipTable;

/**
 * The current RipTable: the newest version, V32RipTable.
 */
public class RipTable extends V32RipTable {
}
