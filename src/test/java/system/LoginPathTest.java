package system;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The login path of the browser: choose the unit (page 0010), give the password (0080), reach
 * the page chosen on 0010.
 */
class LoginPathTest {

	@Test
	void theAdministratorReachesTheDetailedSettings() throws Exception {
		WebClient browser = new WebClient();
		assertTrue(browser.page.contains("<OPTION VALUE=\"127.0.0.1\">127.0.0.1 STANDIN"));
		assertTrue(browser.post("0401", "1201", "0201", "127.0.0.1", "0102", "x").contains("管理者パスワードを入力してください。"));
		assertTrue(browser.post("0201", "", "0101", "OK").contains("<TITLE>詳細設定</TITLE>"));
	}

	@Test
	void theLanguageSwitchChangesTheText() throws Exception {
		// 0301 checked together with 0103 shows the password page in English.
		String page = new WebClient().post("0401", "1201", "0201", "127.0.0.1", "0301", "on", "0103", "x");
		assertTrue(page.contains("Enter the password for the control page."));
	}

	@Test
	void aBadAddressGivesTheErrorPageAndItsReturn() throws Exception {
		WebClient browser = new WebClient();
		assertTrue(browser.post("0401", "1201", "0201", "192.168.0.256", "0102", "x").contains("IPアドレスが正しくありません。"));
		// 0101 on the error page returns to the unit choice.
		assertTrue(browser.post("0101", "x").contains("<TITLE>装置の選択</TITLE>"));
	}
}
