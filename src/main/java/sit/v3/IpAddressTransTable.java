package sit.v3;

import sit.v3.v32.V32IpAddressTransTable;

/**
 * The current IpAddressTransTable: the newest version, V32IpAddressTransTable.
 */
public class IpAddressTransTable extends V32IpAddressTransTable {
}
