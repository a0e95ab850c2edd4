package sit.v3;

import sit.v3.v30.V30AtCommandTable;

/**
 * The current AtCommandTable: the newest version, V30AtCommandTable.
 */
public class AtCommandTable extends V30AtCommandTable {
}
