package sit.v3;

import sit.v3.v32.V32RipAuthenticationTable;

/**
 * The current RipAuthenticationTable: the newest version, V32RipAuthenticationTable.
 */
public class RipAuthenticationTable extends V32RipAuthenticationTable {
}
