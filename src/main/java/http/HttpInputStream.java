/*
 * Reads an HTTP request from a byte source through a pushback stream. It offers exact-length
 * reads, CRLF-terminated lines decoded as Shift_JIS, and a scan that copies bytes up to a
 * multipart boundary and pushes the boundary back so the next readLine returns it.
 */
package http;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.UnsupportedEncodingException;

import util.com.ByteArray;

public final class HttpInputStream
{
    /**
     * Pushback capacity is 100 bytes; markers passed to readOctetStream must fit, since
     * PushbackInputStream.unread throws IOException when its buffer is full.
     */
    private PushbackInputStream mPIS;
    
    public HttpInputStream(InputStream is)
    {
        mPIS = new PushbackInputStream(new BufferedInputStream(is), 100);
    }

    public HttpInputStream(byte [] stream)
    {
        mPIS = new PushbackInputStream(new ByteArrayInputStream(stream), 100);
    }

    public int available()
        throws IOException
    {
        return mPIS.available();
    }

    public int read()
        throws IOException
    {
        return mPIS.read();
    }

    /**
     * Loops until buf is completely filled, because one read may return fewer bytes; reaching the
     * end first throws EOFException, so the result is always buf.length.
     */
    public int read(byte [] buf)
        throws IOException
    {
        int len = 0;
        int num = 0;
        while( len != buf.length ){
            num = mPIS.read(buf, len, buf.length - len);
            if( -1 == num ){
                throw new EOFException();
            }
            len += num;
        }
        return len;
    }

    /**
     * A line ends only at CR followed by LF; a lone LF, or a CR followed by another byte, stays
     * inside the line. The final trim removes the CRLF together with any other leading or trailing
     * whitespace.
     */
    public String readLine() throws IOException
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int value;

        for( ; ; ){
            value = mPIS.read();
            if( -1 == value ) throw new EOFException();
            bos.write(value);
            if( 0x0d == value ){
                value = mPIS.read();
                bos.write(value);
                if( 0x0a == value ){
                    break;
                }
            }
        }

        String line = null;
        try{
            line = new String(bos.toByteArray(), "SJIS");
            line = line.trim();
        }catch(UnsupportedEncodingException uee){
            new IOException();
        }
        return line;
    }

    /**
     * size only sets the initial buffer capacity. At a byte equal to the first byte of fn or bd,
     * the following bytes are read ahead and compared; on a match the whole marker is unread and
     * the scan stops, otherwise all but the first byte are pushed back so scanning resumes right
     * after it.
     */
    public byte [] readOctetStream(int size, String bd, String fn)
        throws IOException
    {
        byte [] bd_byte = bd.getBytes();
        byte [] fn_byte = fn.getBytes();
        int read;
        byte [] ret_byte;

        ByteArrayOutputStream bos = new ByteArrayOutputStream(size);
        for( ; ; ){
            read = mPIS.read();
            if( -1 == read ) throw new EOFException();
            if( fn_byte[0] == read ){
                byte [] tmp = new byte[fn_byte.length];
                tmp[0] = (byte)read;
                mPIS.read(tmp, 1, tmp.length - 1);
                if( true == ByteArray.isSame(tmp, fn_byte) ){
                    mPIS.unread(tmp);
                    break;
                }else{
                    mPIS.unread(tmp, 1, tmp.length - 1);
                }
            }
            if( bd_byte[0] == read ){
                byte [] tmp = new byte[bd_byte.length];
                tmp[0] = (byte)read;
                mPIS.read(tmp, 1, tmp.length - 1);
                if( true == ByteArray.isSame(tmp, bd_byte) ){
                    mPIS.unread(tmp);
                    break;
                }else{
                    mPIS.unread(tmp, 1, tmp.length - 1);
                }
            }
            bos.write(read);
        }
        ret_byte = bos.toByteArray();
        return ret_byte;
    }
}
