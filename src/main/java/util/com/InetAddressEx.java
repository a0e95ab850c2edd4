package util.com;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * IPv4 helpers. An int address is in host order: its most significant byte is the first octet.
 */
public final class InetAddressEx {
	/**
	 * Returns a new address with the same bytes as a, or null for null.
	 */
	public static InetAddress clone( InetAddress a ) throws CloneNotSupportedException {
		if ( null == a ) {
			return null;
		}
		try {
			return InetAddress.getByAddress( a.getAddress() );
		} catch ( UnknownHostException e ) {
			throw new CloneNotSupportedException();
		}
	}
	/**
	 * Builds the address of v, e.g. 0xC0A80001 gives 192.168.0.1.
	 */
	public static InetAddress create( int v ) {
		try {
			return InetAddress.getByAddress( new byte[] { (byte)(v >> 24), (byte)(v >> 16), (byte)(v >> 8), (byte)v } );
		} catch ( UnknownHostException e ) {
			return null;	// never: the array always holds 4 bytes
		}
	}
	/**
	 * The inverse of create.
	 */
	public static int toInteger( InetAddress a ) {
		byte[] b = a.getAddress();
		return (b[0] << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
	}
	/**
	 * Network part: ip & mask.
	 */
	public static int getNetid( InetAddress ip, InetAddress mask ) {
		return toInteger( ip ) & toInteger( mask );
	}
	/**
	 * Host part: ip & ~mask.
	 */
	public static int getHostid( InetAddress ip, InetAddress mask ) {
		return toInteger( ip ) & ~toInteger( mask );
	}
	/**
	 * True when ip is not multicast and its host part is neither all zeros nor all ones.
	 */
	public static boolean isUnicastAddress( InetAddress ip, InetAddress mask ) {
		int host = getHostid( ip, mask );
		return !isMulticastAddress( ip ) && 0 != host && ~toInteger( mask ) != host;
	}
	/**
	 * True when mask is contiguous and the host part of ip is zero, i.e. ip/mask names a
	 * network.
	 */
	public static boolean isRouting( InetAddress ip, InetAddress mask ) {
		int inv = ~toInteger( mask );
		return 0 == ( inv & (inv + 1) ) && 0 == getHostid( ip, mask );
	}
	/**
	 * True for 224.0.0.0/4.
	 */
	public static boolean isMulticastAddress( InetAddress ip ) {
		return 0xE == ( toInteger( ip ) >>> 28 );
	}
	/**
	 * True for four dot-separated decimal fields, each 0..255.
	 */
	public static boolean checkIpAddressFormat( String s ) {
		if ( !s.matches( "(\\d{1,3}\\.){3}\\d{1,3}" ) ) {
			return false;
		}
		for ( String f : s.split( "\\." ) ) {
			if ( 255 < Integer.parseInt( f ) ) {
				return false;
			}
		}
		return true;
	}
	/**
	 * Mask of the given prefix length, e.g. 24 gives 255.255.255.0; a length outside 0-32 has none.
	 */
	public static InetAddress makeSubnetMask( int bits ) throws UnknownHostException {
		if ( 0 > bits || 32 < bits ) throw new UnknownHostException( "/" + bits );
		return create( ( 0 == bits ) ? 0 : -1 << (32 - bits) );
	}
	/**
	 * Reads 4 bytes at off, stored low byte first (reversed).
	 */
	public static InetAddress getByName( byte[] buf, int off ) throws UnknownHostException {
		return getByName( buf, off, "LITTLE" );
	}
	/**
	 * Reads 4 bytes at off; endian "BIG" means stored order, anything else reversed.
	 */
	public static InetAddress getByName( byte[] buf, int off, String endian ) throws UnknownHostException {
		return create( IntegerEx.parseInt( buf, off, endian ) );
	}
}
