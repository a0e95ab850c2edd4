package system;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Rules the pages rest on: the page stack of endPage with its restore, and template items that a
 * page removes by returning null or "" from editHTML.
 */
class PageFlowTest {

	@Test
	void aReturnWithRestoreDiscardsTheChangesMadeBelow() throws Exception {
		WebClient browser = new WebClient();
		browser.post("0401", "1201", "0201", "127.0.0.1", "0102", "x");
		browser.post("0201", "", "0101", "OK");
		browser.post("0201", "ABC", "0141", "x");	// 0040: new name, to source routing 4020 (child)
		String route = "10.0.0.0/8 1";
		assertTrue(browser.post("0301", "on", "0401", "1201", "0501", "1101", "0201", "10.0.0.0/8", "0402", "1203", "0503", "1117", "0101", "x").contains(route));	// add
		assertTrue(browser.post("0105", "x").contains("VALUE=\"ABC\""));	// Cancel: endPage(true, 40, 2)
		assertFalse(browser.post("0141", "x").contains(route));
	}

	@Test
	void editHtmlRemovesAnItemWithNullOrEmpty() throws Exception {
		WebClient browser = new WebClient();
		String update = browser.post("0401", "1201", "0201", "127.0.0.1", "0105", "x");	// revision up 0100, unit in firmware
		assertTrue(update.contains("初期設定値にする") && update.contains("チェックすると"));
		assertFalse(update.contains("ファームウェアで動いていない"));
		assertTrue(browser.post("0102", "x").contains("<TITLE>装置の選択</TITLE>"));
		String login = browser.post("0401", "1201", "0201", "127.0.0.1", "0102", "x");
		assertTrue(login.contains("<TITLE>パスワードの入力</TITLE>") && !login.contains("NAME=0401"));
	}
}
