package sit.v3;

import sit.v3.v32.V32Account16Table;

/**
 * The current Account16Table: the newest version, V32Account16Table.
 */
public class Account16Table extends V32Account16Table {
}
