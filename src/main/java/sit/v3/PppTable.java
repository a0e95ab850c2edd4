package sit.v3;

import sit.v3.v30.V30PppTable;

/**
 * The current PppTable: the newest version, V30PppTable.
 */
public class PppTable extends V30PppTable {
}
