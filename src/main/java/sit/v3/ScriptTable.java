package sit.v3;

import sit.v3.v30.V30ScriptTable;

/**
 * The current ScriptTable: the newest version, V30ScriptTable.
 */
public class ScriptTable extends V30ScriptTable {
}
