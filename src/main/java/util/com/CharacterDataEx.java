/*
 * Static helpers for byte arrays used as C-style strings ended by a zero byte, taking explicit
 * lengths and offsets instead of Java Strings. Apart from checkTextData, the methods rely on those
 * lengths or on a zero byte rather than on the array length, so callers size each buffer for
 * everything read and written, terminators included.
 */
package util.com;

public final class CharacterDataEx {
	//********************************************************************************************
	//  説　明：テキストデータの判断
	//  引　数：data:チェックするデータ
	//　戻り値：true：テキストデータ
	//********************************************************************************************
    public static boolean checkTextData(byte data[]){
        if(data == null)
            return false;
        for(int i = 0; i < data.length; i++){
            // CR, LF and tab always pass; any other byte from 0x00 to 0x19 or from 0xFD to 0xFF
            // marks the data as non-text, and an empty array counts as text.
            if((data[i] != 0x0d &&
                data[i] != 0x0a) &&
                data[i] != 0x09){
                if(0 <= data[i] && 0x19 >= data[i])
                    return false;
                if(0xfd <= (data[i] & 0xff) && 0xff >= (data[i] & 0xff))
                    return false;
            }
        }
        return true;
    }
	//********************************************************************************************
	//  説　明：文字列の長さを取得
	//  引　数：data:文字列
	//　戻り値：文字列の長さ
	//********************************************************************************************
	public static short getCharactorLength(byte[] data){
		short i;
		// Counts the bytes before the first zero; data must hold a zero byte or the loop runs off
		// the end.
		for(i=0; 0 != data[i]; i++){
			;
		}
		return i;
	}
	//********************************************************************************************
	//  説　明：文字列の比較
	//  引　数：s1：比較文字列＃１
	//　　　　　s2：比較文字列＃２
	//　　　　　nCount：比較文字数
	//　　　　　戻り値：0：一致
	//********************************************************************************************
	public static short charactorCompare(byte s1[], byte s2[], short nCount){
		for(short i = 0; i < nCount; i++){
			if(s1[i] != s2[i]){
				return 1 ;
			}
		}
		return 0 ;
	}
	//********************************************************************************************
	//  説　明：文字列のコピー
	//  引　数：*s1：コピー先文字列
	//　　　　　*s2：コピー元文字列
	//	　　　　　nPoint：コピー先先頭位置
	//　	　　　　nCount：コピー数
	//　戻り値：      コピー先の終端位置
	//********************************************************************************************
	public static short charactorCopy(byte s1[], byte s2[], short nPoint, short nCount){
		short i;
		for(i = 0; i < nCount; i++){
			s1[i+nPoint] = s2[i];
		}
		// Writes a terminator after the copy, so s1 needs nPoint+nCount+1 bytes; nPoint 2 with
		// nCount 3 fills s1[2..4], zeroes s1[5] and returns 5.
		s1[i+nPoint] = 0;
		return (short) (i + nPoint);
	}
	//********************************************************************************************
	//  説　明：16進の文字２つをバイトコードに変更
	//  引　数：b1：上位４ビットの文字
	//　　　　　b2：下位４ビットの文字
	//　戻り値：変換コード。-1なら失敗。
	//********************************************************************************************
	public static short changeCharactorToByteCode(byte b1, byte b2){
		byte CharBuff[] = new byte[2];
		CharBuff[0] = b1;
		CharBuff[1] = b2;
		byte left;
		short _return = 0;
		for(short i = 0 ; i < 2 ;i ++){
			// The subtracted offsets map '0'-'9' to 0-9 and 'A'-'F' or 'a'-'f' to 10-15; any other
			// byte returns -1.
			if( (0x30 <= CharBuff[i])&&(CharBuff[i] <= 0x39) ){
				left = 0x30;
			}
			else if( (0x41 <= CharBuff[i])&&(CharBuff[i] <= 0x46) ){
				left = 0x37;
			}
			else if( (0x61 <= CharBuff[i])&&(CharBuff[i] <= 0x66) ){
				left = 0x57;
			}
			else{
				return -1;
			}
			// Shifts the earlier digit up four bits: for '3','F' the first pass gives 3, the
			// second 3<<4 plus 15, so 0x3F (63).
			_return = (short) (((byte) _return << 4) + (CharBuff[i] - left));
		}
		return _return;
	}
	//********************************************************************************************
	//  説　明：文字列“<cr>”、“<lf>”を”0x0d”、”0x0a”に変換
	//  引　数：*s1：変換先文字列
	//　　　　　*s2：変換元文字列
	//　　　　　nStrlen：文字列の長さ
	//　戻り値：変更後の文字数
	//********************************************************************************************
	public static short changeReturnCharactorToCode(byte s1[], byte s2[], short nStrlen){
		short i = 0;
		short j = 0;
		while(i < nStrlen){
			// Matches "<cr>" or "<lf>" in any letter case; once s2[i] is '<', up to three
			// following bytes are read even past nStrlen, so the array must reach them.
			if(	(0x3c == s2[i+0])&&
					( (0x63 == s2[i+1]) || (0x43 == s2[i+1]) ) &&
					( (0x72 == s2[i+2]) || (0x52 == s2[i+2]) ) &&
					(0x3e == s2[i+3]) ){

				s1[j++] = 0x0d;
				i += 4;
			}
			else if(	(0x3c == s2[i+0] ) &&
					( (0x6c == s2[i+1]) || (0x4c == s2[i+1]) ) &&
					( (0x66 == s2[i+2]) || (0x46 == s2[i+2]) ) &&
					(0x3e == s2[i+3] ) ){

				s1[j++] = 0x0a;
				i += 4;
			}
			else{
				s1[j++] = s2[i++];
			}
		}
		// "a<CR>b" with nStrlen 6 gives 'a', 0x0D, 'b', 0 and returns 3; s1 needs one byte more
		// than the returned count.
		s1[j] = 0x0;
		return j;
	}
	//********************************************************************************************
	//  説　明：文字列の検索
	//  引　数：srcBuff  :検索対象の文字列
	//　　　　　comBuff :検索文字列
	//　　　　　cmpCodeLen	  :srcBuffの文字列長（バイト数）
	//　　　　　comBuffLen   :comBuffの文字列長（バイト数）
	//　戻り値：0:一致
	//    　　　　1:不一致
	//********************************************************************************************
	public static short searchMatchCharactor(byte srcBuff[], byte comBuff[], short cmpCodeLen, short comBuffLen){
		short i = 0;
		byte c;
		while(i < cmpCodeLen){
			if(srcBuff[i++] != comBuff[0])
				continue;
			// After a first-byte match, compares the rest of comBuff; on a mismatch i goes back to
			// start, one past the match, so overlapping candidates are tried: searching "aab" for
			// "ab" fails at index 0, then matches at 1.
			short pos = 1;
			short start = i;
			do{
				// Tested before the end-of-source check, so a match ending on the last byte still
				// returns 0.
				if(pos >= comBuffLen)
					return 0;
				if(i >= cmpCodeLen)
					return 1;
				c = srcBuff[i++];
			} while(c == comBuff[pos++]);
			// 一致開始位置の次の文字から検索をやり直す
			i = start;
		}
		return 1;
	}

	//********************************************************************************************
	//  説　明：数字の取り出し
	//  引　数：outStr：出力文字Str
	//　　　　　srcStr：検索対象の文字列
	//　　　　　baseLen	  :srcStrの文字列長（バイト数）
	//　戻り値：出力した文字数（終端の0を含む）
	//********************************************************************************************
	public static short getNumberCharactor(byte outStr[], byte srcStr[], short baseLen){
		short i, j;
		for( j = i = 0; i < baseLen; i++){
			if( (0x30 <= srcStr[i]) && (srcStr[i] <= 0x39) ){
				// Copies only the first run of digits and a zero: "ab12c3" gives "12" and 0 and
				// returns 3; with no digit nothing is written and 0 is returned.
				while(( (0x30 <= srcStr[i]) && (srcStr[i] <= 0x39) )&&(i < baseLen)){
					outStr[j++] = srcStr[i++];
				}
				outStr[j++] = 0x00;
				break;
			}
		}
		return j;
	}
}
