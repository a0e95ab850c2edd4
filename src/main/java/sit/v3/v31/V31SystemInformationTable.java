package sit.v3.v31;

import sit.v3.v30.V30SystemInformationTable;

/**
 * 3.1 system information table. 3.1 added no table at this level: its changes live inside the
 * tables (the DNS extension of the filtering items, the connect parameters in the scheduling
 * entries), so everything is inherited from V30SystemInformationTable.
 */
public class V31SystemInformationTable extends V30SystemInformationTable implements V31NwgDefine {
	/**
	 * コンストラクタ
	 */
	public V31SystemInformationTable() {
		super();
	}
}
