package sit.v3;

import sit.v3.v33.V33DnsTable;

/**
 * The current DnsTable: the newest version, V33DnsTable.
 */
public class DnsTable extends V33DnsTable {
}
