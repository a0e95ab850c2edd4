package sit.v3;

import sit.v3.v30.V30AuthenticationTable;

/**
 * The current AuthenticationTable: the newest version, V30AuthenticationTable.
 */
public class AuthenticationTable extends V30AuthenticationTable {
}
