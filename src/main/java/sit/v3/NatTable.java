package sit.v3;

import sit.v3.v30.V30NatTable;

/**
 * The current NatTable: the newest version, V30NatTable.
 */
public class NatTable extends V30NatTable {
}
