/*
 * Drives EditBox fields through setEditData and certify, and reads the error code each kind of
 * field gives, along with the conversions between edit text and typed values. Codes seen here: 0
 * passes, 1 blank where required, 2 too long, 3 bad format, 5 bad characters, 6 a value outside
 * what the kind allows.
 */
package system;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetAddress;

import org.junit.jupiter.api.Test;

/**
 * Form field rules the login path and the settings pages rest on.
 */
class EditBoxTest {

	/**
	 * Certifies with the given blank rule and returns the last error, so each assertion reads one
	 * code.
	 */
	private static int check(EditBox box, String text, boolean acceptBlank) {
		box.setEditData(text);
		box.certify(acceptBlank);
		return box.getLastError();
	}

	@Test
	void blankIsRefusedOnlyWhenRequired() {
		EditBox box = new EditBox("u_short", 1L, 32L);
		assertEquals(1, check(box, "", false));
		// A null text with blanks allowed passes, is stored as "" and reads as 0.
		assertEquals(0, check(box, null, true));
		assertEquals("", box.getEditData());
		assertEquals(0, box.getInt());
	}

	@Test
	void numbersKeepTheirRangeAndUnsignedBits() {
		EditBox count = new EditBox("u_short", 1L, 32L);
		assertEquals(0, check(count, "32", false));
		assertEquals(6, check(count, "33", false));
		assertEquals(5, check(count, "1a", false));
		// A minus sign is a bad character for u_short. For int, "-5" passes and "5-" is a format
		// error.
		assertEquals(5, check(count, "-1", false));
		assertEquals(0, check(new EditBox("int"), "-5", false));
		assertEquals(3, check(new EditBox("int"), "5-", false));
		EditBox port = new EditBox("u_short");
		// -1 in a short shows as 65535, and 65535 reads back as -1, so the field spans 0 to 65535
		// through the sign bit.
		port.setShort((short)-1);
		assertEquals("65535", port.getEditData());
		assertEquals(0, check(port, "65535", false));
		assertEquals(-1, port.getShort());
		assertEquals(6, check(port, "65536", false));
	}

	@Test
	void ipAddressesAreDottedQuads() throws Exception {
		EditBox target = new EditBox("ip_address_ex");
		assertEquals(0, check(target, "127.0.0.1", false));
		assertEquals("127.0.0.1", target.getIp().getHostAddress());
		assertEquals(3, check(target, "192.168.0.256", false));
		assertEquals(3, check(target, "192.168.0", false));
		assertEquals(6, check(target, "224.0.0.1", false));
		assertEquals(1, check(target, "0.0.0.0", false));
		target.setEditData("");
		assertEquals("0.0.0.0", target.getIp().getHostAddress());
		target.setIp(InetAddress.getByName("0.0.0.0"));
		assertEquals("", target.getEditData());
	}

	@Test
	void subnetMasksHaveContiguousBits() {
		EditBox mask = new EditBox("subnetmask");
		assertEquals(0, check(mask, "255.255.255.0", false));
		assertEquals(0xffffff00L, mask.getIpLong());
		assertEquals(6, check(mask, "255.0.255.0", false));
	}

	@Test
	void textKindsCheckCharactersLengthAndFormat() {
		EditBox name = new EditBox("ascii_character");
		name.setMaxLength(4);
		assertEquals(2, check(name, "abcde", true));
		assertEquals(5, check(name, "\uff41", true));
		EditBox nick = new EditBox("unknown");
		nick.setMaxLength(4);
		// Length counts Shift_JIS bytes. Two hiragana take 4 bytes and fit a maximum of 4; three
		// take 6 and do not.
		assertEquals(0, check(nick, "\u3042\u3044", true));
		assertEquals(2, check(nick, "\u3042\u3044\u3046", true));
		EditBox host = new EditBox("host");
		assertEquals(0, check(host, "ntp.example.jp", false));
		assertEquals(3, check(host, "a..b", false));
		assertEquals(5, check(new EditBox("dial"), "03x", false));
	}

	@Test
	void passwordShowsItsDisplayTextAndKeepsTheStoredOne() throws Exception {
		EditBox pass = new EditBox("password", "\uff30\uff21\uff33\uff33");
		assertEquals("<INPUT TYPE=PASSWORD NAME=0201 VALUE=\"\">", pass.getHtmlTag("<INPUT TYPE=PASSWORD NAME=0201>"));
		pass.setEditData("se\"cret");
		pass.setEditData("\uff30\uff21\uff33\uff33");
		assertEquals("se\"cret", pass.getPassword(false));
		assertEquals("<INPUT NAME=0201 VALUE=\"\uff30\uff21\uff33\uff33\">", pass.getHtmlTag("<INPUT NAME=0201 VALUE=x>"));
		EditBox copy = (EditBox)pass.clone();
		copy.setEditData("other");
		assertEquals("se\"cret", pass.getEditData());
		EditBox plain = new EditBox("password");
		plain.setEditData("a\"b");
		assertEquals("<INPUT VALUE=\"a&quot;b\">", plain.getHtmlTag("<INPUT>"));
	}
}
