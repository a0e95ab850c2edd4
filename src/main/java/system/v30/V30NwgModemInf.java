/*
 * Parses the text of a modem INF file into per-model modem command strings. The constructor
 * compresses the text into mInfFile, with at most 1500 lines of at most 260 characters, and keeps
 * a snapshot in mPutInfFile. InfFileAnalyze then walks [Version], [Manufacturer] and each
 * manufacturer's model section to fill mModemName and sort it by name. InfSetInformation then
 * reads registry entries per model through InfGetCombine, InfGetRegistry and InfGetRegValue, and
 * stores converted commands in NwgModemData. Helpers hand results back through the shared m*
 * fields, so callers must read those fields right after each call.
 */
package system.v30;

import java.util.StringTokenizer;

import system.ModemDefine;
import system.ModemInfoException;
import system.ModemNameData;
import system.NwgModemData;

import util.com.StringEx;

/**
 * モデムINFファイルの解析
 */
public class V30NwgModemInf implements ModemDefine {

    /**
     * Starts as 200 preallocated entries filled in order by InfFileAnalyze; on its successful
     * return it is replaced by a name-sorted array of exactly the accepted count.
     */
    protected ModemNameData[] mModemName;
    /**
     * Number of used slots in mInfFile, counting the marker in slot 0; every section and key
     * search is bounded by it.
     */
    protected short mInfLine;
    /**
     * Compressed INF lines. Slot 0 holds a marker line, so real content starts at index 1 and the
     * search helpers can use 0 to mean "not found". InfFileAnalyze blanks lines here as it
     * consumes them.
     */
    protected String[] mInfFile;
    /**
     * Snapshot of mInfFile taken before analysis blanks any lines; exported by getInfFile.
     */
    protected String[] mPutInfFile;
    /**
     * Output slot of InfFileGetKeyLine: the text of the key line it last returned.
     */
    protected String mKey = "";
    /**
     * Output slot of InfFileConvertStrings: the resolved line in the form `"value"=rest`.
     */
    protected String mComvertString = "";
    /**
     * Output slot of both InfGetCombine overloads: the concatenated values found.
     */
    protected String mValCombine;
    /**
     * Output slot of InfGetRegistry; InfSetInformation also writes defaults into it.
     */
    protected String mValRegistry;
    /**
     * Output slot of InfGetRegValue: the value of one key in one section, or "" if absent.
     */
    protected String mValRegValue;
    /**
     * Receives the per-model commands; created with the model count returned by InfFileAnalyze.
     */
    protected NwgModemData mModemData;

    /**
     * The order is required. Compression must fill mInfFile before anything can search it. The
     * snapshot must be taken before InfFileAnalyze blanks consumed lines. Per-model settings need
     * the mMValue lists that the analysis fills in. Error codes are 1 for a line that is too long,
     * 2 for a failed analysis and 3 for a model whose settings could not be read.
     */
    public V30NwgModemInf(String wholeText) throws ModemInfoException {
        // Every slot starts as an empty string, so unused slots can be measured and copied without
        // null checks.
        mInfFile = new String[1500];

        for (short i = 0; i < 1500; i++) {
            mInfFile[i] = new String("");
        }

        mModemName = new ModemNameData[200];

        for (short i = 0; i < 200; i++) {
            mModemName[i] = new ModemNameData();
        }

        // 圧縮
        mInfLine = InfFileCompress(wholeText);
        // InfFileCompress starts counting at 1, so it returns 0 only when a raw line exceeds 260
        // characters.
        if (mInfLine == 0) {
            throw new ModemInfoException(1);
        }

        // 保存
        mPutInfFile = new String[1500];

        // Copies all 1500 slots, so unused slots stay empty strings in the snapshot.
        for (short i = 0; i < 1500; i++) {
            mPutInfFile[i] = mInfFile[i].substring(0);
        }

        // 名称の解析と取得
        char modemQty = (char)InfFileAnalyze(mInfLine);
        if (0x8000 <= modemQty) {
            throw new ModemInfoException(2);
        }

        mModemData = new NwgModemData(modemQty);

        // A single model whose Init or Properties entries cannot be read makes the whole
        // constructor fail.
        for (short i = 0; i < modemQty; i++) {
            if (!InfSetInformation(i)) {
                throw new ModemInfoException(3);
            }
        }
    }

    public NwgModemData getModemData() {
        return mModemData;
    }
    
    public ModemNameData[] getModemNameData() {
        return mModemName;
    }

    /**
     * Builds a fixed 1500×260 byte matrix from the snapshot. Each character is narrowed to its low
     * 8 bits, and the unused tail of each row stays zero. Compression keeps stored lines within
     * 260 characters, so every line fits its row.
     */
    public byte[][] getInfFile() {
        byte[][] infFile = new byte[1500][260];
        for (int i = 0; i < 1500; i++) {
            for (int j = 0; j < mPutInfFile[i].length(); j++) {
                infFile[i][j] = (byte)mPutInfFile[i].charAt(j);
            }
        }
        return infFile;
    }
    // ////////////////////////////////////////////////////////////////
    // 補助メソッド
    // ////////////////////////////////////////////////////////////////

    /**
     * INFファイルの圧縮<br>
     * Removes comments (";"), blank lines and spaces outside of "" from the INF file content,
     * joins lines continued with "\" and stores the result line by line in mInfFile.
     * 
     * @param wholeText Content of the INF file.
     * @return Compressed INF file line number, or 0 if a line is too long.
     */
    protected short InfFileCompress(String wholeText) {
        // The marker in slot 0 makes 0 usable as the "not found" return of the search helpers.
        mInfFile[0] = "--ModemInformationFile--";

        boolean space;
        
        int nCharCount;
        int nLoop;
        int length = 0;
        int line = 0; // 読み込んだ行の位置
        int lineFlag = 0; // バックスラッシュチェック
        String key = "";
        StringBuffer buf = new StringBuffer("");
        StringBuffer lineBuf = new StringBuffer("");

        // StringTokenizer drops empty tokens, so empty lines never reach the loop; carriage
        // returns are removed further down.
        StringTokenizer t = new StringTokenizer(wholeText, "\n", false);
        int size = t.countTokens();

        // INFファイル内容整理
        short i = 1;
        // Input beyond 1499 stored lines is silently not read.
        for (; (i < 1500) && (line < size); line++) {
            space = false;
            // Gives lineBuf 260 writable positions for setCharAt; a line of exactly 260 characters
            // still fits.
            lineBuf.setLength(260);
            if (length >= wholeText.length()) {
                return i;
            }
            String l = "";
            String readtext = t.nextToken();
            // Removes '\r' so CRLF input gives the same lines as LF input.
            for (int id = 0; id < readtext.length(); id++) {
                if (('\r' != readtext.charAt(id)) && ('\n' != readtext.charAt(id))) {
                    l = l.concat(String.valueOf(readtext.charAt(id)));
                }
            }

            // A line whose first character is ';' is a whole-line comment and is skipped.
            if ((0 != l.length()) && (';' != l.charAt(0))) {

                // 不要なスペースの削除
                nCharCount = l.length();
                // One over-long line aborts the whole parse; the constructor then throws code 1.
                if (260 < nCharCount) {
                    // エラー(1行の文字数超過)
                    return 0;
                }

                // Skips leading characters outside the printable ASCII range ' '..'~'. A line made
                // only of such characters is dropped.
                for (nLoop = 0; nLoop < nCharCount; nLoop++) {
                    if (((l.charAt(nLoop) < ' ') || (l.charAt(nLoop) > '~')) && (l.charAt(nLoop) != ' ')) {
                        // 先頭の表示できない文字は読み飛ばす
                    } else {
                        break;
                    }
                }

                // 表示できる文字がない行は読み飛ばす
                if (nLoop == nCharCount) {
                    continue;
                }

                int nTop = nLoop;
                int nEnd;


                // Copies the line without spaces and tabs, except between double quotes. The quote
                // flag toggles on every '"', and the quote characters themselves are kept.
                // Example: `HKR, Init, 1,, "AT Z"` becomes `HKR,Init,1,,"AT Z"`.
                for (nLoop = nTop, nEnd = 0; nLoop < nCharCount; nLoop++) {
                    if (l.charAt(nLoop) == '"') {
                        if (!space) {
                            space = true;
                        } else {
                            space = false;
                        }
                    }

                    if (((l.charAt(nLoop) != ' ') && (l.charAt(nLoop) != 0x09)) || (space)) {
                        lineBuf.setCharAt(nEnd++, l.charAt(nLoop));
                    }
                }
                if (nLoop == 0) {
                    continue;
                }

                lineBuf.setLength(nEnd);

                // Cuts the line at its first ';', so `Key=val;note` keeps `Key=val`. A line whose
                // first kept character is ';' is dropped.
                for (nLoop = 0; nLoop < lineBuf.length(); nLoop++) {
                    if (lineBuf.charAt(nLoop) == ';') {
                        break;
                    }
                }
                if (nLoop == 0) {
                    continue;
                }

                lineBuf.setLength(nLoop);

                nCharCount = lineBuf.length();

                while (nCharCount != 0) {
                    if (lineBuf.charAt(nCharCount - 1) < ' ') {
                        lineBuf.setLength(nCharCount);
                        nCharCount--;
                    } else {
                        break;
                    }
                }

                nCharCount = lineBuf.length();

                // A trailing backslash continues the line. The backslash is removed and the text
                // is collected in buf; lineFlag stays 1 until a line without a backslash closes
                // the run. Example: `A=1,\` followed by `2` stores `A=1,2`. A joined line over 260
                // characters is cut to 259.
                if (lineBuf.charAt(nCharCount - 1) == '\\') {
                    if (lineFlag == 0) {
                        buf = new StringBuffer("");
                    }
                    lineBuf.setLength(nCharCount - 1);

                    buf = buf.append(lineBuf.toString());
                    lineFlag = 1;
                } else {
                    if (lineFlag == 1) {
                        buf = buf.append(lineBuf.toString());
                        lineFlag = 0;

                        if (260 < buf.length()) {
                            buf.setLength(259);
                        }

                        mInfFile[i] = buf.toString();
                        i++;
                    } else {
                        mInfFile[i] = lineBuf.toString();
                        i++;
                    }
                }
            } // if
        }
        // The next free slot, which is also the number of used slots including the marker.
        return i;
    }

    /**
     * INFファイル内容の解析
     * Analyze the names of the MODEMs from the INF file. 
     * Then, upon acquiring the name data, it is rearranged into alphabetical order by name.
     * 
     * @param unsInfLine Compressed INF file line number
     * @return Number of ModemName data, or a negative error code
     */
    protected short InfFileAnalyze(short unsInfLine) {
        // Section and key names are matched without regard to case throughout.
        String lpchInfStr = "Version";
        String lpchClass = "Class=Modem";
        String lpchClass1 = "Class=\"Modem\"";
        String lpchCmdList = "Manufacturer";
        String lpchCommand = "AddReg=";
        String lpchBar = " : ";
        String lpDeviceID = "";

        boolean AddValue = false;

        short unsCount;
        short unsLoop, unsLoop2, unsMember, unsLength;

        StringBuffer strWork, strMValue;
        strWork = new StringBuffer("");
        strMValue = new StringBuffer("");

        String strMfg, strFlag;
        strMfg = "";
        strFlag = "";

        short unsMfgLine;
        short unsModelLine;
        short unsCmdList;

        unsCount = 0;

        // Each pass handles one manufacturer. It re-finds [Manufacturer] and takes its first
        // non-blank key line, and at the end it blanks that line so the next pass sees the next
        // manufacturer. Passes continue until the section has no key line left.
        for (;;) {
            // "Version"の検索
            if (0 == (unsMember = InfFileGetSectLine(lpchInfStr, unsInfLine))) {
                return -32768;
            }

            // Looks in [Version] for `Class=Modem` or `Class="Modem"` as a whole line. Reaching
            // the next '[' section first gives -32767.
            for (unsLoop = (short)(unsMember + 1); unsLoop < unsInfLine; unsLoop++) {
                // "["が出てきたらエラー
                if (mInfFile[unsLoop].charAt(0) == '[') {
                    return -32767;
                }

                if ((mInfFile[unsLoop].toLowerCase().compareTo(lpchClass.toLowerCase()) == 0)
                        || (mInfFile[unsLoop].toLowerCase().compareTo(lpchClass1.toLowerCase()) == 0)) {
                    break;
                }
            }

            // ファイルの終わりだったらリターンコードを返す
            if (unsLoop == unsInfLine) {
                return -32766;
            }

            // Versionの次の行を読み込む
            if (0 == (unsMember = InfFileGetKeyLine((short)(unsMember + 1), unsInfLine))) {
                return -32765;
            }

            // "Manufacturer"を探す
            if (0 == (unsMfgLine = InfFileGetSectLine(lpchCmdList, unsInfLine))) {
                return -32764;
            }

            // No manufacturer line is left. The collected display names are sorted with
            // StringEx.qSort, and the entries are rebuilt in that order.
            if (0 == (unsCmdList = InfFileGetKeyLine((short)(unsMfgLine + 1), unsInfLine))) {
                String[] s = new String[unsCount];
                int ii = 0;

                for (ModemNameData nn : mModemName) {
                    if (ii == unsCount) {
                        break;
                    }
                    s[ii++] = nn.mName;
                }

                s = StringEx.qSort(s, 0, s.length - 1);

                ModemNameData[] mTmp = new ModemNameData[unsCount];
                unsLoop = 0;
                ii = 0;

                // For each sorted name, scans the entries from index 0 for the first entry with an
                // equal name, then restarts the scan for the next name. If a sorted name matches
                // no entry, the result is -32750. With no models, 0 is returned with an empty
                // array.
                do {
                    if (ii >= unsCount) {
                        mModemName = mTmp;
                        return unsCount;
                    }
                    if (true == s[ii].equals(mModemName[unsLoop].mName)) {
                        mTmp[ii] = mModemName[unsLoop];
                        ii++;
                        unsLoop = 0;
                    } else {
                        unsLoop++;
                    }
                } while (unsLoop < unsCount);

                // ソートエラー
                return -32750;
            }

            // A manufacturer line of the form `%name%=...` is resolved through [Strings] into
            // mComvertString; the parsing below reads only mComvertString.
            if (mInfFile[unsCmdList].charAt(0) == '%') {
                if (!InfFileConvertStrings(mInfFile[unsCmdList], unsInfLine)) {
                    // コンバートに失敗
                    return -32763;
                }
            }

            // The manufacturer's display name is the text between the leading quote and the `"=`
            // pair, and strMfg is the section name after it, up to any comma. Example: `"Foo
            // Ltd"=FooSect,X` gives the pair at index 8, the name `Foo Ltd` (setLength(7)) and
            // strMfg `FooSect`.
            strWork.setLength(0);
            strWork = strWork.append(mComvertString.substring(1));
            unsLength = (short)mComvertString.length();
            for (unsLoop = 1; unsLoop < unsLength; unsLoop++) {
                if ((mComvertString.charAt(unsLoop) == '"') && (mComvertString.charAt(unsLoop + 1) == '=')) {
                    strWork.setLength(unsLoop - 1);
                    break;
                }
            }
            mModemName[unsCount].mMfg = strWork.toString();

            if (unsLoop != unsLength) {
                strMfg = mComvertString.substring(unsLoop + 2);

                if (-1 != strMfg.indexOf(',')) {
                    strMfg = strMfg.substring(0, strMfg.indexOf(','));
                }
            } else {
                /* エラー */
                return -32762;
            }

            // Handles the model lines of the manufacturer section one at a time. Each handled line
            // is blanked, so re-finding the section and taking its first key line yields the next
            // model. The loop ends when none is left.
            for (;;) {
                if (0 == (unsModelLine = InfFileGetSectLine(strMfg, unsInfLine))) {
                    return -32761;
                }

                if (0 == (unsMember = InfFileGetKeyLine((short)(unsModelLine + 1), unsInfLine))) {
                    break;
                }

                strWork = null;
                strWork = new StringBuffer("");

                // A model line of the form `%name%=...` is resolved through [Strings]. Otherwise
                // mKey is used, which the InfFileGetKeyLine call just above set to that line.
                if (mInfFile[unsMember].charAt(0) == '%') {
                    if (!InfFileConvertStrings(mInfFile[unsMember], unsInfLine)) {
                        // コンバートに失敗
                        return -32760;
                    }
                    strWork.append(mComvertString.substring(0));
                } else {
                    strWork.append(mKey.substring(0));
                }
                mModemName[unsCount].mModel = strWork.toString().substring(1);

                unsLength = (short)strWork.length();
                AddValue = true;
                // The name ends either at a `"=` pair (quoted form) or at a bare '='. AddValue
                // records which form matched, so the install section starts 2 or 1 characters
                // later. Example: `"Modem X"=ModSect,ID1` gives mModel `Modem X` and mMSect
                // `ModSect`.
                for (unsLoop2 = 1; unsLoop2 < unsLength; unsLoop2++) {
                    if ((strWork.charAt(unsLoop2) == '"') && (strWork.charAt(unsLoop2 + 1) == '=')) {
                        strMValue.append(strWork.toString().substring(1));
                        strMValue.setLength(unsLoop2 - 1);

                        mModemName[unsCount].mModel = strMValue.toString();
                        // strMValue is reused for every model, so it is emptied after each use.
                        strMValue.setLength(0);
                        break;
                    } else if (strWork.charAt(unsLoop2) == '=') {
                        strMValue.append(strWork.toString().substring(1));
                        strMValue.setLength(unsLoop2 - 1);

                        mModemName[unsCount].mModel = strMValue.toString();
                        strMValue.setLength(0);

                        AddValue = false;
                        break;
                    }
                }

                // A model line with no '=' after its first character gives -32759.
                if (unsLoop2 == unsLength) {
                    /* エラー */
                    return -32759;
                }

                String strSect;
                if (AddValue == true) {
                    strSect = strWork.toString().substring(unsLoop2 + 2);
                } else {
                    strSect = strWork.toString().substring(unsLoop2 + 1);
                }

                strWork = null;
                strWork = new StringBuffer(strSect);

                unsLength = (short)strWork.length();
                for (unsLoop2 = 0; unsLoop2 < unsLength; unsLoop2++) {
                    if (strWork.charAt(unsLoop2) == ',') {
                        strWork.setLength(unsLoop2);
                        break;
                    }
                }

                mModemName[unsCount].mMSect = strWork.toString();

                // 同じモデル名が既にあるか
                for (unsLoop2 = 0; unsLoop2 < unsCount; unsLoop2++) {
                    if (mModemName[unsCount].mModel.toLowerCase().compareTo(mModemName[unsLoop2].mModel.toLowerCase()) == 0) {
                        break;
                    }
                }

                if (unsLoop2 == unsCount) {
                    // When the model's install section is missing, the partly filled entry is
                    // cleared and its line is blanked. Processing continues with the next model
                    // without counting this one.
                    if (0 == (unsModelLine = InfFileGetSectLine(mModemName[unsCount].mMSect, unsInfLine))) {
                        mModemName[unsCount].mMfg = "";
                        mModemName[unsCount].mModel = "";
                        mModemName[unsCount].mMSect = "";

                        if (0 == (unsModelLine = InfFileGetSectLine(strMfg, unsInfLine))) {
                            /* エラー */
                            return -32757;
                        }

                        if (0 == (unsMember = InfFileGetKeyLine((short)(unsModelLine + 1), unsInfLine))) {
                            break;
                        }

                        mInfFile[unsMember] = "";

                        continue;
                    }

                    // "AddReg="を探す
                    for (unsLoop2 = unsModelLine; unsLoop2 < unsInfLine; unsLoop2++) {
                        if (0 == (unsModelLine = InfFileGetKeyLine((short)(unsModelLine + 1), unsInfLine))) {
                            /* エラー */
                            return -32756;
                        }

                        if (mInfFile[unsModelLine].substring(0, lpchCommand.length()).toLowerCase().compareTo(lpchCommand.toLowerCase()) == 0) {
                            break;
                        }
                    }

                    if (unsLoop2 == unsInfLine) {
                        /* エラー */
                        return -32755;
                    }

                    // The comma-separated list of AddReg section names; InfGetRegistry searches
                    // these sections for every setting of this model.
                    mModemName[unsCount].mMValue = mInfFile[unsModelLine].substring(lpchCommand.length());

                    // The display name is `Mfg : Model`, or just the model when the manufacturer
                    // is empty. A name over 126 characters gives -32754.
                    String strDevice = "";
                    strDevice = mModemName[unsCount].mMfg.substring(0);
                    if (true != strDevice.equals("")) {
                        strDevice = strDevice.concat(lpchBar);
                    }

                    strDevice = strDevice.concat(mModemName[unsCount].mModel);

                    if (strDevice.length() > 126) {
                        // デバイスIDの大きさ > デバイスIDの最大サイズ
                        return -32754;
                    }

                    // 連続するスペースを1つにまとめる
                    StringBuffer strBuf = new StringBuffer("");
                    int space;
                    for (int nidx = 0; nidx < strDevice.length(); nidx++) {
                        strBuf = strBuf.append(strDevice.charAt(nidx));
                        if (' ' == strDevice.charAt(nidx)) {
                            for (space = 1; space < (strDevice.length() - nidx); space++) {
                                if (' ' != strDevice.charAt(nidx + space)) {
                                    break;
                                }
                            }
                            if (1 != space) {
                                nidx += (space - 1);
                            }
                        }
                    }
                    mModemName[unsCount].mName = strBuf.toString();

                    // The next slot is pre-seeded with the same manufacturer, because the next
                    // model line may belong to it.
                    unsCount++;
                    mModemName[unsCount].mMfg = mModemName[unsCount - 1].mMfg;

                    // Re-finds the manufacturer section and blanks the model line just processed,
                    // so the next pass takes the following one.
                    if (0 == (unsModelLine = InfFileGetSectLine(strMfg, unsInfLine))) {
                        /* エラー */
                        return -32753;
                    }
                    if (0 == (unsMember = InfFileGetKeyLine((short)(unsModelLine + 1), unsInfLine))) {
                        break;
                    }

                    mInfFile[unsMember] = "";
                } else {
                    if (0 == (unsModelLine = InfFileGetSectLine(strMfg, unsInfLine))) {
                        /* エラー */
                        return -32758;
                    }
                    if (0 == (unsMember = InfFileGetKeyLine((short)(unsModelLine + 1), unsInfLine))) {
                        break;
                    }

                    mInfFile[unsMember] = "";
                }
            }

            // The manufacturer is finished, so its line in [Manufacturer] is blanked. The next
            // outer pass then takes the next manufacturer.
            if (0 == (unsModelLine = InfFileGetSectLine(lpchCmdList, unsInfLine))) {
                /* エラー */
                return -32752;
            }
            if (0 == (unsMember = InfFileGetKeyLine((short)(unsModelLine + 1), unsInfLine))) {
                /* エラー */
                return -32751;
            }
            mInfFile[unsMember] = "";
        }
    }

    /**
     * セクション行の取得 It searches for "[SectName]" in the INF file (ignoring case), and returns its line number.
     * 
     * @param lpchSect Section name.
     * @param unsReadLine INF file line number.
     * @return Line number field, or 0 if not found
     */
    protected short InfFileGetSectLine(String lpchSect, short unsReadLine) {
        StringBuffer lpchLineStr = new StringBuffer("");
        short unsLoop, unsNameLength;

        unsNameLength = (short)lpchSect.length();
        lpchLineStr.append('[');
        lpchLineStr.append(lpchSect);
        lpchLineStr.append(']');

        // A match must be the whole line `[name]`, compared without regard to case, so `[Strings]`
        // does not match `[Strings.x]`. The first match from slot 0 wins, and slot 0 holds the
        // marker, so a result of 0 means "not found".
        for (unsLoop = 0; unsLoop < unsReadLine; unsLoop++) {
            if (mInfFile[unsLoop].toLowerCase().compareTo(lpchLineStr.toString().toLowerCase()) == 0) {
                return unsLoop;
            }
        }
        return 0;
    }

    /**
     * キー行の取得
     * Search the next line of information from the start line and return its line number.
     * However, if a line beginning with "[" is reached first, the process abnormally terminates.
     * 
     * @param unsSt start line number.
     * @param unsReadLine INF file line number.
     * @return Line number field, or 0 if not found
     */
    protected short InfFileGetKeyLine(short unsSt, short unsReadLine) {
        short unsLoop;

        // Skips blank lines, including lines blanked by InfFileAnalyze. It returns 0 at the next
        // '[' header, at the end of the data, or at a line of 260 or more characters. On success
        // it stores the line in mKey.
        for (unsLoop = unsSt; unsLoop < unsReadLine;) {
            if ((mInfFile[unsLoop].length() == 0) || (mInfFile[unsLoop].charAt(0) == '[')) {
                // 空行は読み飛ばす
                if (mInfFile[unsLoop].length() == 0) {
                    unsLoop++;
                    continue;
                }
                break;
            }

            if (mInfFile[unsLoop].length() < 260) {
                mKey = mInfFile[unsLoop];
                return unsLoop;
            }

            break;
        }
        // If no line number => Key termination
        return 0;
    }

    /**
     * Function that converts the "%name%" at the head of a line to the value of name in the [Strings] section.
     * The value, followed by the part of the line from "=", is stored into mComvertString.
     * 
     * @param lpchConvertStr String to be converted.
     * @param unsInfLine INF file line number.
     * @return conversion result
     */
    protected boolean InfFileConvertStrings(String lpchConvertStr, short unsInfLine) {

        String lpchName = "Strings";

        StringBuffer strBuf = new StringBuffer("");
        StringBuffer lpchString = new StringBuffer("");
        String lpchTmp = "";
        short unsLoop, unsStringLine;

        // Takes the name between the leading '%' and the next '%'; `%Mdm%=Sect` gives `Mdm`.
        short unsLength = (short)lpchConvertStr.length();
        strBuf.append(lpchConvertStr.substring(1));
        for (unsLoop = 0; unsLoop < unsLength; unsLoop++) {
            if (strBuf.charAt(unsLoop) == '%') {
                strBuf.setLength(unsLoop);
                break;
            }
        }

        if (unsLoop == unsLength) {

            return false;
        }

        // Search the "[strings]" section.
        if (0 == (unsStringLine = InfFileGetSectLine(lpchName, unsInfLine))) {
            // There is no [strings] => abnormal termination
            return false;
        }

        // Search the name within the [strings] section. If found store line number.
        for (unsLoop = (short)(unsStringLine + 1); unsLoop < unsInfLine; unsLoop++) {
            if (mInfFile[unsLoop].charAt(0) == '[') {
                // 次のセクションに達した => abnormal termination
                return false;
            }
            StringBuffer lpchLine = null;
            lpchLine = new StringBuffer(mInfFile[unsLoop]);
            for (short index = 0; index < lpchLine.length(); index++) {
                lpchLine.setCharAt(index, mInfFile[unsLoop].charAt(index));
                if (lpchLine.charAt(index) == '=') {
                    lpchLine.setLength(index);
                    break;
                }
            }

            if (lpchLine.toString().toLowerCase().compareTo(strBuf.toString().toLowerCase()) == 0) {
                break;
            }
        }

        if (unsLoop == unsInfLine) {
            // 名前を見つけることができない
            return false;
        }

        // Save the value that corresponds to the name in mComvertString
        unsStringLine = unsLoop;
        // Keeps the value after the first '=' of the matched [Strings] line; `Mdm="Foo Modem"`
        // gives `"Foo Modem"`.
        unsLength = (short)mInfFile[unsStringLine].length();
        for (unsLoop = 0; unsLoop < unsLength; unsLoop++) {
            if ('=' == mInfFile[unsStringLine].charAt(unsLoop)) {
                mComvertString = mInfFile[unsStringLine].substring(unsLoop + 1);
                break;
            }
        }

        if (unsLoop == unsLength) {
            return false;
        }

        lpchString = null;
        lpchString = new StringBuffer(lpchConvertStr.substring(0));
        // Appends the input line from its own first '=', so `%Mdm%=Sect` becomes `"Foo
        // Modem"=Sect`. That is the quoted form the callers parse.
        for (unsLoop = 0; unsLoop < unsLength; unsLoop++) {
            if (lpchString.charAt(unsLoop) == '=') {
                mComvertString = mComvertString.concat(lpchString.toString().substring(unsLoop));
                break;
            }
        }

        if (unsLoop == unsLength) {
            return false;
        }

        return true;
    }

    /**
     * 情報の設定 
     * 扱えるモデムにおいて、INIT、PREFFIX、ダイヤル、アンサ等に関する情報を設定する
     *
     * @param unsMember ModemNameData array member number.
     * @return Function result.
     */
    protected boolean InfSetInformation(short unsMember) {

        // Modemの名前
        mModemData.setModemNameCommand(unsMember, mModemName[unsMember].mName);

        // Init uses numbered keys (`HKR,Init,1,,`, `HKR,Init,2,,` ...) concatenated in order. If
        // none is found, the model fails. A result of 128 or more characters is not stored.
        String lpchInit = "HKR,Init,";

        if (!InfGetCombine(unsMember, lpchInit, false, true)) {
            return false;
        }
        String cc = InfConvertCode(mValCombine);
        if (cc.length() < 128) {
            mModemData.setInitCommand(unsMember, cc);
        }

        // プレフィックス
        String lpchPrexfx = "HKR,Settings,Prefix,,";
        String cc0 = "";

        if (!InfGetCombine(unsMember, lpchPrexfx, false)) {

            mValCombine = "AT";
        }
        if (0 == mValCombine.length()) {
            mValCombine = "AT";
        }
        cc = InfConvertCode(mValCombine);
        cc0 = cc;

        String lpchDialPrexfx = "HKR,Settings,DialPrefix,,";

        if (!InfGetCombine(unsMember, lpchDialPrexfx, false)) {

            mValRegistry = "D";
            mValCombine = "D";
        }
        if (0 == mValCombine.length()) {
            mValCombine = "D";
        }
        cc = InfConvertCode(mValCombine);
        cc0 = cc0.concat(cc);

        if (cc0.length() < 8) {
            mModemData.setPrefixDialCommand(unsMember, cc0);
        } else {
            mModemData.setPrefixDialCommand(unsMember, String.valueOf('D'));
        }

        // ﾀｰﾐﾈｰﾀ
        String lpchTerminator = "HKR,Settings,Terminator,,";

        if (!InfGetCombine(unsMember, lpchTerminator, false)) {

            mValRegistry = "\r";
            mValCombine = mValRegistry;
        }
        if (0 == mValCombine.length()) {
            mValRegistry = "\r";
            mValCombine = "\r";
        }
        cc = InfConvertCode(mValCombine);

        if (cc.length() < 8) {
            mModemData.setTerminatorCommand(unsMember, cc);
        } else {
            mModemData.setTerminatorCommand(unsMember, "\r");
        }

        // トーン
        String lpchTone = "HKR,Settings,Tone,,";

        if (!InfGetCombine(unsMember, lpchTone, false)) {

            mValRegistry = "";
            mValCombine = mValRegistry;
        }
        if (0 == mValCombine.length()) {
            mValCombine = "";
            mValCombine = mValRegistry;
        }
        cc = InfConvertCode(mValCombine);

        if (cc.length() < 8) {
            mModemData.setTone(unsMember, cc);
        } else {
            mModemData.setTone(unsMember, "T");
        }

        // パルス
        String lpchPulse = "HKR,Settings,Pulse,,";

        if (!InfGetCombine(unsMember, lpchPulse, false)) {

            mValRegistry = "";
            mValCombine = mValRegistry;
        }
        if (0 == mValCombine.length()) {
            mValRegistry = "";
            mValCombine = mValRegistry;
        }
        cc = InfConvertCode(mValCombine);

        if (cc.length() < 8) {
            mModemData.setPulse(unsMember, cc);
        } else {
            mModemData.setPulse(unsMember, "P");
        }

        // ansを設定
        String lpchAns = "HKR,Answer,";

        if (!InfGetCombine(unsMember, lpchAns, false, true)) {

            mValRegistry = "ATA\r";
            mValCombine = mValRegistry;
        }
        if (0 == mValCombine.length()) {
            mValCombine = "ATA\r";
        }
        cc = InfConvertCode(mValCombine);

        if (cc.length() < 128) {
            mModemData.setAnswerCommand(unsMember, cc);
        } else {
            mModemData.setAnswerCommand(unsMember, "ATA\r");
        }

        // hangupを設定
        String lpchHangup = "HKR,Hangup,";

        if (!InfGetCombine(unsMember, lpchHangup, false, true)) {

            mValRegistry = "ATH\r";
            mValCombine = mValRegistry;
        }
        if (0 == mValCombine.length()) {
            mValCombine = "ATH\r";
        }
        cc = InfConvertCode(mValCombine);

        if (cc.length() < 128) {
            mModemData.setHangupCommand(unsMember, cc);
        } else {
            mModemData.setHangupCommand(unsMember, "ATH\r");
        }

        // Properties uses numbered keys with a single-comma suffix (`HKR,,Properties,1,` ...).
        // fValue true makes the lookup keep the raw text after the key, quotes included. If no
        // Properties value is found, the model fails.
        String lpchSetting = "HKR,,Properties,";

        if (!InfGetCombine(unsMember, lpchSetting, true, true)) {
            return false;
        }
        // ATT等の設定
        StringBuffer lpchEC = null;
        lpchEC = new StringBuffer(mValCombine);

        // The combined Properties text must be at least 63 characters long, or setCharAt throws.
        lpchEC.setCharAt(62, '\0');

        char lpnTmpEC, lpnFinalEC;

        // 60、61文字目の16進2桁を数値にする
        lpnTmpEC = lpchEC.charAt(60);
        if (0x41 <= lpnTmpEC && lpnTmpEC <= 0x46) {
            lpnTmpEC = (char)(lpnTmpEC - 0x0007); /* A～F → '0'+10～15 */
        }
        if (0x61 <= lpnTmpEC && lpnTmpEC <= 0x66) {
            lpnTmpEC = (char)(lpnTmpEC - 0x0027); /* a～f → '0'+10～15 */
        }

        lpnFinalEC = (char)(lpnTmpEC - 0x30);
        lpnFinalEC = (char)(lpnFinalEC * 16);

        lpnTmpEC = lpchEC.charAt(61);
        if (0x41 <= lpnTmpEC && lpnTmpEC <= 0x46) {
            lpnTmpEC = (char)(lpnTmpEC - 0x0007); /* A～F → '0'+10～15 */
        }
        if (0x61 <= lpnTmpEC && lpnTmpEC <= 0x66) {
            lpnTmpEC = (char)(lpnTmpEC - 0x0027); /* a～f → '0'+10～15 */
        }

        lpnTmpEC = (char)(lpnTmpEC - '0');
        lpnFinalEC += lpnTmpEC;

        /* 機能ビット */
        /* 0x10 → ハードウェアフロー制御 */
        lpchEC.setLength(0);
        lpchEC.append("AT");
        if (0 != (lpnFinalEC & 0x10)) {
            String lpchHardFlowControl = "HKR,Settings,FlowControl_Hard,,";
            if (!InfGetRegistry(unsMember, lpchHardFlowControl, false)) {
                return false;
            }
            lpchEC.append(mValRegistry);
        }
        /* 0x02 → エラー訂正 */
        if (0 != (lpnFinalEC & 0x02)) {
            String lpchErrorControlOn = "HKR,Settings,ErrorControl_On,,";
            if (!InfGetRegistry(unsMember, lpchErrorControlOn, false)) {
                return false;
            }
            lpchEC.append(mValRegistry);
        }
        /* 0x01 → データ圧縮 */
        if (0 != (lpnFinalEC & 0x01)) {
            String lpchCompressionOn = "HKR,Settings,Compression_On,,";
            if (!InfGetRegistry(unsMember, lpchCompressionOn, false)) {
                return false;
            }
            lpchEC.append(mValRegistry);
        }

        // The setting command is stored only if it is shorter than 128 characters after
        // conversion.
        cc = InfConvertCode(lpchEC.toString());
        if (cc.length() < 128) {
            mModemData.setSettingCommand(unsMember, cc);
        }

        return true;
    }

    /**
     * 値の連結
     * 
     * @param unsLine ModemNameData array member number.
     * @param lpchEntry Key to be searched within .inf file.
     * @param fValue True if to process the value.
     * @param fAll True if the numbered keys (lpchEntry + "1,", "2,", ...) are read and connected in order. False if only lpchEntry itself is read.
     * @return function execution result
     */
    protected boolean InfGetCombine(short unsLine, String lpchEntry, boolean fValue, boolean fAll) {
        // With fAll, the key becomes lpchEntry plus the number plus `,,` (or `,` when fValue). The
        // values are concatenated until a number yields no value. Example: `Init,1,,` = `ATZ<cr>`
        // and `Init,2,,` = `ATE0<cr>` give `ATZ<cr>ATE0<cr>`, and number 3 ends the loop. Without
        // fAll only lpchEntry itself is looked up.
        String csCmdLine = "";
        String csEntryCmd = "";
        String ptr = "";
        String lpchTmpEntry = lpchEntry;

        short unsCount = 100;
        short tryc;
        mValCombine = "";

        for (tryc = 1; tryc < unsCount; tryc++) {
            String csEntryCmd2;
            if (true == fValue) {
                String csEntryCmd1 = String.valueOf((char)(0x30 + tryc));
                String csEntryCmd3 = ",";
                csEntryCmd2 = csEntryCmd1.concat(csEntryCmd3);
            } else {
                String csEntryCmd1 = String.valueOf((char)(0x30 + tryc));
                String csEntryCmd3 = ",,";
                csEntryCmd2 = csEntryCmd1.concat(csEntryCmd3);
            }
            String csEntryCmd4 = lpchEntry;
            if (true == fAll) {
                csEntryCmd4 = csEntryCmd4.concat(csEntryCmd2);
            } else {
                if (tryc > 1) {
                    break;
                }
            }
            if (!InfGetRegistry(unsLine, csEntryCmd4, fValue)) {
                return false;
            }
            if (mValRegistry == "") {
                break;
            }
            // The combined length may not exceed 260, the size InfConvertCode works within.
            if ((mValRegistry.length() + mValCombine.length()) > 260) {
                return false;
            }
            mValCombine = mValCombine.concat(mValRegistry);
        }
        // Finding all 99 numbered keys counts as failure, and so does finding nothing.
        if (unsCount == tryc) {
            return false;
        }
        if (0 == mValCombine.length()) {
            return false;
        }
        return true;
    }

    /**
     * 値の取得
     * Reads the value of the Entry key itself (without a number) into mValCombine.
     * 
     * @param unsLine ModemNameData array member number.
     * @param lpchEntry Key to be searched within .inf file
     * @param fValue　 True if to process the value.  False if to process the name.
     * @return Function execution result
     */
    protected boolean InfGetCombine(short unsLine, String lpchEntry, boolean fValue) {
        
        // Looks up lpchEntry exactly once. The numbered suffix built below is never appended. The
        // result is false when nothing is found or the value exceeds 260 characters.
        String csCmdLine = "";
        String csEntryCmd = "";
        String ptr = "";
        String lpchTmpEntry = lpchEntry;

        short unsCount = 100;
        short tryc;
        mValCombine = "";

        tryc = 1;
        if (tryc < unsCount) {
            String csEntryCmd2;
            if (true == fValue) {
                String csEntryCmd1 = String.valueOf((char)(0x30 + tryc));
                String csEntryCmd3 = ",";
                csEntryCmd2 = csEntryCmd1.concat(csEntryCmd3);
            } else {
                String csEntryCmd1 = String.valueOf((char)(0x30 + tryc));
                String csEntryCmd3 = ",,";
                csEntryCmd2 = csEntryCmd1.concat(csEntryCmd3);
            }
            String csEntryCmd4 = lpchEntry;

            if (tryc <= 1) {
                if (!InfGetRegistry(unsLine, csEntryCmd4, fValue)) {
                    return false;
                }
                if (mValRegistry != "") {
                    if ((mValRegistry.length() + mValCombine.length()) > 260) {
                        return false;
                    }
                    mValCombine = mValCombine.concat(mValRegistry);
                }
            }
        }
        if (unsCount == tryc) {
            return false;
        }
        if (0 == mValCombine.length()) {
            return false;

        } else {

            return true;
        }
    }

    /**
     * レジストりの取得
     * The AddReg value (.mMValue) of the model is divided into words by ",".
     * Each word is used as a section name and the entry is searched in it.
     * The value found last is stored in mValRegistry.
     * 
     * @param unsLine ModemNameData array member number.
     * @param lpchField A key to be searched for within the .inf file.
     * @param stFlag True if to process the value.  False if to process the name.
     * @return Function execution result
     */
    protected boolean InfGetRegistry(short unsLine, String lpchField, boolean stFlag) {

        boolean AddValue;
        char unsLength;
        char unsCount;
        char unsLoop;
        char unsMax;

        // Counts the section names in mMValue as commas plus one; `A,B,C` gives 3.
        unsLength = (char)mModemName[unsLine].mMValue.length();
        for (unsLoop = 0, unsMax = 0; unsLoop < (unsLength + 1); unsLoop++) {
            if (unsLoop == mModemName[unsLine].mMValue.length()) {
                unsMax++;
                break;
            }
            if (mModemName[unsLine].mMValue.charAt(unsLoop) == ',') {
                unsMax++;
            }
        }

        mValRegistry = "";
        String strTemp = "";
        String lpchTemp = "";

        lpchTemp = mModemName[unsLine].mMValue.substring(0);

        // Looks the key up in each AddReg section in list order. A non-empty value replaces any
        // earlier one, so with `Common,Mdm` a key defined in both takes Mdm's value. An empty
        // remainder, such as after a trailing comma, stops the loop.
        for (unsCount = 0; unsCount < unsMax; unsCount++) {
            unsLength = (char)lpchTemp.length();
            AddValue = false;

            if (unsLength == 0) {
                break;
            }

            for (unsLoop = 0; unsLoop < (unsLength + 1); unsLoop++) {
                if (lpchTemp.length() == unsLoop) {
                    if (!InfGetRegValue(lpchTemp, lpchField, stFlag)) {
                        // Registry獲得失敗
                        return false;
                    }
                    if (mValRegValue != "") {
                        mValRegistry = mValRegValue;
                    }
                    break;
                } else if (lpchTemp.charAt(unsLoop) == ',') {
                    AddValue = true;
                    break;
                }
            }

            if (AddValue) {
                strTemp = lpchTemp.substring(unsLoop + 1);
                if (!InfGetRegValue(lpchTemp.substring(0, unsLoop), lpchField, stFlag)) {
                    // エラー　レジストリ値の獲得に失敗
                    return false;
                }
                if (mValRegValue != "") {
                    mValRegistry = mValRegValue;
                }
                lpchTemp = strTemp;
            }
        }
        return true;
    }

    /**
     * 値の取得
     * 入力したセクション名、lpchFieldを元に、 .infファイルより該当するレジストリを取得する。
     * 
     * @param lpchMfgField 検索するセクションの名前
     * @param lpchField 取得したいレジストリの名前.(Ex. "HKR,,Properties,")
     * @param stFlag 値をそのまま取得するか(true)、前後の"をはずして取得するか(false)
     * @return 成否
     */
    protected boolean InfGetRegValue(String lpchMfgField, String lpchField, boolean stFlag) {
        String lpchRegistryEntry = "";
        String strRegistry = "";
        short unsMember, unsReadLine, unsLoop, unsLength;

        // 得られたい文字列
        mValRegValue = "";

        // ここでセクション行の取得
        unsReadLine = mInfLine;
        // A missing section is not an error: the method returns true with mValRegValue left empty.
        if (0 == (unsMember = InfFileGetSectLine(lpchMfgField, unsReadLine))) {
            // セクションが見つからない(エラーではない).
            return true;
        }

        
        // ここで欲しいレジストリがありそうな行の取得(　ex."HKR,,Properties,"などを含む行を取得)
        for (unsLoop = (short)(unsMember + 1); unsLoop < unsReadLine; unsLoop++) {
            if (0 == InfFileGetKeyLine(unsLoop, unsReadLine)) {
                // セクションに項目が存在しない
                return true;
            }

            if (mKey.length() >= lpchField.length()) {
                // 先頭からlpchField.length()までが一致するか
                if (mKey.substring(0, lpchField.length()).toLowerCase().compareTo(lpchField.toLowerCase()) == 0) {
                    break;
                }
            }
        }

        if (unsLoop == unsReadLine) {
            // キーが見つからない
            return true;
        }

        
        // With stFlag the raw remainder after lpchField is kept. Otherwise one pair of surrounding
        // quotes is removed: `HKR,Settings,Prefix,,"AT"` gives `AT`.
        if (stFlag == true) {
            mValRegValue = mInfFile[unsLoop];
            strRegistry = mValRegValue.substring(lpchField.length());
            mValRegValue = strRegistry.substring(0);
        } else {
            strRegistry = mInfFile[unsLoop];
            strRegistry = strRegistry.substring(lpchField.length());
            unsLength = (short)strRegistry.length();
            if (unsLength == 0) {
                mValRegValue = "";
                return true;
            }

            // 前後の"をはずす
            if (strRegistry.charAt(0) == '"' && strRegistry.charAt(unsLength - 1) == '"') {
                mValRegValue = strRegistry.substring(0, unsLength - 1).substring(1);
            } else {
                mValRegValue = strRegistry.substring(0);
            }
        }

        return true;
    }

    /**
     * INF file command converter.
     * It removes ""None"" from the command retrieved from the INF file,
     * and replaces %% with %, "" with ", <cr> with CR and <lf> with LF.
     * 
     * @param lpCode command to be converted.
     * @return converted command
     */
    protected String InfConvertCode(String lpCode) {
        // Both work buffers hold 260 positions and are written by index, so the converted text
        // must fit in 260 characters.
        StringBuffer lsCode = new StringBuffer(260);
        
        StringBuffer lsDataCode = new StringBuffer(260);
        String lpPoint = "";
        String CR_SIGN = "<cr>";
        String LF_SIGN = "<lf>";

        short length, n, p;
        lsCode.setLength(260);
        lsDataCode.setLength(260);

        // The first pass removes `""None""` (matched without regard to case) and collapses doubled
        // `%%` and `""` to single characters. Example: `AT%%C1<cr>` becomes `AT%C1<cr>`.
        length = (short)"\"\"None\"\"".length();
        for (p = 0, n = 0; n < lpCode.length(); n++) {
            if (((n + length) <= lpCode.length()) && lpCode.substring(n, n + length).regionMatches(true, 0, "\"\"None\"\"", 0, "\"\"None\"\"".length())) {
                n += length;
            } else if (lpCode.charAt(n) == '%' && lpCode.charAt(n + 1) == '%') {
                lsCode.setCharAt(p++, '%');
                n++;
            } else if (lpCode.charAt(n) == '"' && lpCode.charAt(n + 1) == '"') {
                lsCode.setCharAt(p++, '"');
                n++;
            } else {
                lsCode.setCharAt(p++, lpCode.charAt(n));
            }
        }

        lsCode.setLength(p);

        // The second pass replaces each `<cr>` (any case) with a carriage return by skipping the
        // rest of the four-character tag, so `AT%C1<cr>` ends as `AT%C1` plus CR.
        for (n = 0, p = 0; n < lsCode.length();) {
            if (((n + CR_SIGN.length()) <= lsCode.length())
                    && lsCode.toString().substring(n, n + CR_SIGN.length()).regionMatches(true, 0, CR_SIGN, 0, CR_SIGN.length())) {
                lsDataCode.setCharAt(p, '\r');
                n += (CR_SIGN.length() - 1);
            } else {
                lsDataCode.setCharAt(p, lsCode.charAt(n));
            }
            n++;
            p++;
        }
        lsDataCode.setLength(p);
        lsCode.setLength(0);
        lsCode.append(lsDataCode.toString());

        // The third pass does the same for `<lf>` and line feed. It reads the copy in lsCode and
        // rewrites lsDataCode from the start; the output index never passes the input index.
        for (n = 0, p = 0; n < lsCode.length();) {
            if (((n + LF_SIGN.length()) <= lsCode.length())
                    && lsCode.toString().substring(n, n + LF_SIGN.length()).regionMatches(true, 0, LF_SIGN, 0, LF_SIGN.length())) {
                lsDataCode.setCharAt(p, '\n');
                n += (LF_SIGN.length() - 1);
            } else {
                lsDataCode.setCharAt(p, lsCode.charAt(n));
            }
            n++;
            p++;
        }
        lsDataCode.setLength(p);

        return lsDataCode.toString();
    }
}
