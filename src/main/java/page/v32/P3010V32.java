/*
 * In snap mode, blanks element 108 and the server paragraph 1501 and hands every other element to
 * the parent's editHTML. Outside snap mode, every element goes to the parent unchanged.
 */
package page.v32;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31.P3010V31;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P3010V32 extends P3010V31 {

	protected static final String sMODULE_VERSION = "3.207";

	/**
	 * Refreshed from isSnap() on every editHTML call, so it never holds a stale value across
	 * calls.
	 */
	protected boolean blSnapFlag;

	protected static final String sNAME_SERVER_PARAGRAPH="1501";
	protected static final int iNAME_SERVER_PARAGRAPH=1501;

	public P3010V32(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
			SystemInformationTable[] sit, PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		mModuleVersion = sMODULE_VERSION;
	}

	protected String editHTML(int id, String element) {

		// Blanked elements never reach the parent, so the parent's handling of those two ids is
		// skipped.
		blSnapFlag = isSnap();
		if (true == blSnapFlag) {
			switch (id) {
				case 108:
				case iNAME_SERVER_PARAGRAPH:
					element = "";
					break;
				default:
					element = super.editHTML(id, element);
					break;
			}
		} else {
			element = super.editHTML(id, element);
		}

		return element;
	}

}
