/*
 * Tests the device layer's reply parsing and error mapping; as a V3Nwg subclass it calls the
 * protected analyzeSearch, read and exchangeTftpToNwgException directly. The byte arrays are built
 * by hand in the unit's formats: UDP replies carry a 16-byte header before the body, and TFTP
 * search records are little-endian.
 */
package util.nwg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.DatagramPacket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

import tftp.TftpClientException;

/**
 * The rules the device job rests on: parsing the unit's replies and mapping TFTP errors
 * (a device class itself, to reach its protected parser and mapping).
 */
class NwgReplyTest extends V3Nwg {

	/**
	 * Returns the NwgException number that the mapping throws for a TFTP error, or 0 if it throws
	 * none.
	 */
	int error(int code, String text) {
		try {
			exchangeTftpToNwgException(new TftpClientException(code, text));
		} catch( NwgException e ) {
			return e.getErrorNumber();
		}
		return 0;
	}

	/** search record of a 3.4 unit (one LAN port) with the given settings checksum */
	static byte[] record(int sitSum) {
		// 74 bytes: key code 0, OEM 1, firmware 0x00340100, the name padded to 32 bytes, one port,
		// then that port's address and mask. The ints are written little-endian, so the octets
		// come out reversed, as the unit's records carry them.
		ByteBuffer b = ByteBuffer.allocate(74).order(ByteOrder.LITTLE_ENDIAN).putShort((short)0).putShort((short)1).putInt(0x00340100);
		b.put("UNIT".getBytes()).put(new byte[28]).putShort((short)1).putInt(0x7F000001).putInt(0xFF000000);
		// Two 6-byte MAC fields; the second, ending in 0xAB, is the one getMacAddressString(0)
		// reports.
		b.put(new byte[] { 2, 0, 0, 0, 0, 1, 2, 0, 0, 0, 0, (byte)0xAB });
		// Boot version, ROM size 2, a count of 1, the settings checksum, then 0xF0B8. A sealed
		// image's FCS-16 runs to the residue 0xF0B8, so that checksum parses, and a record with 0
		// in its place is refused.
		return b.putInt(0x10000).putShort((short)2).putShort((short)1).putShort((short)sitSum).putShort((short)0xF0B8).array();
	}

	@Test
	void lanSearchRepliesGiveAddressNameAndFirmware() throws Exception {
		byte[] found = new byte[32];
		// Header byte 9 holds the low byte of the big-endian OEM code. The body starts at 16 with
		// address, mask and name; the trailing space does not appear in the expected nick name.
		found[9] = 1;
		System.arraycopy(new byte[] { 127, 0, 0, 1, (byte)255, 0, 0, 0, 'U', 'N', 'I', 'T', ' ' }, 0, found, 16, 13);
		NwgInfo info = new NwgInfo(new DatagramPacket(found, found.length));
		assertEquals("127.0.0.1 255.0.0.0 UNIT 1", info.getIpAddress().getHostAddress() + " "
				+ info.getSubnetMask().getHostAddress() + " " + info.getNickName() + " " + info.getOemCode());
		byte[] fw = new byte[38];
		// Firmware 0x00340100 is written big-endian at offset 20, followed by the MAC.
		System.arraycopy(new byte[] { 0, 0x34, 1, 0, 2, 0, 0, 0, 0, (byte)0xAB }, 0, fw, 20, 10);
		// The capacity word holds ROM size 2 in the high nibble and 1 in the low one.
		fw[37] = 0x21;
		info.setFwVersion(new DatagramPacket(fw, fw.length));
		assertTrue(info.isV34() && info.isFw());
		assertEquals(2, info.getRomSize());
		assertEquals("02:00:00:00:00:ab", info.getMacAddressString());
	}

	@Test
	void tftpSearchRecordsAreCheckedAndParsed() throws Exception {
		NwgInfo info = new NwgInfo("127.0.0.1");
		analyzeSearch(info, record(0xF0B8));
		assertEquals("UNIT", info.getNickName());
		assertEquals("02:00:00:00:00:ab", info.getMacAddressString(0));
		assertTrue(info.isFw() && 2 == info.getRomSize() && info.isV34());
		NwgException bad = assertThrows(NwgException.class, () -> analyzeSearch(info, record(0)));
		assertEquals(NwgException.nRECEIVED_UNJUST_VALUE, bad.getErrorNumber());
		// A 3.0 record holding only key code, OEM and firmware is accepted.
		analyzeSearch(info, new byte[] { 0, 0, 1, 0, 0, 0, 0x30, 0 });
		assertTrue(info.isV30());
		// Four bytes are too short for any record.
		bad = assertThrows(NwgException.class, () -> analyzeSearch(info, new byte[4]));
		assertEquals(NwgException.nRECEIVED_UNJUST_VALUE, bad.getErrorNumber());
	}

	@Test
	void tftpErrorsMapToDeviceErrors() throws Exception {
		assertEquals(NwgException.nTFTP_ACCESS_VIOLATION, error(2, ""));
		assertEquals(NwgException.nFAILED_AUTHENTICATION, error(7, ""));
		assertEquals(NwgException.nNO_RESPONSE_NWG, error(-1, ""));
		// Only the text before the NUL counts.
		assertEquals(NwgException.nALREADY_LEASED, error(0, "already leased\0x"));
		assertEquals(NwgException.nALREADY_RELEASED, error(0, "already released"));
		// Any other code-0 text maps to the generic socket error.
		assertEquals(NwgException.nTFTP_STRANGE_ERROR_SOCKET, error(0, "busy"));
		// The device answers an unknown file with TFTP error 1, "file not found", which maps to
		// nTFTP_STRANGE_ERROR_SOCKET and keeps the text.
		NwgException e = assertThrows(NwgException.class, () -> read(new NwgInfo("127.0.0.1"), "nosuch"));
		assertEquals(NwgException.nTFTP_STRANGE_ERROR_SOCKET + " file not found", e.getErrorNumber() + " " + e.getErrorMessage());
	}
}
