package sit.v3;

import sit.v3.v30.V30CallbackTable;

/**
 * The current CallbackTable: the newest version, V30CallbackTable.
 */
public class CallbackTable extends V30CallbackTable {
}
