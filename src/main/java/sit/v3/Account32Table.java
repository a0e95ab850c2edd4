package sit.v3;

import sit.v3.v32.V32Account32Table;

/**
 * The current Account32Table: the newest version, V32Account32Table.
 */
public class Account32Table extends V32Account32Table {
}
