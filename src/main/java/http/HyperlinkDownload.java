/*
 * Exposes V34HyperlinkDownload in this package, passing all three constructor arguments straight
 * through.
 */
package http;

import http.v34.V34HyperlinkDownload;

import util.nwg.NwgManager;

public final class HyperlinkDownload extends V34HyperlinkDownload {
	
	public HyperlinkDownload(HttpdThread ht, HttpRequestAnalyzer ra, NwgManager nm) {
		super (ht, ra, nm);
	}

}
