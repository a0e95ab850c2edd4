package sit.v3;

import sit.v3.v32.V32RasServerTable;

/**
 * The current RasServerTable: the newest version, V32RasServerTable.
 */
public class RasServerTable extends V32RasServerTable {
}
