/*
 * Abstract URLConnection subclass whose static helper forwards file-name content-type guessing to
 * URLConnection.
 */
package http;

import java.net.URL;
import java.net.URLConnection;

public abstract class URLConnectionWrapper extends URLConnection {

	public URLConnectionWrapper(URL url) {
		super(url);
	}

	public static String guessContentTypeFromName(String fname) {
		return URLConnection.guessContentTypeFromName(fname);
	}

}
