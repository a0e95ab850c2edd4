/*
 * Parses the header block of one part in a multipart/form-data body: it reads lines until a blank
 * line, takes the field name and file name from Content-Disposition and hands Content-Type to the
 * inherited setContentType. Its constructor implicitly uses the no-argument superclass
 * constructor, so no request line is read and the inherited fields stay unset unless the part has
 * a Content-Type line.
 */
package http;

import java.io.IOException;
import java.util.StringTokenizer;

import system.v30.V30SystemProperty;

public final class HttpMultipartHeaderAna extends HttpEntityHeaderAna
{
    public static final String HTTP_MULTIPART_HEADER_CONTENT_DISPOSITION = "content-disposition";

    private String mName;
    private String mFileName;

    public HttpMultipartHeaderAna(HttpInputStream hins)
        throws IOException
    {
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
            if( -1 != lwrLine.indexOf(HTTP_MULTIPART_HEADER_CONTENT_DISPOSITION) ){
                setContentDisposition(line);
            }else if( -1 != lwrLine.indexOf(HTTP_ENTITY_HEADER_CONTENT_TYPE) ){
                // The lower-cased line is passed, so every piece stored from it, including any
                // boundary parameter, is lower case.
                setContentType(lwrLine);
            }
        }
    }

    /**
     * Example: form-data; name="f1"; filename="a.txt" yields mName f1 and mFileName a.txt. Only
     * text between the first and second colon is examined, so a value containing a colon is cut
     * there.
     */
    private void setContentDisposition(String line)
    {
        String tmp_fn = null;
        String tmp_n = null;

        StringTokenizer line_st = new StringTokenizer(line, ":");
        if( 2 <= line_st.countTokens() ){
            line_st.nextToken();
            String buf = line_st.nextToken();
            StringTokenizer buf_st = new StringTokenizer(buf, ";");
            int count = 0;
            while( 0 != buf_st.countTokens() ){
                String s = buf_st.nextToken();
                // filename is tested first because it also contains name; when a key repeats, the
                // last segment wins.
                if( -1 != s.toLowerCase().indexOf("filename") ){
                    tmp_fn = new String(s);
                }else if( -1 != s.toLowerCase().indexOf("name") ){
                    tmp_n = new String(s);
                }
                count++;
            }

            if( null != tmp_fn ){
                String tmp = tmp_fn;
                buf_st = new StringTokenizer(tmp, "=");
                if( 2 <= buf_st.countTokens() ){
                    buf_st.nextToken();
                    tmp = buf_st.nextToken().trim();
                    // One double quote is stripped from each end independently, so an unquoted
                    // value passes unchanged.
                    if( true == tmp.startsWith("\"") ){
                        tmp = tmp.substring(1);
                    }
                    if( true == tmp.endsWith("\"") ){
                        tmp = tmp.substring(0, tmp.length() - 1);
                    }
                    tmp_fn = tmp;
                }else{
                    tmp_fn = null;
                }
            }

            if( null != tmp_n ){
                String tmp = tmp_n;
                buf_st = new StringTokenizer(tmp, "=");
                if( 2 <= buf_st.countTokens() ){
                    buf_st.nextToken();
                    tmp = buf_st.nextToken().trim();
                    if( true == tmp.startsWith("\"") ){
                        tmp = tmp.substring(1);
                    }
                    if( true == tmp.endsWith("\"") ){
                        tmp = tmp.substring(0, tmp.length() - 1);
                    }
                    tmp_n = tmp;
                }else{
                    tmp_n = null;
                }
            }
        }
        if( null != tmp_fn ){
            mFileName = tmp_fn.trim();
        }
        if( null != tmp_n ){
            mName = tmp_n.trim();
        }

    }

    public String getName()
    {
        return new String(mName);
    }
    
    public String getFileName()
    {
        return new String(mFileName);
    }
}
