package sit.v3;

import sit.v3.v30.V30ResponseTable;

/**
 * The current ResponseTable: the newest version, V30ResponseTable.
 */
public class ResponseTable extends V30ResponseTable {
}
