package util.com;

/**
 * FCS-16 (PPP/HDLC): reflected polynomial 0x8408, initial value 0xFFFF, no final complement.
 * Data followed by its complemented FCS (low byte first) gives the residue 0xF0B8 (-3912).
 */
public final class Crc16 {
	/**
	 * Returns the FCS-16 of data as a short. Example: "123456789" gives 0x6F91.
	 */
	public static short CalculateCheckSum( byte[] data ) {
		int fcs = 0xFFFF;
		for ( byte b : data ) {
			fcs ^= b & 0xFF;
			for ( int i = 0; i < 8; i++ ) {
				fcs = ( 0 != (fcs & 1) ) ? (fcs >>> 1) ^ 0x8408 : fcs >>> 1;
			}
		}
		return (short)fcs;
	}
}
