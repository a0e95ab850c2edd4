package util.com;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;

/**
 * Reads little-endian values by swapping the bytes the big-endian DataInputStream reads; the
 * mirror of LEDataOutputStream.
 */
public final class LEDataInputStream extends DataInputStream implements DataInput {
	public LEDataInputStream( InputStream in )
	{
		super( in );
	}
	/**
	 * Reads 16 bits, low byte first. Example: bytes 0x34, 0x12 give 0x1234.
	 */
	public short readShortLE() throws IOException {
		int v = readShort();
		return (short)( (v<<8)&0xff00|(v>>8)&0x00ff );
	}
	/**
	 * Reads 32 bits, low byte first. Example: 78 56 34 12 gives 0x12345678.
	 */
	public int readIntLE() throws IOException {
		int v = readInt();
		return (v<<24)&0xff000000|(v<<8)&0x00ff0000|(v>>8)&0x0000ff00|(v>>24)&0x000000ff;
	}
	/**
	 * Reads exactly nLen bytes and decodes the bytes before the first 0x00 as Shift_JIS. An
	 * all-zero field gives "".
	 */
	public String readString( int nLen ) throws IOException {
		byte[] b = new byte[nLen];
		readFully( b );
		return new String( ByteEx.CByteTrim( b ), "SJIS" );
	}
	/**
	 * Reads an IPv4 address stored low byte first (the mirror of writeInetAddressLE).
	 */
	public InetAddress readInetAddressLE() throws IOException {
		return InetAddressEx.create( readIntLE() );
	}
	/**
	 * Reads an IPv4 address in stored order (the mirror of writeInetAddress).
	 */
	public InetAddress readInetAddress() throws IOException {
		return InetAddressEx.create( readInt() );
	}
}
