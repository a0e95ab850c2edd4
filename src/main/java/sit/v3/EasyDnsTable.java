package sit.v3;

import sit.v3.v30.V30EasyDnsTable;

/**
 * The current EasyDnsTable: the newest version, V30EasyDnsTable.
 */
public class EasyDnsTable extends V30EasyDnsTable {
}
