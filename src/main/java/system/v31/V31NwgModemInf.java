/*
 * Reads ISDN protocol settings for each configured modem from the inherited inf-file lines and
 * passes them to mModemData for each modem where any are found. The constructor calls
 * GetIsdnProtocolParam once per modem index. That method walks the sections named in the modem's
 * comma-separated value, collects HKR,Protocol\ISDN\ lines, formats each type with
 * ConvertIsdnProtocolType and each command with ConvertCRLFString, and merges higher-revision
 * commands into their revision-1 entry. Results land in mIsdnProtocolType and mIsdnCommand, which
 * each complete call replaces. Static helpers read, replace and default the ATM volume command in
 * a modem command string.
 */
package system.v31;

import java.util.StringTokenizer;

import system.ModemInfoException;
import system.v30.V30NwgModemInf;

import util.com.StringEx;

public class V31NwgModemInf extends V30NwgModemInf {


	/**
	 * The two arrays are index-aligned, so entry i of mIsdnCommand is the command for label i
	 * here; an early return of 0 from GetIsdnProtocolParam leaves both arrays as they were.
	 */
	protected String[] mIsdnProtocolType;		// ISDNプロトコルタイプ
	protected String[] mIsdnCommand;			// ISDNプロトコル設定コマンド
//------------------------------------------------------------------------------------
//
// public methods
//
//------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------
	//	コンストラクタ
	//------------------------------------------------------------------------------------
	public V31NwgModemInf(String sModemLabel) throws ModemInfoException
	{
		super(sModemLabel);
		short sIndex = 0;

		// ISDNの設定値をチェックし，あれば保持する．
		for( sIndex = 0; sIndex < (short)mModemData.getMaxModemNumber(); sIndex++ ) {
			// The fields hold only the latest modem's result, so they are handed over before the
			// next index is read; a zero return, meaning nothing was found or the data could not
			// be paired, stores nothing for that modem.
			if (0 != GetIsdnProtocolParam( sIndex)) {
				mModemData.setIsdnProtocolParam(sIndex, mIsdnProtocolType, mIsdnCommand);
			}
		}
	}

//------------------------------------------------------------------------------------
//
// protected methods
//
//------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------
	// isdn.infファイルのModem設定を取得する
	//------------------------------------------------------------------------------------
	protected int GetIsdnProtocolParam( short sLine)
	{
		// Returns how many entries were stored in the two fields, or 0. A line counts only when it
		// has exactly four comma-separated parts: HKR, a three-part Protocol\ISDN\<type> path, a
		// revision that parses as a byte (-128 to 127), and a command wrapped in double quotes;
		// any other line is skipped silently.
		StringTokenizer stModemInfo;
		StringTokenizer stResult;
		StringTokenizer stFilePath;
		StringBuffer	outBufType = new StringBuffer();
		StringBuffer	outBufCommand = new StringBuffer();
		StringBuffer	outBufProtType = new StringBuffer();
		int				iCnt = 0;
		int				iCntTkn = 0;
		int				iCntTknSave = 0;
		String			sWork;
		String 			sRevision;
		String 			sTmpStr;
		String			sTknString;
		short			sLineWork = 0;

		String[] sPotocolType = null;
		String[] sCommand     = null;
		String[] sProtocolTypeCheck = null;


		boolean			fWorkRevision = false;

		// "," で区切る
		stModemInfo = new StringTokenizer( mModemName[ sLine].mMValue, "," , false);
		iCntTkn = stModemInfo.countTokens();
		for ( iCnt=0; iCnt < iCntTkn; iCnt++ ) {
			sTknString = stModemInfo.nextToken();

			// セクションの行をさがす
			sLineWork = InfFileGetSectLine( sTknString, mInfLine);
			// A zero result is taken to mean the section is missing, and the name is skipped.
			if ( 0 == sLineWork ) {
				// セクションが見つからないときは何もしない
			} else {
				// sLineworkの次の行から、 HKR で始まる文字列をさがす
				for( int iDetail = sLineWork + 1;iDetail < mInfLine; iDetail++) {
					// The scan ends at the next line starting with '[' or at mInfLine, so only
					// lines inside the named section are read.
					if ( '[' == mInfFile[iDetail].charAt(0)) {
						// 次のセクションに達したとき
						break;
					}
					// This case-insensitive prefix test is only a quick filter; the splits below
					// check each part again and skip the line on any mismatch.
					if ( ( false == mInfFile[iDetail].regionMatches(true, 0, "HKR,Protocol\\ISDN\\", 0, "HKR,Protocol\\ISDN\\".length()))) {
						// "HKR,Protocol\ISDN\" から始まらないとき
						continue;									// Isdn.infの単語ではないのでその行はとばす．
					}

					// ","で区切っていく
					stResult = new StringTokenizer( mInfFile[iDetail], ",", false);
					iCntTknSave = stResult.countTokens();

					if (4 != iCntTknSave) {
						// ","で区切られた要素が4つでないとき
						continue;
					}
					if ( false == stResult.nextToken().regionMatches(true, 0, "HKR", 0, 3) ) {		// 0文字目からさがす．
						// HKRで始まらないとき
						continue;										// 次の要素を調べる．
					}
					// "\"で区切っていく
					stFilePath = new StringTokenizer( stResult.nextToken(), "\\", false);
					if ( 3 != stFilePath.countTokens() ) {
                        // "\"で区切られた要素が3つでないとき
						continue;										// 次の要素を調べる．
					}
					if ( false == stFilePath.nextToken().regionMatches(true, 0, "Protocol", 0, 8) ) {	// 0文字目からさがす．
						// Protocolで始まらないとき
						continue;										// 次の要素を調べる．
					}
					if (false == stFilePath.nextToken().regionMatches(true, 0,"ISDN", 0, 4) ) {			// 0文字目からさがす．
						// ISDNで始まらないとき
						continue;										// 次の要素を調べる．
					}

					sWork = stFilePath.nextToken();							// プロトコルタイプを保存


					// 次の要素(リビジョン)をさがす
					sRevision = stResult.nextToken();
					try {
						// Text that is not a byte, such as " 1" or "200", throws
						// NumberFormatException and skips the line; any accepted value other than
						// 1 switches the whole call to merge mode below.
						if (1 != Byte.valueOf(sRevision).byteValue()) {
							fWorkRevision = true;
						}
					} catch (NumberFormatException e) {
						continue;
					}
					// 次の要素(コマンド)をさがす
					sTmpStr = stResult.nextToken();
					if (false == (('"' == sTmpStr.charAt(0)) && ('"' == sTmpStr.charAt(sTmpStr.length()-1)))) {
						// "がついていないとき
						continue;										// 次の要素を調べる．
					}
					// The three buffers grow in step, one comma-joined item per accepted line:
					// outBufProtType gets the type, outBufType the quoted command and
					// outBufCommand the revision text. No item can contain a comma because the
					// line was already split on commas.
					if (0 != outBufProtType.length()) {
						outBufProtType.append(",");
						outBufType.append(",");							// プロトコル設定コマンドを別区切りで保存
						outBufCommand.append(",");						// リビジョンを別区切りで保存
					}
					outBufProtType.append( sWork);
					outBufType.append( sTmpStr);					// プロトコル設定コマンドを別区切りで保存
					outBufCommand.append( sRevision);				// リビジョンを別区切りで保存
				}
			}
		}
		// プロトコルタイプ及びコマンドを個々に分ける
		StringTokenizer stProtocolType = new StringTokenizer(outBufProtType.toString(), ",", false);
		StringTokenizer stType = new StringTokenizer( outBufType.toString(), ",", false);
		StringTokenizer stCommand = new StringTokenizer( outBufCommand.toString(), ",", false);

		// Splitting the buffers again must give three equal counts; otherwise 0 is returned and
		// the fields keep their previous contents.
		if (stProtocolType.countTokens() != stType.countTokens() ) {
			// 情報がただしく読み取れなかったとき
			return 0;
		}
		if (stType.countTokens() != stCommand.countTokens()) {
			// 情報がただしく読み取れなかったとき
			return 0;
		}

		sPotocolType = new String[ stProtocolType.countTokens()];
		sProtocolTypeCheck = new String[ stType.countTokens()];
		sCommand = new String[ stCommand.countTokens()];

		// sProtocolTypeCheck receives the revision text, not a type, and substring drops the first
		// and last characters of the converted command.
		for(iCnt = 0; iCnt < sPotocolType.length; iCnt++) {
			sPotocolType[iCnt] = ConvertIsdnProtocolType( stProtocolType.nextToken());
			sWork = ConvertCRLFString( stType.nextToken());
			sProtocolTypeCheck[iCnt] = stCommand.nextToken();
			sCommand[iCnt] = sWork.substring( 1, sWork.length() -1);		// 前後の"を取り除く
		}

		// RevisionがついていたらひとつのProtocolにまとめる
		if (false == fWorkRevision) {										// General のとき(Revisionなし)
			// 情報を保存
			mIsdnProtocolType = sPotocolType;
			mIsdnCommand = sCommand;
			return ( mIsdnProtocolType.length);
		} else {															// Indivisual のとき(Revisionあり)
			String[] strCommandWork;
			String[] strProtocolTypeWork;
			boolean  fRevAvail = true;
			int		 iRevNum   = 2;			// 1(General)の後の2からさがす
			int		 iMaxCount = 0;
			int		 iCntWork = sProtocolTypeCheck.length;

			// These are the same arrays as sCommand and sPotocolType, so the blanks written during
			// merging show up in the copy loop below.
			strCommandWork      = sCommand;
			strProtocolTypeWork = sPotocolType;
			// 最初に見つかるRevisionを探す．
			while( true == fRevAvail ) {
				fRevAvail = false;
				for( iCnt = 0; iCnt < iCntWork; iCnt++) {
					if ( true != sProtocolTypeCheck[iCnt].equals("") && StringEx.toInteger(sProtocolTypeCheck[iCnt]) == iRevNum ) {
						fRevAvail = true;
						// 一致するProtocolタイプをさがす
						for( iCntTkn = 0; ((iCntTkn < iCntWork) && ((iCnt == iCntTkn) || (true == sProtocolTypeCheck[iCntTkn].equals("")) || (false == sProtocolTypeCheck[iCntTkn].equals("1")) || (true !=((String[])sPotocolType)[iCntTkn].equals(((String[])sPotocolType)[iCnt])))); iCntTkn++) {
						}

						if ( iCntTkn == iCntWork ) {
							// Protocolタイプが一致するイメージがなかった場合
							return 0;
						}
						else {
							// CmdのRevisonの連結
							((String[])sPotocolType)[iCnt] = "";
							sProtocolTypeCheck[iCnt] = "";
							// Example: types X75, X75, V110 with revisions 1, 2, 1 and commands
							// "A", "B", "C" merge on the pass for 2 into "AB" at index 0 and blank
							// index 1; the pass for 3 finds nothing, giving two entries.
							strCommandWork[iCntTkn] = strCommandWork[iCntTkn] + strCommandWork[iCnt];
							strCommandWork[iCnt] = "";
						}
					}
				}
				iRevNum++;
			}
			// 配列数のカウント
			for( iCnt = 0; iCnt < iCntWork; iCnt++) {
				if( true == sProtocolTypeCheck[iCnt].equals("")) {
					continue;
				} else {
					iMaxCount++;
				}
			}
			// 返りの配列形成
			mIsdnProtocolType     = new String[iMaxCount];
			mIsdnCommand     = new String[iMaxCount];
			iCntTkn = 0;
			for( iCnt = 0; iCnt < iCntWork; iCnt++) {
				if (iCntTkn > iMaxCount) {
					return 0;
				}
				if (true == ((String[])strProtocolTypeWork)[iCnt].equals("")) {
					continue;
				}
				mIsdnProtocolType[iCntTkn] = strProtocolTypeWork[iCnt];
				mIsdnCommand[iCntTkn] = strCommandWork[iCnt];
				iCntTkn++;
			}
		}
		return ( mIsdnProtocolType.length);
	}
	//------------------------------------------------------------------------------------
	//	ISDNプロトコルタイプの変換
	//  ＜引数＞ "_"で区切られたプロトコルタイプ
	//  ＜返値＞	変換されたリテラル．
    //------------------------------------------------------------------------------------
	protected String ConvertIsdnProtocolType(String sType)
	{
		// Uppercases, drops HDLC tokens and splits any token longer than 3 characters at the word
		// DOT, e.g. "x75_v1dot2_hdlc" gives "( X75 V1.2 )". Pieces after the second are dropped.
		sType = sType.toUpperCase();
		StringTokenizer stType = new StringTokenizer( sType, "_", false);
		int      iCntTkn   = stType.countTokens();
		int      iCntValid = iCntTkn;
		String[] sElement  = new String[iCntTkn];
		int      iIndex    = 0;

		// HDLCを除いた要素を保存する
		for (int iCnt = 0; iCnt < iCntTkn; iCnt++) {
			String sTkn = stType.nextToken();
			if (true == sTkn.equals("HDLC")) {
				iCntValid--;
			} else {
				sElement[iIndex++] = sTkn;
			}
		}
		// DOTで区切られていれば，先頭の2要素を"."でつなぐ
		for (int iCnt = 0; iCnt < iCntValid; iCnt++) {
			if (3 < sElement[iCnt].length()) {
				// A limit of -1 keeps a trailing empty piece, so V1DOT becomes "V1."; a token that
				// is exactly DOT has three characters and is left unchanged.
				String[] sDot = sElement[iCnt].split( "DOT", -1);
				if (1 != sDot.length) {
					sElement[iCnt] = sDot[0];
					sElement[iCnt] = sElement[iCnt] + ".";
					sElement[iCnt] = sElement[iCnt] + sDot[1];
				}
			}
		}
		// "( 要素 要素 )"の形式にする
		String sResult = "( ";
		for (int iCnt = 0; iCnt < iCntValid; iCnt++) {
			sResult = sResult + sElement[iCnt] + " ";
		}
		return ( sResult + ")");
	}
	//------------------------------------------------------------------------------------
	//	<cr>,<lf>の改行コードへの変換
	//  ＜引数＞ コマンド文字列
	//  ＜返値＞	変換された文字列．
    //------------------------------------------------------------------------------------
	protected String ConvertCRLFString(String sCmd)
	{
		// Runs two passes, the second over the first one's output. When a StringTokenizer split
		// gives more than one token, the tokens are joined again with \r in the first pass or \n
		// in the second; otherwise the string passes through unchanged.
		StringTokenizer stCr = new StringTokenizer( sCmd, "<cr>", false);
		int    iCntCr = stCr.countTokens();
		String sCrWork = "";
		if (1 < iCntCr) {
			for (int iCnt = 0; iCnt < iCntCr; iCnt++) {
				String sTkn = stCr.nextToken();
				if (true == sTkn.equals("")) {
					sCrWork = sCrWork + "\r";
					break;
				}
				if (0 < iCnt) {
					sCrWork = sCrWork + "\r";
				}
				sCrWork = sCrWork + sTkn;
			}
		} else {
			sCrWork = sCmd;
		}

		StringTokenizer stLf = new StringTokenizer( sCrWork, "<lf>", false);
		int    iCntLf = stLf.countTokens();
		String sLfWork = "";
		if (1 < iCntLf) {
			for (int iCnt = 0; iCnt < iCntLf; iCnt++) {
				String sTkn = stLf.nextToken();
				if (true == sTkn.equals("")) {
					return ( sLfWork + "\n");
				}
				if (0 < iCnt) {
					sLfWork = sLfWork + "\n";
				}
				sLfWork = sLfWork + sTkn;
			}
			return sLfWork;
		}
		sLfWork = sCrWork;
		return sLfWork;
	}

// V31Modemドライバ用特殊対応 ----------------------------------------------------------
//------------------------------------------------------------------------------------
//
// 音量関連静的メソッド定義
//
//------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------
	//	現在の音量設定を取得する
	//  ＜引数＞ 追加文字列
	//  ＜返値＞	iVOLUME_MUTE	   音量ミュート
	//			iVOLUME_LOW 	   音量LOW
	//			iVOLUME_MIDDLE	   音量MIDDLE
	//			iVOLUME_HIGH	   音量HIGH
	//			-1				   形式不正
    //------------------------------------------------------------------------------------
	public static int isModemVolume( String sCheckStr ) {
		// sVOLUME_BUILD_IN_COMMANDが存在するか
		if ((-1 == sCheckStr.lastIndexOf(V31ModemDefine.sVOLUME_BUILD_IN_COMMAND + V31ModemDefine.sVOLUME_COMMAND_MUTE))) {
			// The patterns are tried in the order ATM0, ATM1L1, ATM1L2, ATM1L3, and the first one
			// present anywhere decides, whatever its position: "ATZATM1L2" gives iVOLUME_MIDDLE,
			// and a string with both ATM0 and ATM1L3 gives iVOLUME_MUTE.
			if (-1 == sCheckStr.lastIndexOf(V31ModemDefine.sVOLUME_BUILD_IN_COMMAND + V31ModemDefine.sVOLUME_COMMAND_LOW)) {
				if (-1 == sCheckStr.lastIndexOf(V31ModemDefine.sVOLUME_BUILD_IN_COMMAND + V31ModemDefine.sVOLUME_COMMAND_MIDDLE)) {
					if (-1 == sCheckStr.lastIndexOf(V31ModemDefine.sVOLUME_BUILD_IN_COMMAND + V31ModemDefine.sVOLUME_COMMAND_HIGH)) {
						return -1;									// 形式不正
					} else {
						return V31ModemDefine.iVOLUME_HIGH;							// HIGHが見つかった
					}
				} else {
					return V31ModemDefine.iVOLUME_MIDDLE;								// MIDDLEが見つかった
				}
			} else {
				return V31ModemDefine.iVOLUME_LOW;									// LOWが見つかった
			}
		} else {
			return V31ModemDefine.iVOLUME_MUTE;									// MUTEが見つかった
		}

	}
    //------------------------------------------------------------------------------------
    //	ボリューム設定
    //  ＜引数＞ String	 sAddCommand 追加PCCMD
    //		    String	 sVolume	 ボリューム
    //  ＜返値＞ String				  修正済み文字列
    //------------------------------------------------------------------------------------
	public static String SetVolume( String sAddCommand, String sVolume ){
		// Cuts the command at the last occurrence of the first pattern found, in the same order as
		// isModemVolume, drops everything from there on and appends ATM plus sVolume; "ATZATM1L2X"
		// with "0" gives "ATZATM0". Returns null when no pattern is present.
		String		sWorkCommand = null;
		String	    sWork		 = null;
		int         iWork        = 0;		// 汎用
		// sVOLUME_BUILD_IN_COMMANDが存在するか
		if ( -1 != (iWork = sAddCommand.lastIndexOf( V31ModemDefine.sVOLUME_BUILD_IN_COMMAND + V31ModemDefine.sVOLUME_COMMAND_MUTE))) {
			// MUTEが見つかった
			sWork = sAddCommand.substring( 0, iWork );
		} else if ( -1 != (iWork = sAddCommand.lastIndexOf( V31ModemDefine.sVOLUME_BUILD_IN_COMMAND + V31ModemDefine.sVOLUME_COMMAND_LOW))) {    	// LOWが見つかった
			sWork = sAddCommand.substring( 0, iWork );
		} else if ( -1 != (iWork = sAddCommand.lastIndexOf( V31ModemDefine.sVOLUME_BUILD_IN_COMMAND + V31ModemDefine.sVOLUME_COMMAND_MIDDLE))) {  // MIDDLEが見つかった
			sWork = sAddCommand.substring( 0, iWork );
		} else if ( -1 != (iWork = sAddCommand.lastIndexOf( V31ModemDefine.sVOLUME_BUILD_IN_COMMAND + V31ModemDefine.sVOLUME_COMMAND_HIGH))) {    // HIGHが見つかった
			sWork = sAddCommand.substring( 0, iWork );
		} else {																									// 見つからない
			return null;
		}
		// sVolume is appended unchecked, so passing one of the sVOLUME_COMMAND_ suffixes keeps the
		// result readable by isModemVolume.
		sWorkCommand	= sWork + V31ModemDefine.sVOLUME_BUILD_IN_COMMAND + sVolume;

    	return  sWorkCommand;
	}
    //------------------------------------------------------------------------------------
    //	ボリューム設定
    //  ＜引数＞ なし
    //  ＜返値＞ String				  初期値文字列
    //------------------------------------------------------------------------------------
	public static String GetInitVolume(){
		// Gives ATM1L2, which isModemVolume reads back as iVOLUME_MIDDLE.
		return V31ModemDefine.sVOLUME_BUILD_IN_COMMAND + V31ModemDefine.sVOLUME_COMMAND_MIDDLE;
	}

}
