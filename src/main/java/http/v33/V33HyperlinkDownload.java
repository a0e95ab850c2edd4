package http.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;
import http.v31.V31HyperlinkDownload;

import util.nwg.NwgManager;
import util.nwg.v33.V33NwgUtl;

/**
 * Hyperlink Download Server[V3.3].<br>
 * the private tables of 3.3 files; reading and conversion come from V30HyperlinkDownload.<br>
 */
public class V33HyperlinkDownload extends V31HyperlinkDownload {

	/**
	 * table tccode fwversion<br>
	 */
	static private final long[][] ENTRY_INDEX = {

	};

	/**
	 * table code<br>
	 */
	static private final String[] FILE_PRIVATE_TABLE = {

	};

	/**
	 * constructor.<br>
	 * @param httpdThread		server thread.<br>
	 * @param httpRequest		http request.<br>
	 * @param nm				nwg manager.<br>
	 */
	public V33HyperlinkDownload(final HttpdThread httpdThread,
			final HttpRequestAnalyzer httpRequest,
			final NwgManager nm) {
		super(httpdThread, httpRequest, nm);
	}

	/**
	 * looks up the private table for the table code and fw version.<br>
	 * @param shTableCode	table code.<br>
	 * @param iFwCode		fw version.<br>
	 * @return				table data, or null if no entry matches.<br>
	 */
	@Override
	protected byte[] getPrivateTable(final short shTableCode, final int iFwCode) {
		if (true == V33NwgUtl.isV33(iFwCode)) {
			return getPrivateTable(V33HyperlinkDownload.ENTRY_INDEX, V33HyperlinkDownload.FILE_PRIVATE_TABLE, shTableCode, iFwCode);
		}
		return super.getPrivateTable(shTableCode, iFwCode);
	}
}
