package sit.v3;

import sit.v3.v33.V33MacAddressTable;

/**
 * The current MacAddressTable: the newest version, V33MacAddressTable.
 */
public class MacAddressTable extends V33MacAddressTable {
}
