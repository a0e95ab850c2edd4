package sit.v3;

import sit.v3.v32.V32SecurityTable;

/**
 * The current SecurityTable: the newest version, V32SecurityTable.
 */
public class SecurityTable extends V32SecurityTable {
}
