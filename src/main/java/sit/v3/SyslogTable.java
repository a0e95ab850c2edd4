package sit.v3;

import sit.v3.v32.V32SyslogTable;

/**
 * The current SyslogTable: the newest version, V32SyslogTable.
 */
public class SyslogTable extends V32SyslogTable {
}
