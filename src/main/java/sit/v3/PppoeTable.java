package sit.v3;

import sit.v3.v33.V33PppoeTable;

/**
 * The current PppoeTable: the newest version, V33PppoeTable.
 */
public class PppoeTable extends V33PppoeTable {
}
