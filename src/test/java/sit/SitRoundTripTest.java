/*
 * Checks the settings image writer against the reader. The factory image must come back byte for
 * byte, and edited tables must survive a write and a read. Layout, size and check sum must follow
 * the version and the unit. Each test starts from the factory table for 3.4 and changes only what
 * it checks.
 */
package sit;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetAddress;

import org.junit.jupiter.api.Test;

import sit.v3.BintoSIT;
import sit.v3.DhcpClientTable;
import sit.v3.FactoryDefault;
import sit.v3.FilteringItemTable;
import sit.v3.IpFilteringTable;
import sit.v3.LanTable;
import sit.v3.NetworkDialupTable;
import sit.v3.SchedulingTable;
import sit.v3.SioTable;
import sit.v3.SystemCommonTable;
import sit.v3.SystemInformationTable;
import sit.v3.v34.V34SITtoBin;

import system.v32.V32SystemProperty;

import util.com.Crc16;
import util.nwg.v30.V30NwgUtl;

/**
 * Settings image: factory image -> table -> image through BintoSIT and V34SITtoBin, and the rules
 * of the writer (layout per version, FCS trailer, strings cut to their width).
 */
class SitRoundTripTest {
	/**
	 * OEM code and ROM size used by write and read; a ROM size of 2 gives the 0x8000-byte image.
	 */
	private static final short OEM = 1;
	private static final int ROM = 2;
	private static final int V3209 = 0x00321000, V33 = 0x00330000, V34 = 0x00340000;

	private static byte[] write(SystemInformationTable sit, int version) throws Exception {
		return V34SITtoBin.toBinary(OEM, version, ROM, sit);
	}

	private static SystemInformationTable read(byte[] image, int version) throws Exception {
		return BintoSIT.fromBinary(OEM, version, ROM, image);
	}

	@Test
	void factoryImageWritesBackUnchanged() throws Exception {
		SystemInformationTable sit = FactoryDefault.fromBinary(OEM, V34, ROM);
		assertEquals("192.168.0.1", sit.getLanTable(0).mIpAddress.getHostAddress());
		assertEquals("255.255.255.0", sit.getLanTable(0).mSubnetMask.getHostAddress());
		// The table read from the factory image must be written back to exactly the bytes
		// getSiCode gives.
		assertArrayEquals(V32SystemProperty.getSiCode(OEM, V34, ROM), write(sit, V34));
	}

	@Test
	void editedTableReadsBackEqual() throws Exception {
		SystemInformationTable sit = FactoryDefault.fromBinary(OEM, V34, ROM);
		SioTable sio = sit.getSioTable(0);
		sio.mNetworkDialupTable.mOutgoing.mId = "user@example.jp";
		sio.mNetworkDialupTable.mOutgoing.mPassword = "secret";
		sit.setSioTable(sio, 0);
		LanTable lan = sit.getLanTable(0);
		lan.mIpAddress = InetAddress.getByName("10.1.2.3");
		sit.setLanTable(lan, 0);
		IpFilteringTable ift = sit.getIpFilteringTable();
		FilteringItemTable f = ift.mItem[5];
		f.mMode = 1;
		f.mProtocolNumber = 6;
		f.mSourceIpAddress = InetAddress.getByName("172.16.0.0");
		f.mStartDestinationPortNumber = 80;
		f.mEndDestinationPortNumber = 443;
		sit.setIpFilteringTable(ift);
		SchedulingTable st = sit.getSchedulingTable();
		st.mEntry[35].mStartTime = 0x0830;
		st.mEntry[35].mEndTime = 0x1745;
		sit.setSchedulingTable(st);

		byte[] image = write(sit, V34);
		SystemInformationTable back = read(image, V34);
		// A second write must equal the first, so any field the reader drops or shifts shows up as
		// a byte difference.
		assertArrayEquals(image, write(back, V34));
		NetworkDialupTable nd = back.getSioTable(0).mNetworkDialupTable;
		assertEquals("user@example.jp", nd.mOutgoing.mId);
		// Only the strings were set, yet the lengths come back as 15 and 6, their character
		// counts.
		assertEquals(15, nd.mOutgoing.mIdLength);
		assertEquals("secret", nd.mOutgoing.mPassword);
		assertEquals(6, nd.mOutgoing.mPasswordLength);
		assertEquals("10.1.2.3", back.getLanTable(0).mIpAddress.getHostAddress());
		FilteringItemTable g = back.getIpFilteringTable().mItem[5];
		assertEquals(6, g.mProtocolNumber);
		assertEquals("172.16.0.0", g.mSourceIpAddress.getHostAddress());
		assertEquals(443, g.mEndDestinationPortNumber);
		assertEquals(0x1745, back.getSchedulingTable().mEntry[35].mEndTime);
	}

	@Test
	void layoutFollowsVersion() throws Exception {
		SystemInformationTable sit = FactoryDefault.fromBinary(OEM, V34, ROM);
		SioTable sio = sit.getSioTable(0);
		sio.mSupportConnectMode = 7;
		sit.setSioTable(sio, 0);
		DhcpClientTable dc = sit.getDhcpClientTable();
		dc.mHostName = "gw";
		sit.setDhcpClientTable(dc);
		// One table is written in four layouts. The host name lies at 28616 for 3.2.09, 96 bytes
		// further on for 3.3 and 8 more for 3.4.
		byte[] a34 = write(sit, V34), a33 = write(sit, V33), a3209 = write(sit, V3209);
		byte[] a32 = write(sit, 0x00320000);
		// the host name of the DHCP client record: 3.4 has 4 more bytes per SIO port than 3.3
		assertEquals("gw", new String(a34, 28720, 2, "SJIS"));
		assertEquals("gw", new String(a33, 28712, 2, "SJIS"));
		assertEquals("gw", new String(a3209, 28616, 2, "SJIS"));
		// The earlier 3.2 layout writes nothing where 3.2.09 puts the host name, and it reads back
		// an empty name.
		assertEquals(0, a32[28616]);
		assertEquals(7, read(a34, V34).getSioTable(0).mSupportConnectMode);
		// mSupportConnectMode survives only the 3.4 layout; 3.3 reads it back as 0.
		assertEquals(0, read(a33, V33).getSioTable(0).mSupportConnectMode);
		assertEquals("gw", read(a33, V33).getDhcpClientTable().mHostName);
		assertEquals("", read(a32, 0x00320000).getDhcpClientTable().mHostName);
	}

	@Test
	void imageEndsInItsFcs() throws Exception {
		SystemInformationTable sit = FactoryDefault.fromBinary(OEM, V34, ROM);
		byte[] image = write(sit, V34);
		assertEquals(0x8000, image.length);
		// Computed over the whole image with its trailer, the check sum must give this same value
		// for both image sizes.
		assertEquals(-3912, Crc16.CalculateCheckSum(image));
		// a SNAP unit (OEM 33, ROM size 8) takes a 64 KB image
		SystemCommonTable sct = sit.getSystemCommonTable();
		sct.mOemCode = V30NwgUtl.changeOemCode((short) 33);
		sit.setSystemCommonTable(sct);
		image = V34SITtoBin.toBinary((short) 33, V34, 8, sit);
		assertEquals(0x10000, image.length);
		assertEquals(-3912, Crc16.CalculateCheckSum(image));
	}

	@Test
	void overlongStringIsCutWithoutShifting() throws Exception {
		SystemInformationTable sit = FactoryDefault.fromBinary(OEM, V34, ROM);
		SioTable sio = sit.getSioTable(1);
		// The 40-character ID comes back cut to 32. The password, incoming ID and dial number set
		// with it must come back whole, so the cut shifts no other field.
		sio.mNetworkDialupTable.mOutgoing.mId = "0123456789012345678901234567890123456789";
		sio.mNetworkDialupTable.mOutgoing.mPassword = "pw";
		// These 17 hiragana take 34 bytes in Shift_JIS, and the field keeps 32 bytes, so 16
		// characters come back.
		sio.mNetworkDialupTable.mIncoming.mId = "あいうえおかきくけこさしすせそたち";
		sio.mNetworkDialupTable.mDialNumber = "0312345678";
		sit.setSioTable(sio, 1);
		NetworkDialupTable nd = read(write(sit, V34), V34).getSioTable(1).mNetworkDialupTable;
		assertEquals("01234567890123456789012345678901", nd.mOutgoing.mId);
		assertEquals(32, nd.mOutgoing.mIdLength);
		assertEquals("pw", nd.mOutgoing.mPassword);
		assertEquals("あいうえおかきくけこさしすせそた", nd.mIncoming.mId);
		assertEquals("0312345678", nd.mDialNumber);
	}
}
