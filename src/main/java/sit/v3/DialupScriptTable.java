package sit.v3;

import sit.v3.v30.V30DialupScriptTable;

/**
 * The current DialupScriptTable: the newest version, V30DialupScriptTable.
 */
public class DialupScriptTable extends V30DialupScriptTable {
}
