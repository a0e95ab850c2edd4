package sit.v3;

import sit.v3.v32.V32IpAddressTable;

/**
 * The current IpAddressTable: the newest version, V32IpAddressTable.
 */
public class IpAddressTable extends V32IpAddressTable {
}
