package sit.v3;

import sit.v3.v32.V32RasServerUserTable;

/**
 * The current RasServerUserTable: the newest version, V32RasServerUserTable.
 */
public class RasServerUserTable extends V32RasServerUserTable {
}
