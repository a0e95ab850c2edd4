/*
 * Translates a line-based text script of commands into a compact byte code and back again. The
 * constructor fills mScriptCmdTbl, and both directions use that one table. CompileScriptCmd splits
 * the script on CRLF, EncodeCmd matches each line's prefix against the table and calls the option
 * encoders, and EncodeCmdSpecialChar turns caret and backslash escapes into raw bytes.
 * ReassembleScriptCmd walks a byte buffer one command at a time, and DecodeCmd with
 * DecodeCmdSpecialChar rebuilds the text, handing each line back through the mDecodeString field.
 * Each encoded command is a code byte, a byte equal to one plus the option length, and then the
 * option bytes.
 */
package system;

final public class Nwgdus extends SystemProperty {
	/**
	 * Number of rows in mScriptCmdTbl; the encode and decode searches both scan exactly this many
	 * entries.
	 */
	static final byte cNWG_DUS_MAX_CMD = (byte)10;

	// コマンドコード
	static final byte bNWG_DUS_CMD_END_CODE = (byte)0;
	/**
	 * ERROR's code -1 is stored as the byte 0xFF; DecodeCmd casts the received char back to byte,
	 * so it still compares equal to -1.
	 */
	static final byte bNWG_DUS_CMD_ERROR_CODE = (byte)-1;
	static final byte bNWG_DUS_CMD_PAUSE_CODE = (byte)3;
	static final byte bNWG_DUS_CMD_USERID_CODE = (byte)32;
	static final byte bNWG_DUS_CMD_PASSWORD_CODE = (byte)33;
	static final byte bNWG_DUS_CMD_TRANSMIT_CODE = (byte)1;
	static final byte bNWG_DUS_CMD_WAIT_CODE = (byte)2;
	/**
	 * Codes 16 to 18 also act as serial-mode markers: ReassembleScriptCmd checks the first buffer
	 * byte for 0x10, 0x11 and 0x12 and records it in mSioMode.
	 */
	static final byte bNWG_DUS_CMD_PORT8BNP_CODE = (byte)16;
	static final byte bNWG_DUS_CMD_PORT7BEP_CODE = (byte)17;
	static final byte bNWG_DUS_CMD_PORT7BOP_CODE = (byte)18;
	static final int iNWG_DUS_CMD_MAX_WAIT = 255;
	/**
	 * Each line is encoded into a 256-byte work buffer, so EncodeCmd rejects a line whose encoded
	 * size would pass index 255.
	 */
	static final int iNWG_DUS_CMD_MAX_CODE_LEN = 256;

	// コマンドオフセット
	static final byte bNWG_DUS_CMD_END_OFFSET = 1;
	/**
	 * The offset byte starts at 1 and EncodeCmd adds the option length, so it equals the number of
	 * bytes after the code byte; ReassembleScriptCmd adds 1 to it to get the size of the whole
	 * command.
	 */
	static final byte bNWG_DUS_CMD_ERROR_OFFSET = 1;
	static final byte bNWG_DUS_CMD_PAUSE_OFFSET = 1;
	static final byte bNWG_DUS_CMD_USERID_OFFSET = 1;
	static final byte bNWG_DUS_CMD_PASSWORD_OFFSET = 1;
	static final byte bNWG_DUS_CMD_TRANSMIT_OFFSET = 1;
	static final byte bNWG_DUS_CMD_WAIT_OFFSET = 1;
	static final byte bNWG_DUS_CMD_PORT8BNP_OFFSET = 1;
	static final byte bNWG_DUS_CMD_PORT7BEP_OFFSET = 1;
	static final byte bNWG_DUS_CMD_PORT7BOP_OFFSET = 1;

	// コマンドコードエリア等
	static final byte bNWG_DUS_CMD_CODE_AREA = 0;
	/**
	 * Byte positions inside one encoded command: the code is at 0, the offset/length byte is at 1,
	 * and options start at 2.
	 */
	static final byte bNWG_DUS_CMD_OFFSET_AREA = 1;
	static final byte bNWG_DUS_CMD_OPTION_AREA = 2;

	// エンコーディング結果
	static final short shNWG_DUS_ENCODE_OK = 0x0000;
	/**
	 * EncodeCmd returns 0 ORed with the byte count on success, or one of these flags. Every error
	 * flag is at least 0x1000, so CompileScriptCmd can test all of them with one comparison, and a
	 * success count never exceeds 255.
	 */
	static final short shNWG_DUS_ENCODE_NO_CMD = 0x1000;
	static final short shNWG_DUS_ENCODE_CMD_ERROR = 0x2000;
	static final short shNWG_DUS_ENCODE_BUG = 0x4000;

	// コンパイル結果
	static final short shNWG_DUS_COMPILE_MASK = (short)0xf000;
	/**
	 * In a compile result, the top four bits (mask 0xf000) carry the status. The low bits carry
	 * the byte count on success or overflow, or the zero-based failing line on a command error.
	 */
	static final short shNWG_DUS_COMPILE_OK = (short)0x0000;
	static final short shNWG_DUS_COMPILE_CMD_ERROR = (short)0x1000;
	static final short shNWG_DUS_COMPILE_CODE_OVER = (short)0x2000;

	/**
	 * One row per script command; the constructor fills it, and EncodeCmd and DecodeCmd only read
	 * it.
	 */
	ScriptCommandTable[] mScriptCmdTbl = new ScriptCommandTable[cNWG_DUS_MAX_CMD];

	/**
	 * Text line rebuilt by the latest DecodeCmd call; ReassembleScriptCmd appends it right after
	 * each call.
	 */
	private String mDecodeString;
	/**
	 * First WAIT value as decoded, after subtracting the serial-mode offset passed in as ptr.
	 */
	private short mDecodeline;
	/**
	 * Set by ReassembleScriptCmd when the buffer starts with a 0x10-0x12 port command; otherwise
	 * it keeps its earlier value.
	 */
	private byte mSioMode;


	/**
	 * Row order matters because EncodeCmd takes the first prefix match. The $USERID and $PASSWORD
	 * rows come before plain TRANSMIT; otherwise "TRANSMIT $USERID" would match "TRANSMIT ", and
	 * the option encoder would then fail because there are no quotes.
	 */
	public Nwgdus() {
		// スクリプトコマンドテーブルの設定
		for (int i = 0; i < cNWG_DUS_MAX_CMD; i++) {
			mScriptCmdTbl[i] = new ScriptCommandTable();
		}
		// END
		mScriptCmdTbl[0].mCmdName = "END";
		mScriptCmdTbl[0].mCmdNameLen = 3;
		// bNWG_DUS_CMD_END_CODE
		mScriptCmdTbl[0].mCmdCode = 0;
		// bNWG_DUS_CMD_END_OFFSET
		mScriptCmdTbl[0].mCmdOffset = 1;
		// without option
		mScriptCmdTbl[0].mOption = 0;
		// ERROR
		mScriptCmdTbl[1].mCmdName = "ERROR";
		mScriptCmdTbl[1].mCmdNameLen = 5;
		// bNWG_DUS_CMD_ERROR_CODE
		mScriptCmdTbl[1].mCmdCode = -1;
		// bNWG_DUS_CMD_ERROR_OFFSET
		mScriptCmdTbl[1].mCmdOffset = 1;
		// without option
		mScriptCmdTbl[1].mOption = 0;
		// PAUSE
		mScriptCmdTbl[2].mCmdName = "PAUSE ";
		// Names of commands that take options end in a space, and mCmdNameLen counts it. A line
		// therefore needs that space after the keyword, and the option text starts right after it.
		mScriptCmdTbl[2].mCmdNameLen = 6;
		// bNWG_DUS_CMD_PAUSE_CODE
		mScriptCmdTbl[2].mCmdCode = 3;
		// bNWG_DUS_CMD_PAUSE_OFFSET
		mScriptCmdTbl[2].mCmdOffset = 1;
		// with option
		mScriptCmdTbl[2].mOption = 1;
		// TRANSMIT $USERID
		mScriptCmdTbl[3].mCmdName = "TRANSMIT $USERID";
		mScriptCmdTbl[3].mCmdNameLen = 16;
		// bNWG_DUS_CMD_USERID_CODE
		mScriptCmdTbl[3].mCmdCode = 32;
		// bNWG_DUS_CMD_USERID_OFFSET
		mScriptCmdTbl[3].mCmdOffset = 1;
		// without option
		mScriptCmdTbl[3].mOption = 0;
		// TRANSMIT $PASSWORD
		mScriptCmdTbl[4].mCmdName = "TRANSMIT $PASSWORD";
		mScriptCmdTbl[4].mCmdNameLen = 18;
		// bNWG_DUS_CMD_PASSWORD_CODE
		mScriptCmdTbl[4].mCmdCode = 33;
		// bNWG_DUS_CMD_PASSWORD_OFFSET
		mScriptCmdTbl[4].mCmdOffset = 1;
		// without option
		mScriptCmdTbl[4].mOption = 0;
		// TRANSMIT
		mScriptCmdTbl[5].mCmdName = "TRANSMIT ";
		mScriptCmdTbl[5].mCmdNameLen = 9;
		// bNWG_DUS_CMD_TRANSMIT_CODE
		mScriptCmdTbl[5].mCmdCode = 1;
		// bNWG_DUS_CMD_TRANSMIT_OFFSET
		mScriptCmdTbl[5].mCmdOffset = 1;
		// with option
		mScriptCmdTbl[5].mOption = 1;
		// WAIT
		mScriptCmdTbl[6].mCmdName = "WAIT ";
		mScriptCmdTbl[6].mCmdNameLen = 5;
		// bNWG_DUS_CMD_WAIT_CODE
		mScriptCmdTbl[6].mCmdCode = 2;
		// bNWG_DUS_CMD_WAIT_OFFSET
		mScriptCmdTbl[6].mCmdOffset = 1;
		// with option
		mScriptCmdTbl[6].mOption = 1;
		// Port8bNp
		mScriptCmdTbl[7].mCmdName = "Port8bNp";
		mScriptCmdTbl[7].mCmdNameLen = 8;
		// bNWG_DUS_CMD_PORT8BNP_CODE
		mScriptCmdTbl[7].mCmdCode = 16;
		// bNWG_DUS_CMD_PORT8BNP_OFFSET
		mScriptCmdTbl[7].mCmdOffset = 1;
		// without option
		mScriptCmdTbl[7].mOption = 0;
		// Port7bEp
		mScriptCmdTbl[8].mCmdName = "Port7bEp";
		mScriptCmdTbl[8].mCmdNameLen = 8;
		// bNWG_DUS_CMD_PORT7BEP_CODE
		mScriptCmdTbl[8].mCmdCode = 17;
		// bNWG_DUS_CMD_PORT7BEP_OFFSET
		mScriptCmdTbl[8].mCmdOffset = 1;
		// without option
		mScriptCmdTbl[8].mOption = 0;
		// Port7bOp
		mScriptCmdTbl[9].mCmdName = "Port7bOp";
		mScriptCmdTbl[9].mCmdNameLen = 8;
		// bNWG_DUS_CMD_PORT7BOP_CODE
		mScriptCmdTbl[9].mCmdCode = 18;
		// bNWG_DUS_CMD_PORT7BOP_OFFSET
		mScriptCmdTbl[9].mCmdOffset = 1;
		// without option
		mScriptCmdTbl[9].mOption = 0;
	}

	//スクリプトコマンドをコンパイルする
	public short
		CompileScriptCmd(
			byte[] cmdBuf,
			String script, // \r\n付き
			short maxLen)
	{
		// Each line is encoded into this zeroed buffer and then appended to cmdBuf at offset code.
		// A final line without CRLF is encoded too, but an empty line matches no command and
		// fails. Example: "PAUSE 5\r\nEND" gives {3,2,5,0,1} and returns 0x0005.
		byte[] tmp = new byte[256];
		String codeSection = "";

		short scriptLen = (short)script.length();
		short ptr = 0;
		short result;
		short line = 0;
		short code = 0;

		while (ptr < scriptLen) {
			// A trailing CRLF leaves ptr equal to scriptLen, so it ends the loop without producing
			// an extra empty line.
			int pos = script.indexOf("\r\n", ptr);
			if (-1 != pos) {
				codeSection = script.substring(ptr, pos);
				result = (short)((short)codeSection.length() + 1); // \r\n
				pos += "\r\n".length();
				ptr = (short)pos;
			}
			else {
				codeSection = script.substring(ptr);
				result = (short)((short)codeSection.length());
				ptr += result;
			}

			for (int i = 0; i < 256; i++) {
				tmp[i] = 0;
			}
			// From here on, result is either the encoded byte count or an EncodeCmd error flag.
			result = EncodeCmd(tmp, codeSection);

			// All three encode errors land here and become one compile error carrying the
			// zero-based line index. A NumberFormatException from a non-numeric option is not
			// caught and reaches the caller.
			if (shNWG_DUS_ENCODE_NO_CMD <= result) {
				// コマンドエラー (エラーの行番号を返す)
				return (short)(shNWG_DUS_COMPILE_CMD_ERROR | line);
			}

			// スクリプトコード数チェック
			if (maxLen < code + result) {
				// Nothing from this line is copied, and the returned count is the number of bytes
				// already written to cmdBuf.
				return (short)(shNWG_DUS_COMPILE_CODE_OVER | code);
			}

			// コンパイルされたコードをコピー
			for (int i = 0; i < result; i++) {
				cmdBuf[code + i] = tmp[i];
			}
			code += result;
			line++;
		}
		return (short)(shNWG_DUS_COMPILE_OK | code);
	}


	//スクリプトコマンドエンコード
	private short
	EncodeCmd(byte[] Script,
			  String codeSection)
	{
		// Scans the table in order and encodes the first row whose name is a case-sensitive prefix
		// of the line; a line shorter than a name never matches it. ptr ends as the total number
		// of bytes written to Script, and that total is returned in the low bits of ENCODE_OK.
		int ptr = 0;

		for (short i = 0 ; i < (short)cNWG_DUS_MAX_CMD ; i++) {
			if (true == mScriptCmdTbl[i].mCmdName.regionMatches(
							false,
							0,
							codeSection,
							0,
							(short)(int)mScriptCmdTbl[i].mCmdNameLen))
			{
				Script[ptr + bNWG_DUS_CMD_CODE_AREA] = (byte)(int)mScriptCmdTbl[i].mCmdCode;
				Script[ptr + bNWG_DUS_CMD_OFFSET_AREA] = mScriptCmdTbl[i].mCmdOffset;
				ptr += bNWG_DUS_CMD_OPTION_AREA;

				if (0 != mScriptCmdTbl[i].mOption) {
					// option があった
					String str = codeSection.substring(mScriptCmdTbl[i].mCmdNameLen);

					switch (mScriptCmdTbl[i].mCmdCode) {
					case bNWG_DUS_CMD_TRANSMIT_CODE:
						short len = EncodeCmdTransmit(Script, ptr, str);
						if (0 ==  len) {
							return shNWG_DUS_ENCODE_CMD_ERROR;
						}
						else {
							ptr += len;
							// ptr above 255 would run past the 256-byte buffer that
							// CompileScriptCmd passes in as Script.
							if (iNWG_DUS_CMD_MAX_CODE_LEN -1 < ptr) {
								// script overflow
								return shNWG_DUS_ENCODE_CMD_ERROR;
							}
							// Index 1 is this command's offset byte, because each call encodes one
							// command starting at 0. For TRANSMIT "AB" it becomes 1 + 3 = 4.
							Script[bNWG_DUS_CMD_OFFSET_AREA] += (len & 0xff);
						}
						break;

					case bNWG_DUS_CMD_WAIT_CODE:
						len = EncodeCmdWait(Script, ptr, str);
						if (0 ==  len) {
							return shNWG_DUS_ENCODE_CMD_ERROR;
						}
						else {
							ptr += len;
							if (iNWG_DUS_CMD_MAX_CODE_LEN - 1 < ptr) {
								// script overflow
								return shNWG_DUS_ENCODE_CMD_ERROR;
							}
							Script[bNWG_DUS_CMD_OFFSET_AREA] += (len & 0xff);
						}
						break;

					case bNWG_DUS_CMD_PAUSE_CODE:
						len = EncodeCmdPause(Script, ptr, str);
						if (0 ==  len) {
							return shNWG_DUS_ENCODE_CMD_ERROR;
						}
						else {
							ptr += len;
							if (iNWG_DUS_CMD_MAX_CODE_LEN - 1 < ptr) {
								// script overflow
								return shNWG_DUS_ENCODE_CMD_ERROR;
							}
							Script[bNWG_DUS_CMD_OFFSET_AREA] += (len & 0xff);
						}
						break;

					default:
						// Reached only when a row has mOption set but its code has no option
						// encoder.
						return shNWG_DUS_ENCODE_BUG;

					}
				}
				return (short)(shNWG_DUS_ENCODE_OK|ptr);
			}
		}
		return shNWG_DUS_ENCODE_NO_CMD;

	}

	//"TRANSMIT" コマンドのオプションのエンコード
	private short
	EncodeCmdTransmit(byte[] Script,
					  int ptr,
					  String codeSection)
	{
		// Takes the text between the first and the last double quote. A missing quote, or only one
		// quote, returns 0, which EncodeCmd reports as an error. The text is copied into a zeroed
		// buffer so EncodeCmdSpecialChar sees a NUL at the end, and the returned length includes
		// that NUL: "AB" gives {'A','B',0} and 3.
		byte[] tmp = new byte[256];
		String str;
		int start = 0;
		int end = 0;

		for (start = 0; start < codeSection.length(); start++) {
			if (codeSection.charAt(start) == '"') {
				break;
			}
		}
		if (start == codeSection.length()) {
			return 0;
		}
		for (end = codeSection.length() - 1; end > start; end--) {
			if (codeSection.charAt(end) == '"') {
				break;
			}
		}
		if (end == start) {
			return 0;
		}
		for (short i = 0; i < iNWG_DUS_CMD_MAX_CODE_LEN; i++) {
			tmp[i] = 0;
		}
		str = codeSection.substring(start + 1, end);
		byte[] tmpstr = str.getBytes();
		for (short i = 0; i < str.length(); i++) {
			tmp[i] = tmpstr[i];
		}
		short len = EncodeCmdSpecialChar(tmp);
		for (short i = 0; i < len; i++) {
			Script[ptr + i] = tmp[i];
		}
		return len;
	}

	//"WAIT" コマンドのオプションのエンコード
	private short
	EncodeCmdWait(byte[] Script,
				  int ptr,
				  String codeSection)
	{
		// Parses first,second,"text". It writes first+1, then second, then the escaped text with
		// its NUL, and returns the text length + 2. Both numbers must be bare digits, because new
		// Long throws NumberFormatException on spaces. Example: 5,10,"OK" writes {6,10,'O','K',0}
		// and returns 5.
		byte[] tmp = new byte[256];
		String str;
		int start = 0;
		int end = 0;
		int codesection_ptr = ptr;

		for (start = 0; start < codeSection.length(); start++) {
			if (codeSection.charAt(start) == ',') {
				break;
			}
		}
		if (start == codeSection.length()) {
			return 0;
		}
		str = codeSection.substring(0, start);
		long time = new Long(str);

		// 1つ目の値は +1 して 1 から 255 の範囲で格納する
		time += 1;
		// After the +1, a result of 1 means the input was 0, and a result above 255 means the
		// input was above 254; both are rejected.
		if ((1 == time) || (255 < time)) {
			return 0;
		}
		Script[codesection_ptr++] = (byte)time;

		// 2つ目の値
		for (end = start + 1; start < codeSection.length(); end++) {
			if (codeSection.charAt(end) == ',') {
				break;
			}
		}
		str = codeSection.substring(start + 1, end);
		time = new Long(str);
		// The second value is rejected if it is 0 or above 255; otherwise it is stored unchanged.
		if ((0 == time) || (255 < time)) {
			return 0;
		}
		Script[codesection_ptr++] = (byte)time;

		// Looks for the opening quote starting from the second comma, then for the closing quote
		// backwards from the end of the line.
		for (start = end; start < codeSection.length(); start++) {
			if (codeSection.charAt(start) == '"') {
				break;
			}
		}
		start += 1;
		for (end = codeSection.length() - 1; end > start; end--) {
			if (codeSection.charAt(end) == '"') {
				break;
			}
		}
		if (end == start) {
			return 0;
		}
		for (short i = 0; i < iNWG_DUS_CMD_MAX_CODE_LEN; i++) {
			tmp[i] = 0;
		}
		str = codeSection.substring(start, end);
		byte[] tmpstr = str.getBytes();
		for (short i = 0; i < str.length(); i++) {
			tmp[i] = tmpstr[i];
		}
		short len = EncodeCmdSpecialChar(tmp);
		for (short i = 0 ; i < len; i++) {
			Script[codesection_ptr + i] = tmp[i];
		}
		return (short)(len + 2);
	}

	//"PAUSE" コマンドのオプションのエンコード
	private short
	EncodeCmdPause(byte[] Script,
				   int ptr,
				   String codeSection)
	{
		// 1-255 のみ有効
		long exp_time = 0;
		// The whole text after "PAUSE " must parse as a number. 0 and values above 255 return 0;
		// any other value is written as one byte.
		exp_time = new Long(codeSection);
		if ((0 == exp_time) || (255 < exp_time)) {
			return 0;
		}
		Script[ptr] = (byte)exp_time;
		return 1;
	}

	// コードセクションのスペシャルキャラクタ
	private short
	EncodeCmdSpecialChar(byte[] str)
	{
		// Rewrites the NUL-terminated bytes in place and returns the new length, including the
		// NUL. A backslash makes the next byte literal. A caret before 'A' to '_' or 'a' to 'z'
		// becomes a control code: ^A and ^a both give 1, ^[ gives 27 and ^_ gives 31. Any other
		// caret is kept as it is.
		byte[] dst_str = new byte[iNWG_DUS_CMD_MAX_CODE_LEN]; 
		short idx_dst = 0;
		short idx_src = 0;

		while (true) {
			if ('\\' == str[idx_src]) {
				dst_str[idx_dst++] = str[idx_src + 1];
				idx_src += 2;
				continue;
			}
			else if ('^' == str[idx_src]) {
				if (('A' <= str[idx_src + 1]) && ('_' >= str[idx_src + 1])) {
					dst_str[idx_dst++] = (byte)((str[idx_src + 1] - 'A') + 1);
					idx_src += 2;
					continue;
				}
				else if (('a' <= str[idx_src + 1]) && ('z' >= str[idx_src + 1])) {
					dst_str[idx_dst++] = (byte)((str[idx_src + 1] - 'a') + 1);
					idx_src += 2;
					continue;
				}
				else {
					dst_str[idx_dst++] = str[idx_src];
				}
			}
			else {
				dst_str[idx_dst++] = str[idx_src];
			}
			// The NUL is copied before this test, so idx_dst counts it; escape pairs skip the test
			// through continue.
			if (0 == (str[idx_src]))
			{
				// Clears the consumed source bytes, then writes the result over the front; the
				// result is never longer than the source.
				for (short i = 0; i < idx_src; i++) {
					str[i] = 0;
				}
				for (short i = 0; i < idx_dst; i++) {
					str[i] = dst_str[i];
				}
				break;
			}
			idx_src++;
		}
		return idx_dst;
	}

	// スクリプトコマンドを再合成する
	public  String
		ReassembleScriptCmd(byte[] prtScript)
	{
		// Turns a compiled buffer back into CRLF-separated text, or returns null if DecodeCmd
		// rejects a command. A leading 0x10-0x12 port command is not printed: its code goes to
		// mSioMode, its two bytes are skipped, and ptr becomes 1 for DecodeCmd.
		StringBuffer tmp1 = new StringBuffer("");
		StringBuffer result = new StringBuffer();
		short ptr = 0;
		short size = 0;
		short len = 0;

		switch (prtScript[0 + size])
		{
			case 0x10:
				mSioMode = 0x10;
				ptr += 1;
				size += 2;
				break;
			case 0x11:
				mSioMode = 0x11;
				ptr += 1;
				size += 2;
				break;
			case 0x12:
				mSioMode = 0x12;
				ptr += 1;
				size += 2;
				break;
			default:
				ptr = 0;
				break;
		}

		short i = 0, points = 0;
		for (i = 0, points = 0; points < iNWG_DUS_CMD_MAX_CODE_LEN; points += len) {
			// A zero in the length position ends the walk, so the buffer must be zero-filled after
			// the last command. points caps the total at 256 bytes.
			if (0 == prtScript[0 + size + 1]) {
				break;
			}
			// The size of a whole command is its offset byte + 1; for example, {1,4,'A','B',0}
			// gives 5.
			len = (short)((short)prtScript[0 + size + 1] + 1);
			for (int j = 0; j < len; j++) {
				// Each byte is widened to a char, so DecodeCmd can read command byte n as char n.
				tmp1.append((char)(prtScript[0 + size + j]));
			}
			if (false == DecodeCmd(tmp1.toString(), ptr)) {
				// コマンド仕様として考えられないものを受信
				return null;
			}
			i++;
			tmp1.setLength(0);
			result.append(mDecodeString);
			size += len;
		}
		return result.toString();
	}

	/**
	 * Finds the table row whose code equals the first char cast back to byte, and writes that
	 * row's text line to mDecodeString. Option text is read from index 2 (TRANSMIT) or 4 (WAIT) up
	 * to the offset value, which leaves out the NUL the encoder appended: {1,4,'A','B',0} yields
	 * TRANSMIT "AB". WAIT prints its first byte minus ptr, so a stored 6 prints as 5 only when the
	 * buffer began with a port command.
	 */
	private boolean
		DecodeCmd(
			String script,
			short ptr)
	{
		StringBuffer tmp_str = new StringBuffer(256);
		StringBuffer tmp_ret = new StringBuffer(256);
		String tmp = new String("");
		String tmp_time = new String("");
		short script_len = 0;

		for (short i = 0; i < cNWG_DUS_MAX_CMD; i++) {
			if ((byte)script.charAt(0) == mScriptCmdTbl[i].mCmdCode) {
				tmp_ret.setLength(0);
				tmp_ret.append(mScriptCmdTbl[i].mCmdName.substring(0));

			    if (0 != mScriptCmdTbl[i].mOption) {
					script_len = (short)script.charAt(1);
					switch (mScriptCmdTbl[i].mCmdCode) {
					case bNWG_DUS_CMD_TRANSMIT_CODE:
						tmp_ret.append('"');
						tmp_str.append(script.substring(2, script_len));
						tmp = tmp_str.toString();
						tmp = DecodeCmdSpecialChar(tmp);
						tmp_ret.append(tmp);
						tmp_ret.append("\"\r\n");
						mDecodeString = tmp_ret.toString();
						break;

					case bNWG_DUS_CMD_WAIT_CODE:
						mDecodeline = (short)((short)script.charAt(2) - ptr); 
						tmp = new StringBuffer(String.valueOf(mDecodeline)).toString();
						tmp_ret.append(tmp);
						tmp_ret.append(",");

						short second = (short)script.charAt(3);
						tmp = new StringBuffer(String.valueOf(second)).toString();
						tmp_ret.append(tmp);
						tmp_ret.append(",");

						tmp_ret.append("\"");
						tmp_str.append(script.substring(4, script_len));
						tmp = tmp_str.toString();
						tmp = DecodeCmdSpecialChar(tmp);
						tmp_ret.append(tmp);
						tmp_ret.append("\"\r\n");
						mDecodeString = tmp_ret.toString();
						break;

					case bNWG_DUS_CMD_PAUSE_CODE:
						short pause = (short)script.charAt(2);
						tmp = new StringBuffer(String.valueOf(pause)).toString();
						tmp_ret.append(tmp);
						tmp_ret.append("\r\n");
						mDecodeString = tmp_ret.toString();
						break;
					default:
						return false;
					}
				}
			    else {
					tmp_ret.append("\r\n");
					mDecodeString = tmp_ret.toString();
				}
				break;
			}
		}
		return true;
	}

	//受信データのスペシャルキャラクタ
	private String
		DecodeCmdSpecialChar(
			String str)
	{
	    // Reverses EncodeCmdSpecialChar for display. A backslash or a caret gets a backslash in
	    // front, and codes 1 to 31 become a caret followed by the char 64 higher: 1 gives ^A and
	    // 27 gives ^[. Because ^a and ^A encode to the same byte, decoded text always shows the
	    // upper-case form.
	    StringBuffer ret = new StringBuffer("");
		String tmp1;
		int idx_dst = 0;
		int idx_src = 0;
		short i = 0;

		while (true) {
			if ('\\' == str.charAt(idx_src)) {
				ret.append(String.valueOf('\\'));
				ret.append(String.valueOf(str.charAt(idx_src)));
				idx_src++;
			}
			else if ('^' == str.charAt(idx_src)) {
				ret.append(String.valueOf('\\'));
				ret.append(String.valueOf(str.charAt(idx_src)));
				idx_src++;
			}
			else if (('\001' <= str.charAt(idx_src)) &&
					 ('\037' >= str.charAt(idx_src)))
			{
				ret.append("^");
				ret.append(String.valueOf((char)(('@'  + str.charAt(idx_src)))));
				idx_src++;
			}
			else {
				tmp1 = String.valueOf(str.charAt(idx_src));
				ret.append(tmp1);
				idx_src++;
			}
			if (str.length() == idx_src) {
					break;
			}
		}
		return ret.toString();
	}
}
