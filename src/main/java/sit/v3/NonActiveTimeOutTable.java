package sit.v3;

import sit.v3.v30.V30NonActiveTimeOutTable;

/**
 * The current NonActiveTimeOutTable: the newest version, V30NonActiveTimeOutTable.
 */
public class NonActiveTimeOutTable extends V30NonActiveTimeOutTable {
}
