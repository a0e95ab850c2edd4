package sit.v3;

import sit.v3.v32.V32Account64Table;

/**
 * The current Account64Table: the newest version, V32Account64Table.
 */
public class Account64Table extends V32Account64Table {
}
