/*
 * Parses the request line (through the superclass) and then the header lines of an HTTP request,
 * keeping only Content-Length and the Content-Type media type, subtype, first parameter and
 * multipart boundary. The constructor reads header lines up to the first blank line and sends each
 * matching line to a setter, which stores the parsed pieces in private fields that the getters
 * return as copies. setContentType is protected so the multipart part parser can reuse it on its
 * own instance.
 */
package http;

import java.io.IOException;
import java.util.StringTokenizer;

import system.v30.V30SystemProperty;

public class HttpEntityHeaderAna extends HttpRequestLineAnalyzer
{
    public static final String HTTP_ENTITY_HEADER_ALLOW = "allow";
    public static final String HTTP_ENTITY_HEADER_CONTENT_ENCODING = "content-encoding";
    public static final String HTTP_ENTITY_HEADER_CONTENT_LANGUAGE = "content-language";
    public static final String HTTP_ENTITY_HEADER_CONTENT_LENGTH = "content-length";
    public static final String HTTP_ENTITY_HEADER_CONTENT_LOCATION = "content-location";
    public static final String HTTP_ENTITY_HEADER_CONTENT_MD5 = "content-md5";
    public static final String HTTP_ENTITY_HEADER_CONTENT_RENGE = "content-range";
    public static final String HTTP_ENTITY_HEADER_CONTENT_TYPE = "content-type";
    public static final String HTTP_ENTITY_HEADER_EXPIRES = "expires";
    public static final String HTTP_ENTITY_HEADER_LAST_MODIFIED = "last-modified";

    /**
     * Values compared against the lower-cased type and subtype returned by getContentType and
     * getContentSubType.
     */
    public static final String TYPE_APPLICATION = "application";
    public static final String SUBTYPE_X_WWW_FORM_URLENCODED = "x-www-form-urlencoded";
    public static final String SUBTYPE_OCTET_STREAM = "octet-stream";
    public static final String SUBTYPE_X_UNKNOWN_CONTENT_TYPE_INFFILE = "x-unknown-content-type-inffile";
    public static final String TYPE_MULTIPART = "multipart";
    public static final String SUBTYPE_FORM_DATA = "form-data";
    public static final String TYPE_UNKNOWN = "unknown";

    /**
     * Stays 0 when no Content-Length header is seen, so HttpRequestAnalyzer then reads an empty
     * body.
     */
    private int mContentLength;
    private String mContentType;
    private String mContentSubType;
    private String mContentParameter;
    /**
     * Boundary with the leading "--" already added, as it appears on the delimiter lines of a
     * multipart body; mFinalBoundary adds the closing "--" as well.
     */
    private String mBoundary;
    private String mFinalBoundary;

    /**
     * Reads nothing and leaves every field null or 0; HttpMultipartHeaderAna's constructor calls
     * it implicitly, so part headers are parsed without a request line.
     */
    public HttpEntityHeaderAna()
    {
    }
    
    public HttpEntityHeaderAna(HttpInputStream hins)
        throws IOException
    {
        super(hins);
        mContentLength = 0;
        mContentType = null;
        mContentSubType = null;
        mContentParameter = null;
        mBoundary = null;
        mFinalBoundary = null;

        for( ; ; ){
            String line = hins.readLine();
            V30SystemProperty.println(2, line);
            String lwrLine = line.toLowerCase();
            if( null == lwrLine ){
                break;
            }
            if( true == lwrLine.equals("") ){
                break;
            }
            // Matching is by substring anywhere in the lower-cased line, and Content-Length wins
            // when a line contains both names.
            if( -1 != lwrLine.indexOf(HTTP_ENTITY_HEADER_CONTENT_LENGTH) ){
                setContentLength(lwrLine);
            }else if( -1 != lwrLine.indexOf(HTTP_ENTITY_HEADER_CONTENT_TYPE) ){
                // The original-case line is passed so the boundary parameter keeps its exact
                // spelling; type and subtype are lower-cased when stored.
                setContentType(line);
            }
        }
    }

    /**
     * Only the text between the first and second colon is parsed; a non-numeric value throws
     * NumberFormatException out of the constructor.
     */
    private void setContentLength(String line)
    {
        StringTokenizer st = new StringTokenizer(line, ":");
        if( 2 <= st.countTokens() ){
            st.nextToken();
            mContentLength = Integer.parseInt(st.nextToken().trim());
        }
    }

    public int getContentLength()
    {
        return mContentLength;
    }

    /**
     * Example: "Content-Type: multipart/form-data; boundary=Ab1" gives type multipart, subtype
     * form-data, parameter boundary=Ab1, boundary --Ab1 and final boundary --Ab1--. Only the text
     * between the first and second colon, and between the first and second slash, is used.
     */
    protected void setContentType(String line)
    {
        String type = null;
        String subtype = null;
        String param = null;
        String boundary = null;

        StringTokenizer line_st = new StringTokenizer(line, ":");
        if( 2 <= line_st.countTokens() ){
            line_st.nextToken();
            String buf = line_st.nextToken();
            StringTokenizer buf_st = new StringTokenizer(buf, "/");
            // A bare unknown type has no slash, so it is accepted here with an empty subtype.
            if( true == buf.trim().equalsIgnoreCase(TYPE_UNKNOWN) ){
                type = buf;
                subtype = "";
            }else if( 2 <= buf_st.countTokens() ){
                type = buf_st.nextToken();
                subtype = buf_st.nextToken();
            }
            // Only the first parameter after the subtype is kept; any further ;-separated
            // parameters are dropped.
            if( null != subtype && -1 != subtype.indexOf(";") ){
                buf_st = new StringTokenizer(subtype, ";");
                if( 2 <= buf_st.countTokens() ){
                    subtype = buf_st.nextToken();
                    param = buf_st.nextToken();
                    if( -1 != param.indexOf("boundary") ){
                        buf_st = new StringTokenizer(param, "=");
                        if( 2 <= buf_st.countTokens() ){
                            buf_st.nextToken();
                            boundary = buf_st.nextToken();
                        }
                    }
                }
            }


            if( null != type ){
                mContentType = type.trim().toLowerCase();
            }
            if( null != subtype ){
                mContentSubType = subtype.trim().toLowerCase();
            }
            if( null != param ){
                mContentParameter = param.trim();
            }
            if( null != boundary ){
                mBoundary = "--" + boundary.trim();
                mFinalBoundary = mBoundary + "--";
            }
        }
    }

    public String getContentType()
    {
        return (null == mContentType) ? new String("") : new String(mContentType);
    }

    public String getContentSubType()
    {
        return (null == mContentSubType) ? new String("") : new String(mContentSubType);
    }

    public String getContentParameter()
    {
        return (null == mContentParameter) ? new String("") : new String(mContentParameter);
    }

    public String getBoundary()
    {
        return (null == mBoundary) ? new String("") : new String(mBoundary);
    }

    public String getFinalBoundary()
    {
        return (null == mFinalBoundary) ? new String("") : new String(mFinalBoundary);
    }
}
