package sit.v3;

import sit.v3.v32.V32MultiAccountUserTable;

/**
 * The current MultiAccountUserTable: the newest version, V32MultiAccountUserTable.
 */
public class MultiAccountUserTable extends V32MultiAccountUserTable {
}
