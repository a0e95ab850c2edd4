/*
 * Tests the settings-file round trip of HyperlinkDownload against a fixed NwgManager unit
 * reporting V3.4, OEM code 1, firmware 0x00340100 and ROM size 2. save sends a GET for the page
 * 0120 download link and keeps only the body, and load wraps a file in a multipart POST to page
 * 0110 and returns the settings it parses. The tests check that a saved file reads back and that
 * altered, foreign, empty and version-edited files are refused with nFAILED_FILE_DOWNLOAD. They
 * also check that V3.3, V3.1 and V2 images are taken with the version set to the unit's factory
 * version.
 */
package http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import sit.FactoryDefaultReader;
import sit.v3.SystemCommonTable;
import sit.v3.SystemInformationTable;
import sit.v3.v34.V34FactoryDefault;
import sit.v3.v34.V34SITtoBin;

import system.v32.V32SystemProperty;

import util.com.ByteArray;
import util.com.Crc16;
import util.nwg.NwgException;
import util.nwg.NwgManager;

/**
 * The settings file rules of HyperlinkDownload for a 3.4 unit (OEM code 1, ROM size 2, as the
 * stand-in): which files are read, and how older (3.1, 3.3) and V2 files become the unit's settings.
 */
class HyperlinkDownloadTest {

	/**
	 * Only these four getters are overridden, so HyperlinkDownload sees a V3.4 unit with the same
	 * OEM code, firmware and ROM size that factory() uses.
	 */
	static final NwgManager UNIT = new NwgManager() {
		public boolean isV34() { return true; }
		public short getOemCode() { return 1; }
		public int getFwVersion() { return 0x00340100; }
		public int getRomSize() { return 2; }
	};

	/** @return the settings of file, read as page 0110 posts it */
	static SystemInformationTable load(byte[] file) throws Exception {
		// Builds a single form part under boundary b0 with field name 1001; the blank CRLF line
		// separates the part headers from the raw file bytes.
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		b.write("--b0\r\nContent-Disposition: form-data; name=\"1001\"; filename=\"f\"\r\n\r\n".getBytes());
		b.write(file);
		b.write("\r\n--b0--\r\n".getBytes());
		// Content-Length is the exact body size, so the request analyzer reads the whole part and
		// the closing boundary.
		String head = "POST /1/jp0110.html HTTP/1.0\r\nContent-Type: multipart/form-data; boundary=b0\r\nContent-Length: " + b.size() + "\r\n\r\n";
		return new HyperlinkDownload(null, request(ByteArray.catByteArray(head.getBytes(), b.toByteArray())), UNIT).getSIT();
	}

	static HttpRequestAnalyzer request(byte[] b) throws Exception {
		return new HttpRequestAnalyzer(new HttpInputStream(b));
	}

	static SystemInformationTable factory(int version) throws Exception {
		// Uses OEM 1 and ROM 2 to match UNIT, so only the version differs between the images.
		return V34FactoryDefault.fromBinary((short)1, version, 2);
	}

	/** @return the file of sit as its download link sends it, the head checked */
	static byte[] save(SystemInformationTable sit) throws Exception {
		byte[] r = new HyperlinkDownload(null, request("GET /1/jp0120.dat/setting.dat HTTP/1.0\r\n\r\n".getBytes()), UNIT).getResponse(sit);
		String s = new String(r, "ISO-8859-1");
		assertTrue(s.startsWith("HTTP/1.0 200 OK") && s.contains("attachment; filename=\"setting.dat\""), s.substring(0, 200));
		// The body starts right after the first blank line, so 4 is added to skip the CRLF CRLF
		// that ends the head.
		return Arrays.copyOfRange(r, s.indexOf("\r\n\r\n") + 4, r.length);
	}

	static void assertRefused(byte[] file) {
		// The error number is checked as well, so a test fails if loading fails for any other
		// reason.
		NwgException e = assertThrows(NwgException.class, () -> load(file));
		assertEquals(NwgException.nFAILED_FILE_DOWNLOAD, e.getErrorNumber());
	}

	@Test
	void savedFileReadsBack() throws Exception {
		SystemInformationTable sit = factory(0x00340100);
		SystemCommonTable sct = sit.getSystemCommonTable();
		sct.mNickName = "FILED";
		sit.setSystemCommonTable(sct);
		assertEquals("FILED", load(save(sit)).getSystemCommonTable().mNickName);
	}

	@Test
	void onlyIntactFilesNotNewerThanTheUnitAreRead() throws Exception {
		byte[] file = save(factory(0x00340100));
		byte[] newer = file.clone();
		// seal() recomputes the trailer after byte 6 is changed, so the refusal comes from that
		// edit and not from a checksum mismatch.
		newer[6] = 0x35;
		assertRefused(seal(newer));
		// Flips the low bit of byte 100 without resealing, so only the integrity check can refuse
		// this file.
		file[100] ^= 1;
		assertRefused(file);
		assertRefused("not a settings file\r\n".getBytes());
		assertRefused(new byte[0]);
		byte[] older = V34SITtoBin.toBinary((short)1, 0x00330100, 2, factory(0x00330100));
		// A file saved at 0x00330100 is accepted, and the version in its common table is replaced
		// by the unit's factory version.
		assertEquals(factory(0x00340100).getSystemCommonTable().mVersion, load(older).getSystemCommonTable().mVersion);
	}

	/** @return image with its FCS-16 trailer made anew */
	static byte[] seal(byte[] image) {
		// The checksum covers every byte except the last two and is complemented, then stored low
		// byte first. For example, an fcs of 0x1234 is stored as 0x34 then 0x12.
		short fcs = (short)~Crc16.CalculateCheckSum(Arrays.copyOf(image, image.length - 2));
		image[image.length - 2] = (byte)fcs;
		image[image.length - 1] = (byte)(fcs >> 8);
		return image;
	}

	@Test
	void filesOfOlderUnitsBecomeTheUnitsSettings() throws Exception {
		byte[] v31 = V32SystemProperty.getSiCode((short)1, 0x00310000, 2);
		// Writes 7 bytes of name from offset 6, and the image is then resealed because this edit
		// changes its checksum.
		System.arraycopy("V31UNIT".getBytes(), 0, v31, 6, 7);
		SystemInformationTable sit31 = load(seal(v31));
		assertEquals("V31UNIT", sit31.getSystemCommonTable().mNickName);
		assertEquals(factory(0x00340100).getSystemCommonTable().mVersion, sit31.getSystemCommonTable().mVersion);

		byte[] v2 = FactoryDefaultReader.Reader("si2313.bin");
		System.arraycopy("V2UNIT".getBytes(), 0, v2, 136, 6);
		System.arraycopy(new byte[] { (byte)192, (byte)168, 5, 1, (byte)255, (byte)255, (byte)255, 0 }, 0, v2, 184, 8);
		SystemInformationTable sit = load(v2);
		assertEquals("V2UNIT", sit.getSystemCommonTable().mNickName);
		assertEquals("192.168.5.1", sit.getLanTable().mIpAddress.getHostAddress());
		assertEquals("255.255.255.0", sit.getLanTable().mSubnetMask.getHostAddress());
		assertEquals(factory(0x00340100).getSystemCommonTable().mVersion, sit.getSystemCommonTable().mVersion);
	}
}
