/*
 * Builds a parameter list from an HTTP request after the superclass has read the request line and
 * headers. A GET URI is split on slashes into numeric-keyed pairs, a URL-encoded POST body becomes
 * decoded name/value pairs, and a multipart/form-data body becomes each part's name followed by
 * its raw bytes. The lookup and update methods scan this one list, so each of them handles both
 * entry shapes.
 */
package http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;
import java.util.Vector;

import system.v30.V30SystemProperty;

import util.com.ByteArray;

public final class HttpRequestAnalyzer extends HttpEntityHeaderAna
{
    /**
     * Holds two entry shapes: a String[2] {key, value} pair, or a String part name whose next
     * element is that part's byte[] content. Null when the request matched no branch.
     */
    private Vector mVector;


    public HttpRequestAnalyzer(HttpInputStream hins)
        throws IOException
    {
        super(hins);

        mVector = null;
        if( true == getMethod().equals(HTTP_METHOD_GET) ){
            mVector = new Vector();
            mVector.removeAllElements();
            String uri = getRequestUri();
            // The URI is already lower case from the request line; one ending in a slash is
            // replaced by V30SystemProperty.getStartPage() before splitting.
            if( true == uri.endsWith("/") ){
                uri = V30SystemProperty.getStartPage();
            }
            StringTokenizer st = new StringTokenizer(uri, "/");
            final int st_cntT = st.countTokens();
            String value = uri;
            // Example: /ab/cd1234/xy gives tokens ab, cd1234, xy, so 0004=ab, then 0002=cd,
            // 0003=1234 and 0013=xy. With two tokens the first is keyed 0004; with one token the
            // whole URI becomes the value.
            if( 2 <= st_cntT && 3 >= st_cntT ){
                String [] pair = new String[2];
                pair[0] = new String("0004");
                pair[1] = st.nextToken();
                mVector.addElement(pair);
                value = st.nextToken();
            }else if( 1 != st_cntT && 3 != st_cntT ){
                return;
            }

            // Only the one-token case can still start with a slash, since tokens never contain the
            // delimiter.
            if( true == value.startsWith("/") ){
                value = value.substring(1);
            }
            // The value is cut at fixed positions, two characters for 0002 and the next four for
            // 0003. With three tokens any value of six or more characters qualifies; otherwise it
            // must be exactly 11 long.
            if( (3 == st_cntT && 6 <= value.length()) || 11 == value.length() ){
                String [] pair = new String[2];
                pair[0] = new String("0002");
                pair[1] = value.substring(0, 2);
                mVector.addElement(pair);

                pair = new String[2];
                pair[0] = new String("0003");
                pair[1] = value.substring(2, 6);
                mVector.addElement(pair);

                if( 3 == st_cntT ){
                    pair = new String[2];
                    pair[0] = "0013";
                    pair[1] = st.nextToken().substring(0);
                    mVector.addElement(pair);
                }
            }
        }else if( true == getMethod().equals(HTTP_METHOD_POST) && 
                    true == getContentType().equals(TYPE_APPLICATION) &&
                    true == getContentSubType().equals(SUBTYPE_X_WWW_FORM_URLENCODED) ){
            mVector = new Vector();
            mVector.removeAllElements();

            // Exactly Content-Length bytes are read, so a missing header yields an empty body and
            // no pairs.
            byte [] body = readBody(hins, getContentLength());
            String cont = new String(body, "SJIS");
            V30SystemProperty.println(2, cont);
            StringTokenizer st = new StringTokenizer(cont, "&");
            int count = st.countTokens();
            for( int i=0; i<count; i++ ){
                String buf = st.nextToken();
                // StringTokenizer skips empty tokens, so a=b=c (three tokens) is dropped and =x
                // stores key x with an empty value.
                StringTokenizer tmp = new StringTokenizer(buf, "=");
                int tmp_count = tmp.countTokens();
                String [] pair = new String[2];
                if( 1 == tmp_count ){
                    pair[0] = tmp.nextToken();
                    pair[1] = "";
                }else if( 2 == tmp_count ){
                    pair[0] = tmp.nextToken();
                    pair[1] = tmp.nextToken();
                }else{
                    continue;
                }
                try{
                    pair[0] = decode(pair[0]);
                    pair[1] = decode(pair[1]);
                }catch(Exception e){
                    V30SystemProperty.println(2, "Oh No!!");
                    throw new IOException();
                }
                mVector.addElement(pair);
            }
        }else if( true == getMethod().equals(HTTP_METHOD_POST) &&
                  true == getContentType().equals(TYPE_MULTIPART) &&
                  true == getContentSubType().equals(SUBTYPE_FORM_DATA) ){
            mVector = new Vector();
            mVector.removeAllElements();

            byte [] body = readBody(hins, getContentLength());
            HttpInputStream in = new HttpInputStream(body);

            String line = in.readLine();
            V30SystemProperty.println(2, line);
            if( null == line ){
                return;
            }
            // The body must start with the boundary line; otherwise the list stays empty.
            if( false == line.equals(getBoundary()) ){
                return;
            }

            boolean finish = false;
            do{
                HttpMultipartHeaderAna hmha = new HttpMultipartHeaderAna(in);

                // Part content runs up to the next boundary line, which is pushed back; its last
                // two bytes, the CRLF before that line, are dropped. If ByteArray.subByteArray
                // gives null, an empty array is stored instead.
                byte [] content = in.readOctetStream(getContentLength(), getBoundary(), getFinalBoundary());
                byte [] tmp = ByteArray.subByteArray(content, 0, content.length - 2);
                if( null == tmp ){
                    tmp = new byte[0];
                }

                mVector.addElement(hmha.getName());
                mVector.addElement(tmp);

                // Reads the boundary line left by readOctetStream; the final boundary stops the
                // loop, while a plain one starts another part.
                line = in.readLine();
                V30SystemProperty.println(2, line);
                if( null == line ){
                    return;
                }
                if( true == line.equals(getFinalBoundary()) ){
                    finish = true;
                }
            }while(!finish);
        }else{
            V30SystemProperty.println(2, "Oh! No!!");
        }
    }

    /**
     * Rejects a negative length and fills the body in chunks of at most 8192 bytes, each read in
     * full or failing with EOFException; 20000 bytes arrive as 8192, 8192 and 3616. Zero gives an
     * empty array.
     */
    private static byte [] readBody(HttpInputStream hins, int length)
        throws IOException
    {
        if( 0 > length ){
            throw new IOException("invalid content length");
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(Math.min(length, 8192));
        int remaining = length;
        while( 0 < remaining ){
            byte [] chunk = new byte[Math.min(remaining, 8192)];
            hins.read(chunk);
            bos.write(chunk, 0, chunk.length);
            remaining -= chunk.length;
        }
        return bos.toByteArray();
    }

    /**
     * Each + becomes a space, each %XY becomes the byte with that hex value, and any other char is
     * written as its low byte; the bytes are then decoded as Shift_JIS, so %41+b gives "A b".
     */
    private static String decode(String data)
        throws Exception
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        for( int i=0; i<data.length(); i++ ){
            char c = data.charAt(i);

            if( c == '+' ){
                bos.write((int)' ');
            }else if( c == '%' ){
                int x;
                x = Character.digit(data.charAt(++i), 16);
                x = 16*x + Character.digit(data.charAt(++i),16);
                bos.write((char)x);
            }else{
                bos.write((int)c);
            }
        }
        byte [] buf = bos.toByteArray();
        return new String(buf, "SJIS");
    }

    /**
     * Checks that every key parses as an integer, overwriting bad keys in place with -1 and
     * returning false; byte[] elements are skipped. Run it before getParam(int), which otherwise
     * throws NumberFormatException on a non-numeric key.
     */
    public boolean isCorrectData()
    {
        if( null == mVector ){
            return false;
        }
        boolean ret = true;
        for( int i=0; i<mVector.size(); i++ ){
            Object obj = mVector.elementAt(i);
            if( obj instanceof String [] ){
                String [] pair = (String [])obj;
                try{
                    Integer num = Integer.valueOf(pair[0]);
                }catch(NumberFormatException nfe){
                    pair[0] = "-1";
                    ret = false;
                }
            }else if( obj instanceof String ){
                String tmp = (String)obj;
                try{
                    Integer num = Integer.valueOf(tmp);
                }catch(NumberFormatException nfe){
                    mVector.setElementAt("-1", i);
                    ret = false;
                }
            }
        }
        return ret;
    }

    /**
     * Returns the value or part bytes of the first entry whose key parses to key, read as an int;
     * -1 when absent, which can't be told apart from a stored -1. A non-numeric value throws
     * NumberFormatException.
     */
    public int getParam(int key)
    {
        if( null == mVector ){
            return -1;
        }
        for( int i=0; i<mVector.size(); i++ ){
            Object obj = mVector.elementAt(i);
            if( obj instanceof String [] ){
                String [] pair = (String [])obj;
                if( key == (Integer.valueOf(pair[0])).intValue() ){
                    return Integer.valueOf(pair[1]).intValue();
                }
            }else if( obj instanceof String ){
                String tmp = (String)obj;
                if( key == (Integer.valueOf(tmp)).intValue() ){
                    byte [] buf = (byte [])mVector.elementAt(++i);
                    return Integer.valueOf(new String(buf)).intValue();
                }
            }
        }
        return -1;
    }

    /**
     * Part bytes are decoded as Shift_JIS and pair values are returned as copies; null when the
     * key is absent.
     */
    public String getParam(String key)
    {
        if( null == mVector ){
            return null;
        }
        for( int i=0; i<mVector.size(); i++ ){
            Object obj = mVector.elementAt(i);
            if( obj instanceof String [] ){
                String [] pair = (String [])obj;
                if( true == pair[0].equals(key) ){
                    return new String(pair[1]);
                }
            }else if( obj instanceof String ){
                String tmp = (String)obj;
                if( true == tmp.equals(key) ){
                    byte [] buf = (byte [])mVector.elementAt(++i);
                    try{
                        return new String(buf, "SJIS");
                    }catch(UnsupportedEncodingException uee){
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Updates the first entry with key, re-encoding the value as Shift_JIS for a part, or else
     * appends a new pair; a null list is created first.
     */
    public void setParam(String key, String value)
    {
        if( null == mVector ){
            mVector = new Vector();
        }
        int i;
        for( i=0; i<mVector.size(); i++ ){
            Object obj = mVector.elementAt(i);
            if( obj instanceof String [] ){
                String [] pair = (String [])obj;
                if( true == pair[0].equals(key) ){
                    pair[1] = new String(value);
                    mVector.setElementAt(pair, i);
                    return;
                }
            }else if( obj instanceof String ){
                String tmp = (String)obj;
                if( true == tmp.equals(key) ){
                    ++i;
                    try{
                        byte [] buf = value.getBytes("SJIS");
                        mVector.setElementAt(buf, i);
                    }catch(UnsupportedEncodingException uee){
                    }
                    return;
                }
            }
        }
        if( i == mVector.size() ){
            String [] pair = new String[2];
            pair[0] = key;
            pair[1] = value;
            mVector.addElement(pair);
        }
    }

    /**
     * Overload, not Object.equals: true if any entry with key has exactly this value, with part
     * bytes decoded as Shift_JIS before comparing.
     */
    public boolean equals(String key, String value)
    {
        if( null == mVector ){
            return false;
        }
        for( int i=0; i<mVector.size(); i++ ){
            Object obj = mVector.elementAt(i);
            if( obj instanceof String [] ){
                String [] pair = (String [])obj;
                if( pair[0].equals(key) && pair[1].equals(value) ){
                    return true;
                }
            }else if( obj instanceof String ){
                String tmp = (String)obj;
                if( tmp.equals(key) ){
                    byte [] buf = (byte [])mVector.elementAt(++i);
                    try{
                        if( true == (new String(buf, "SJIS")).equals(value) ){
                            return true;
                        }
                    }catch(UnsupportedEncodingException uee){
                    }
                }
            }
        }
        return false;
    }

    /**
     * Looks only at keys; byte[] elements match neither type and are passed over.
     */
    public boolean existence(String key)
    {
        if( null == mVector ){
            return false;
        }
        for( int i=0; i<mVector.size(); i++ ){
            Object obj = mVector.elementAt(i);
            if( obj instanceof String [] ){
                String [] pair = (String [])obj;
                if( pair[0].equals(key) ){
                    return true;
                }
            }else if( obj instanceof String ){
                String tmp = (String)obj;
                if( tmp.equals(key) ){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only part entries are searched, so a URI or URL-encoded pair with the same key yields null.
     * The stored array itself is returned.
     */
    public byte [] getByteArray(String key)
    {
        if( null == mVector ){
            return null;
        }

        for( int i=0; i<mVector.size(); i++ ){
            Object obj = mVector.elementAt(i);
            if( obj instanceof String ){
                String tmp = (String)obj;
                if( tmp.equals(key) ){
                    obj = mVector.elementAt(++i);
                    return (byte [])obj;
                }
            }
        }
        return null;
    }
}
