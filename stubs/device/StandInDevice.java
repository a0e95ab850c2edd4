/*
 * STAND-IN for the network gateway unit (NWG). The unit is a device and is not rebuilt here; this
 * program only lets the setting program run on one machine. It answers, on 127.0.0.1 only, the
 * requests of the program's device layer (util/nwg, tftp) for one unit at 127.0.0.1 with key code 0
 * and individual code 0, and keeps in memory what is written to it.
 *
 *   java stubs/device/StandInDevice.java [-name=value ...]
 *
 * Options (-name=value, or the system property standin.<name>):
 *   oem    OEM code                                   (default 1)
 *   rom    ROM size 1, 2 or 8                         (default 2)
 *   snap   true for a SNAP-family unit                (default false)
 *   fw     firmware version word                      (default 0x00340100 = 3.4)
 *   udp    UDP port of the datagram commands          (default 14449)
 *   tftp   TFTP port                                  (default 10069)
 *   image  factory settings image file   (default src/main/resources/nwg/si-OOOO-VVVVVVVV-R.bin,
 *          named as in the README's "Data files", when present under the working directory, else
 *          a zero image; an image without its FCS-16 trailer is padded and sealed)
 *   nick   unit name when the image holds none        (default STANDIN)
 *
 * UDP: 0x4101 search, 0x4104 firmware version, 0x46xx revision-up (serial-info area kept as image).
 * TFTP (octet, 512-byte blocks, one transfer port per request): RRQ search, getstatus, config,
 * wanportinfo (SNAP only); WRQ connect, disconnect, changeaccount, clearstatus, settime, reschedule,
 * reboot, writeimage*, config, ipconfig, changefw. File name "cmd" or "cmd:id:digest"; every
 * login is accepted. getstatus reports each port's use, connect mode and accounts, and
 * search and wanportinfo the WAN port's mode and address, as the kept image sets them.
 * The program reaches it with -Dnwg.udp.target=127.0.0.1 -Dnwg.udp.port=14449
 * -Dnwg.tftp.target=127.0.0.1 -Dnwg.tftp.port=10069 (the ports as set here).
 */
import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class StandInDevice {
	static final byte[] IP = { 127, 0, 0, 1 }, MASK = { (byte) 255, 0, 0, 0 }, MAC = { 2, 0, 0, 0, 0, 1 },
		WAN_MAC = { 2, 0, 0, 0, 0, 2 };
	/**
	 * Offsets in the settings image of each layout (the program's BintoSIT): layout version, SIO
	 * table 1, SIO table size, connect mode in it, multi-account table 1, its size, and from 3.2
	 * the WAN port's address (its mask follows) and the DHCP client use. Each SIO table and
	 * multi-account table starts with its use flag, and a multi-account table holds its nick name
	 * (32 bytes) at 8. From 3.3 the PPPoE use is 68 bytes after the DHCP client use.
	 */
	static final int[][] LAYOUT = { { 0x00300000, 180, 2708, 132, 5596, 912, 0, 0 },
		{ 0x00310000, 180, 2636, 132, 5452, 840, 0, 0 }, { 0x00320000, 1180, 2744, 132, 6668, 860, 616, 28612 },
		{ 0x00330000, 1196, 2744, 132, 6684, 868, 632, 28708 }, { 0x00340000, 1196, 2748, 136, 6692, 868, 632, 28716 } };
	static int[] layout;
	static final Charset SJIS = Charset.forName("Shift_JIS");
	static final int BL_VERSION = 0x00010000;
	static final Map<String, String> OPT = new HashMap<>();
	static short oem;
	static int rom, fw;
	static boolean snap;
	static String nick;
	static InetAddress lo;
	/** current settings image (as the unit stores it, ending in its FCS) */
	static byte[] image;
	/** serial condition, account, polls left in "connecting", connect start per serial port */
	static final int[] cond = { 1, 1 }, account = new int[2], pending = new int[2];
	static final long[] since = new long[2];
	static boolean leased = true;
	static long leasedAt = System.currentTimeMillis();
	static final byte[] revBuf = new byte[0x8000];

	public static void main(String[] args) throws Exception {
		for ( String a : args ) {
			int i = a.indexOf('=');
			if ( !a.startsWith("-") || i < 0 ) throw new IllegalArgumentException("bad option " + a);
			OPT.put(a.substring(1, i), a.substring(i + 1));
		}
		oem = (short) num("oem", "1");
		rom = num("rom", "2");
		snap = Boolean.parseBoolean(opt("snap", "false"));
		fw = num("fw", "0x00340100");
		nick = opt("nick", "STANDIN");
		lo = InetAddress.getByAddress(IP);
		int siVer = fw;		// the factory image of the highest layout version not above fw
		for ( int v : new int[] { 0x00300000, 0x00310000, 0x00320000, 0x00321000, 0x00330000, 0x00340000 } ) {
			if ( v <= fw ) siVer = v;
		}
		for ( int[] l : LAYOUT ) {
			if ( l[0] <= siVer || null == layout ) layout = l;
		}
		Path path = Path.of(opt("image", String.format("src/main/resources/nwg/si-%04x-%08x-%d.bin", oem & 0xFFFF, siVer, rom)));
		int sendLen = snap ? 0x10000 : 0x8000;
		boolean file = OPT.containsKey("image") || Files.exists(path);
		image = file ? Files.readAllBytes(path) : new byte[0];
		if ( fcs(image, image.length) != 0xF0B8 ) {	// a device keeps its image padded and sealed by FCS-16
			byte[] b = Arrays.copyOf(image, Math.max(image.length, sendLen - 2) + 2);
			int f = ~fcs(b, b.length - 2);
			b[b.length - 2] = (byte) f;
			b[b.length - 1] = (byte) (f >> 8);
			image = b;
		}
		DatagramSocket udp = new DatagramSocket(new InetSocketAddress(lo, num("udp", "14449")));
		DatagramSocket tftp = new DatagramSocket(new InetSocketAddress(lo, num("tftp", "10069")));
		log("stand-in unit 127.0.0.1: oem " + oem + ", rom " + rom + ", snap " + snap + ", fw 0x"
			+ Integer.toHexString(fw) + ", image " + (file ? path : "zero") + " " + image.length
			+ " bytes; UDP " + udp.getLocalPort() + ", TFTP " + tftp.getLocalPort());
		Thread t = new Thread(() -> udpLoop(udp));
		t.setDaemon(true);
		t.start();
		while ( true ) {
			DatagramPacket p = new DatagramPacket(new byte[1024], 1024);
			tftp.receive(p);
			byte[] req = Arrays.copyOf(p.getData(), p.getLength());
			SocketAddress peer = p.getSocketAddress();
			new Thread(() -> transfer(req, peer)).start();
		}
	}

	static String opt(String k, String d) {
		return OPT.getOrDefault(k, System.getProperty("standin." + k, d));
	}

	static int num(String k, String d) {
		return Long.decode(opt(k, d)).intValue();
	}

	static void log(String s) {
		System.out.println("[stand-in] " + s);
	}

	/** FCS-16 (PPP): init 0xFFFF, reflected polynomial 0x8408, no final complement. */
	static int fcs(byte[] b, int len) {
		int c = 0xFFFF;
		for ( int i = 0; i < len; i++ ) {
			c ^= b[i] & 0xFF;
			for ( int k = 0; k < 8; k++ ) c = (c & 1) != 0 ? (c >>> 1) ^ 0x8408 : c >>> 1;
		}
		return c;
	}

	static ByteBuffer le(int n) {
		return ByteBuffer.allocate(n).order(ByteOrder.LITTLE_ENDIAN);
	}

	/** IP-LE: the four octets reversed, as the unit's little-endian records carry them */
	static ByteBuffer ipLe(ByteBuffer b, byte[] ip) {
		return b.put(ip[3]).put(ip[2]).put(ip[1]).put(ip[0]);
	}

	static ByteBuffer text(ByteBuffer b, String s, int n) {
		byte[] t = Arrays.copyOf(s.getBytes(SJIS), n);
		return b.put(t);
	}

	/** The unit's name: the nick name of the settings image (common table, offset 8), else the option. */
	static String name() {
		String s = new String(image, 8, 32, SJIS);
		int z = s.indexOf('\0');
		s = (z < 0 ? s : s.substring(0, z)).trim();
		return s.isEmpty() ? nick : s;
	}

	// ---------------------------------------------------------------- UDP datagram commands

	static void udpLoop(DatagramSocket s) {
		while ( true ) {
			try {
				DatagramPacket p = new DatagramPacket(new byte[2048], 2048);
				s.receive(p);
				if ( p.getLength() < 16 ) continue;
				ByteBuffer in = ByteBuffer.wrap(p.getData(), 0, p.getLength());
				int cmd = in.getShort(4) & 0xFFFF;
				byte[] body = Arrays.copyOfRange(p.getData(), 16, p.getLength());
				byte[] ans = udpAnswer(cmd, body);
				log(String.format("UDP 0x%04x from %s%s", cmd, p.getSocketAddress(), ans == null ? " (no answer)" : ""));
				if ( ans == null ) continue;
				ByteBuffer r = ByteBuffer.allocate(16 + ans.length);	// header: big-endian
				r.putShort(in.getShort(0)).putShort((short) 0).putShort((short) (cmd | 0x8000))
					.putShort((short) ans.length).putShort(oem).putShort((short) 0).putInt(0).put(ans);
				s.send(new DatagramPacket(r.array(), r.capacity(), p.getSocketAddress()));
			} catch ( Exception e ) {
				log("UDP error " + e);
			}
		}
	}

	static synchronized byte[] udpAnswer(int cmd, byte[] body) {
		boolean me = body.length >= 4 && Arrays.equals(Arrays.copyOf(body, 4), IP);
		if ( cmd == 0x4101 ) {				// search: IP, mask, nick name
			return ByteBuffer.allocate(40).put(IP).put(MASK).put(Arrays.copyOf(name().getBytes(SJIS), 32)).array();
		}
		if ( cmd == 0x4104 && me ) {		// firmware: IP, version, MAC, pad, BL version, capacity
			return ByteBuffer.allocate(22).put(IP).putInt(fw).put(MAC).putShort((short) 0)
				.putInt(BL_VERSION).putShort((short) ((rom << 4) | 1)).array();
		}
		if ( (cmd & 0xFFC0) == 0x4600 && me && body.length >= 8 + 1024 ) {	// revision-up block
			int wptr = ByteBuffer.wrap(body).getInt(4);
			if ( wptr >= 0 && wptr + 1024 <= revBuf.length ) System.arraycopy(body, 8, revBuf, wptr, 1024);
			if ( (cmd & 0x20) != 0 && (cmd & 0x0F) == 6 ) {		// serial-info area written
				newImage(revBuf.clone());
			}
			return ByteBuffer.allocate(6).put(IP).putShort((short) 0).array();
		}
		return null;
	}

	// ---------------------------------------------------------------- TFTP

	static void transfer(byte[] req, SocketAddress peer) {
		try ( DatagramSocket s = new DatagramSocket(new InetSocketAddress(lo, 0)) ) {
			s.setSoTimeout(3000);
			int op = ((req[0] & 0xFF) << 8) | (req[1] & 0xFF);
			int z = 2;
			while ( z < req.length && req[z] != 0 ) z++;
			String file = new String(req, 2, z - 2, SJIS);
			String cmd = file.split(":")[0];
			log((op == 1 ? "RRQ " : op == 2 ? "WRQ " : "op " + op + " ") + file + " from " + peer);
			if ( op == 1 ) {
				byte[] data = read(cmd);
				if ( data == null ) {
					error(s, peer, 1, "file not found");
					return;
				}
				for ( int blk = 1; ; blk++ ) {
					int from = (blk - 1) * 512, n = Math.min(512, data.length - from);
					byte[] pkt = ByteBuffer.allocate(4 + n).putShort((short) 3).putShort((short) blk)
						.put(data, from, n).array();
					if ( !sendWaitAck(s, peer, pkt, blk) ) return;
					if ( n < 512 ) return;
				}
			} else if ( op == 2 ) {
				ByteArrayOutputStream got = new ByteArrayOutputStream();
				int blk = 0;
				s.send(ack(0, peer));
				for ( int tries = 0; tries < 6; ) {
					DatagramPacket p = new DatagramPacket(new byte[600], 600);
					try {
						s.receive(p);
					} catch ( SocketTimeoutException e ) {
						tries++;
						s.send(ack(blk, peer));
						continue;
					}
					ByteBuffer b = ByteBuffer.wrap(p.getData(), 0, p.getLength());
					if ( !p.getSocketAddress().equals(peer) || p.getLength() < 4 || b.getShort(0) != 3 ) continue;
					int no = b.getShort(2) & 0xFFFF;
					if ( no == ((blk + 1) & 0xFFFF) ) {
						got.write(p.getData(), 4, p.getLength() - 4);
						blk = no;
						if ( p.getLength() - 4 < 512 ) {
							String err = write(cmd, got.toByteArray());
							if ( err == null ) s.send(ack(blk, peer));
							else error(s, peer, 0, err);
							return;
						}
					}
					s.send(ack(blk, peer));
				}
				log("WRQ " + file + ": no data, given up");
			} else {
				error(s, peer, 4, "illegal TFTP operation");
			}
		} catch ( Exception e ) {
			log("TFTP error " + e);
		}
	}

	static boolean sendWaitAck(DatagramSocket s, SocketAddress peer, byte[] pkt, int blk) throws Exception {
		for ( int tries = 0; tries < 6; tries++ ) {
			s.send(new DatagramPacket(pkt, pkt.length, peer));
			long end = System.currentTimeMillis() + 3000;
			while ( System.currentTimeMillis() < end ) {
				DatagramPacket p = new DatagramPacket(new byte[600], 600);
				try {
					s.receive(p);
				} catch ( SocketTimeoutException e ) {
					break;
				}
				ByteBuffer b = ByteBuffer.wrap(p.getData(), 0, p.getLength());
				if ( p.getLength() >= 4 && b.getShort(0) == 5 ) return false;
				if ( p.getLength() >= 4 && b.getShort(0) == 4 && (b.getShort(2) & 0xFFFF) == (blk & 0xFFFF) ) return true;
			}
		}
		log("no ACK for block " + blk + ", given up");
		return false;
	}

	static DatagramPacket ack(int blk, SocketAddress peer) {
		return new DatagramPacket(new byte[] { 0, 4, (byte) (blk >> 8), (byte) blk }, 4, peer);
	}

	static void error(DatagramSocket s, SocketAddress peer, int code, String msg) throws Exception {
		byte[] m = msg.getBytes(SJIS);
		byte[] pkt = ByteBuffer.allocate(5 + m.length).putShort((short) 5).putShort((short) code).put(m).array();
		s.send(new DatagramPacket(pkt, pkt.length, peer));
		log("ERROR " + code + " " + msg);
	}

	// ---------------------------------------------------------------- command files

	/** Record for a read command; every record starts with the 2-byte key code 0. */
	static synchronized byte[] read(String cmd) {
		switch ( cmd ) {
		case "search": {
			boolean v33 = ((fw >>> 16) & 0xFFFF) >= 0x33;
			int ports = snap ? 2 : 1;		// a SNAP unit's port 2 is its WAN port
			ByteBuffer b = le(54 + ports * (v33 ? 20 : 16)).putShort((short) 0).putShort(oem).putInt(fw);
			text(b, name(), 32).putShort((short) ports);
			for ( int i = 0; i < ports; i++ ) {
				byte[] mac = i == 0 ? MAC : WAN_MAC;
				if ( i == 0 ) ipLe(ipLe(b, IP), MASK);
				else b.put(wanAddress(0)).put(wanAddress(4));
				if ( v33 ) b.put(mac).put(mac);
				else b.put(mac).putShort((short) 0);
			}
			return b.putInt(BL_VERSION).putShort((short) rom).putShort((short) 1)
				.putShort((short) fcs(image, image.length)).putShort((short) 0xF0B8).array();
		}
		case "getstatus": {
			ByteBuffer b = le(964).putShort((short) 0).putInt(fw);
			ipLe(b, IP).putShort((short) 0).putInt(0);
			for ( int i = 0; i < 2; i++ ) {
				if ( cond[i] == 2 && pending[i]-- <= 0 ) {
					cond[i] = 8;
					since[i] = System.currentTimeMillis();
				}
				boolean on = cond[i] == 8;
				int sio = layout[1] + i * layout[2], acct = layout[4] + i * 4 * layout[5];
				b.putShort((short) le16(image, sio)).putShort((short) cond[i]).putShort((short) 0)
					.putInt(le16(image, sio + layout[3]) | le16(image, sio + layout[3] + 2) << 16)
					.putShort((short) 0).putShort((short) account[i]);
				for ( int k = 0; k < 4; k++ ) b.putShort((short) le16(image, acct + k * layout[5]));
				for ( int k = 0; k < 4; k++ ) b.put(image, acct + k * layout[5] + 8, 32);
				b.putInt(on ? 1 : 0).putInt(on ? (int) ((System.currentTimeMillis() - since[i]) / 100) : 0)
					.putShort((short) 0).putShort((short) 0);
				text(b, on ? "CONNECT 33600" : "", 128);
				ipLe(b, on ? IP : new byte[4]);
				text(b, "", 32).put(new byte[20]);
			}
			return b.array();	// 64 filter counters stay 0
		}
		case "config":
			return le(2 + image.length).putShort((short) 0).put(image).array();
		case "wanportinfo": {
			if ( !snap ) return null;
			int mode = wanMode();
			boolean dhcp = mode == 1 && leased;
			ByteBuffer b = le(184).putShort((short) 0).putShort((short) 1).putShort((short) 1).putShort((short) mode);
			byte[] ip = wanAddress(0), mask = wanAddress(4), got = dhcp ? ip : new byte[4];	// gateway, DNS, server
			b.put(ip).put(mask).put(WAN_MAC).putShort((short) 0).put(got).put(got).put(new byte[12]).put(got);
			int left = (int) Math.max(0, 86400 - (System.currentTimeMillis() - leasedAt) / 1000);
			b.putInt(dhcp ? 86400 : 0).putInt(dhcp ? left : 0);
			text(text(b, "standin", 64), "localdomain", 64);
			return b.array();
		}
		default:
			return null;
		}
	}

	static int le16(byte[] p, int off) {
		return p.length >= off + 2 ? (p[off] & 0xFF) | ((p[off + 1] & 0xFF) << 8) : 0;
	}

	/** The WAN port's client mode in the image: 2 PPPoE, 1 DHCP client, 0 fixed address. */
	static int wanMode() {
		int d = layout[7];
		return d == 0 ? 0 : layout[0] >= 0x00330000 && le16(image, d + 68) == 1 ? 2 : le16(image, d) == 1 ? 1 : 0;
	}

	/** The WAN port's address (at 0) or mask (at 4), IP-LE: fixed from the image, else as leased. */
	static byte[] wanAddress(int at) {
		if ( 0 == wanMode() ) return layout[6] == 0 ? new byte[4] : Arrays.copyOfRange(image, layout[6] + at, layout[6] + at + 4);
		return leased ? ipLe(le(4), at == 0 ? IP : MASK).array() : new byte[4];
	}

	/** Applies a written command file; returns null, or the text of a TFTP error 0. */
	static synchronized String write(String cmd, byte[] data) {
		byte[] p = Arrays.copyOfRange(data, Math.min(2, data.length), data.length);	// drop key code
		int port = le16(p, 0) & 1, arg = le16(p, 2);
		switch ( cmd ) {
		case "connect":
			cond[port] = 2;
			pending[port] = 1;
			account[port] = arg & 3;
			break;
		case "disconnect":
			cond[port] = 1;
			break;
		case "changeaccount":
			account[port] = arg & 3;
			break;
		case "reboot":
			cond[0] = cond[1] = 1;
			break;
		case "ipconfig":
			if ( le16(p, 0) == 1 ) {
				if ( !leased ) return "already released";
				leased = false;
			} else if ( le16(p, 0) == 2 ) {
				if ( leased ) return "already leased";
				leased = true;
				leasedAt = System.currentTimeMillis();
			}
			break;
		case "changefw": {		// SI code, SIT, firmware: the unit keeps the SIT
			int n = image.length;
			if ( p.length >= 2 * n ) newImage(Arrays.copyOfRange(p, n, 2 * n));
			break;
		}
		case "config":
			newImage(p);
			break;
		default:
			if ( cmd.startsWith("writeimage") ) newImage(p);
		}
		return null;
	}

	/** Keeps a written settings image. */
	static void newImage(byte[] p) {
		image = p;
		log("settings image now " + image.length + " bytes, FCS residue 0x" + Integer.toHexString(fcs(image, image.length)));
	}
}
