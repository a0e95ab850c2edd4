/*
 * Reads the first line of an HTTP request and splits it into method, request URI and version,
 * which the getters return as copies.
 */
package http;

import java.io.IOException;
import java.util.StringTokenizer;

import system.SystemProperty;
import system.v30.V30SystemProperty;

public class HttpRequestLineAnalyzer extends SystemProperty
{
    /**
     * Lower case to match getMethod, whose value comes from the lower-cased request line.
     */
    public static final String HTTP_METHOD_OPTIONS = "options";
    public static final String HTTP_METHOD_GET = "get";
    public static final String HTTP_METHOD_HEAD = "head";
    public static final String HTTP_METHOD_POST = "post";
    public static final String HTTP_METHOD_PUT = "put";
    public static final String HTTP_METHOD_DELETE = "delete";
    public static final String HTTP_METHOD_TRACE = "trace";
    public static final String HTTP_METHOD_CONNECT = "connect";


    private String mMethod;
    private String mRequestUri;
    private String mHttpVersion;

    public HttpRequestLineAnalyzer()
    {
    }
    
    /**
     * Reads exactly one line from hins and leaves the header lines for the subclass to read.
     */
    public HttpRequestLineAnalyzer(HttpInputStream hins)
        throws IOException
    {
        mMethod = null;
        mRequestUri = null;
        mHttpVersion = null;

        // The whole line is lower-cased, URI included, and split on whitespace; fewer than three
        // tokens leave every field null, and extra tokens are ignored.
        String line = hins.readLine(); 
        V30SystemProperty.println(2, line);
        String lwrLine = line.toLowerCase();
        StringTokenizer st = new StringTokenizer(lwrLine);

        if( 3 <= st.countTokens() ){
            String buf = st.nextToken();
            String tmp1 = st.nextToken();
            String tmp2 = st.nextToken();
            if( null != buf ){
                mMethod = buf.trim();
            }
            if( null != tmp1 ){
                mRequestUri = tmp1.trim();
            }
            if( null != tmp2 ){
                mHttpVersion = tmp2.trim();
            }
        }
    }

    public String getMethod()
    {
        return new String(mMethod);
    }

    public String getRequestUri()
    {
        return new String(mRequestUri);
    }

    public String getHttpVersion()
    {
        return new String(mHttpVersion);
    }
}
