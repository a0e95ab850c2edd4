/*
 * Builds a byte-encoded list of modem response strings for one modem from the "HKR,Responses,"
 * lines of its INF data, falling back to a built-in byte table for any response state the INF
 * yields nothing for. getResponseCode finds the modem, then handles states in the order
 * 0,3,4,5,6,7,8,2: for each one, SearchResponseCode fills ResponseCodeTable with unique parsed
 * entries and ConvertResponseCode appends them to ResponseCodeBuffer. A final 0xff,2 pair ends the
 * list. State-2 entries too large to fit as one group go through DistributeConnectResponse,
 * CompressConnectResponse and SetResponseCodeBuffer instead, which split them, order them by rate,
 * merge them and write them. Each record is a tag byte, a total-length byte, four rate bytes for
 * 0xf0/0xf2 tags, the text and a 0 byte.
 */
package system;

import util.com.CharacterDataEx;

/**
 * Every getResponseCode call overwrites the instance's working tables, counters and output buffer
 * in place.
 */
public final class ModemResponseCode implements ModemDefine
{
	private final static boolean blSPECIAL_DEBUG_FLAG=false;
	/**
	 * Minus 250, this sizes the 750-byte RestTable scratch buffer in ConvertResponseCode, which
	 * receives each converted response text.
	 */
	private final static int iMAX_RESPONSE_TEMP_BUFFER=1000;
	// 応答コードバッファ
	private byte ResponseCodeBuffer[];
	// 標準応答コードキャラクタ
	// 各エントリ: 応答状態, エントリ長, 内容 (応答状態0xffで終端)
	private byte StandardResponseCharactor[] ={
						 (byte)0,(byte)9,(byte)13,(byte)10,(byte)79,(byte)75,(byte)13,(byte)10,(byte)0,
						 (byte)0,(byte)5,(byte)48,(byte)13,(byte)0,
						 (byte)3,(byte)12,(byte)13,(byte)10,(byte)69,(byte)82,(byte)82,(byte)79,(byte)82,(byte)13,(byte)10,(byte)0,
						 (byte)3,(byte)5,(byte)52,(byte)13,(byte)0,
						 (byte)4,(byte)17,(byte)13,(byte)10,(byte)78,(byte)79,(byte)32,(byte)67,(byte)65,(byte)82,(byte)82,(byte)73,(byte)69,(byte)82,(byte)13,(byte)10,(byte)0,
						 (byte)4,(byte)14,(byte)13,(byte)10,(byte)68,(byte)69,(byte)76,(byte)65,(byte)89,(byte)69,(byte)68,(byte)13,(byte)10,(byte)0,
						 (byte)4,(byte)5,(byte)51,(byte)13,(byte)0,
						 (byte)5,(byte)18,(byte)13,(byte)10,(byte)78,(byte)79,(byte)32,(byte)68,(byte)73,(byte)65,(byte)76,(byte)84,(byte)79,(byte)78,(byte)69,(byte)13,(byte)10,(byte)0,
						 (byte)5,(byte)5,(byte)54,(byte)13,(byte)0,
						 (byte)6,(byte)11,(byte)13,(byte)10,(byte)66,(byte)85,(byte)83,(byte)89,(byte)13,(byte)10,(byte)0,
						 (byte)6,(byte)5,(byte)55,(byte)13,(byte)0,
						 (byte)7,(byte)16,(byte)13,(byte)10,(byte)78,(byte)79,(byte)32,(byte)65,(byte)78,(byte)83,(byte)87,(byte)69,(byte)82,(byte)13,(byte)10,(byte)0,
						 (byte)7,(byte)5,(byte)56,(byte)13,(byte)0,
						 (byte)8,(byte)11,(byte)13,(byte)10,(byte)82,(byte)73,(byte)78,(byte)71,(byte)13,(byte)10,(byte)0,
						 (byte)8,(byte)5,(byte)50,(byte)13,(byte)0,
						 (byte)2,(byte)11,(byte)67,(byte)79,(byte)78,(byte)78,(byte)69,(byte)67,(byte)84,(byte)32,(byte)0,
						 (byte)240,(byte)13,(byte)0,(byte)-124,(byte)3,(byte)0,(byte)50,(byte)51,(byte)48,(byte)52,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)13,(byte)0,(byte)-12,(byte)1,(byte)0,(byte)49,(byte)50,(byte)56,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)13,(byte)0,(byte)-62,(byte)1,(byte)0,(byte)49,(byte)49,(byte)53,(byte)50,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)0,(byte)-6,(byte)0,(byte)0,(byte)54,(byte)52,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)0,(byte)-31,(byte)0,(byte)0,(byte)53,(byte)55,(byte)54,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)-64,(byte)-38,(byte)0,(byte)0,(byte)53,(byte)54,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)11,(byte)90,(byte)21,(byte)0,(byte)0,(byte)53,(byte)52,(byte)54,(byte)54,(byte)0,
						 (byte)240,(byte)12,(byte)-16,(byte)-46,(byte)0,(byte)0,(byte)53,(byte)52,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)85,(byte)-48,(byte)0,(byte)0,(byte)53,(byte)51,(byte)51,(byte)51,(byte)51,(byte)0,
						 (byte)240,(byte)12,(byte)32,(byte)-53,(byte)0,(byte)0,(byte)53,(byte)50,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)11,(byte)-54,(byte)19,(byte)0,(byte)0,(byte)53,(byte)48,(byte)54,(byte)54,(byte)0,
						 (byte)240,(byte)12,(byte)80,(byte)-61,(byte)0,(byte)0,(byte)53,(byte)48,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)-75,(byte)-64,(byte)0,(byte)0,(byte)52,(byte)57,(byte)51,(byte)51,(byte)51,(byte)0,
						 (byte)240,(byte)12,(byte)-128,(byte)-69,(byte)0,(byte)0,(byte)52,(byte)56,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)11,(byte)58,(byte)18,(byte)0,(byte)0,(byte)52,(byte)54,(byte)54,(byte)54,(byte)0,
						 (byte)240,(byte)12,(byte)-80,(byte)-77,(byte)0,(byte)0,(byte)52,(byte)54,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)21,(byte)-79,(byte)0,(byte)0,(byte)52,(byte)53,(byte)51,(byte)51,(byte)51,(byte)0,
						 (byte)240,(byte)12,(byte)-32,(byte)-85,(byte)0,(byte)0,(byte)52,(byte)52,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)11,(byte)-86,(byte)16,(byte)0,(byte)0,(byte)52,(byte)50,(byte)54,(byte)54,(byte)0,
						 (byte)240,(byte)12,(byte)16,(byte)-92,(byte)0,(byte)0,(byte)52,(byte)50,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)117,(byte)-95,(byte)0,(byte)0,(byte)52,(byte)49,(byte)51,(byte)51,(byte)51,(byte)0,
						 (byte)240,(byte)12,(byte)64,(byte)-100,(byte)0,(byte)0,(byte)52,(byte)48,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)11,(byte)-105,(byte)0,(byte)0,(byte)51,(byte)56,(byte)54,(byte)54,(byte)55,(byte)0,
						 (byte)240,(byte)12,(byte)0,(byte)-106,(byte)0,(byte)0,(byte)51,(byte)56,(byte)52,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)112,(byte)-108,(byte)0,(byte)0,(byte)51,(byte)56,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)-43,(byte)-111,(byte)0,(byte)0,(byte)51,(byte)55,(byte)51,(byte)51,(byte)51,(byte)0,
						 (byte)240,(byte)12,(byte)-96,(byte)-116,(byte)0,(byte)0,(byte)51,(byte)54,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)107,(byte)-121,(byte)0,(byte)0,(byte)51,(byte)52,(byte)54,(byte)54,(byte)55,(byte)0,
						 (byte)240,(byte)12,(byte)-48,(byte)-124,(byte)0,(byte)0,(byte)51,(byte)52,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)64,(byte)-125,(byte)0,(byte)0,(byte)51,(byte)51,(byte)54,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)53,(byte)-126,(byte)0,(byte)0,(byte)51,(byte)51,(byte)51,(byte)51,(byte)51,(byte)0,
						 (byte)240,(byte)12,(byte)0,(byte)125,(byte)0,(byte)0,(byte)51,(byte)50,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)-32,(byte)121,(byte)0,(byte)0,(byte)51,(byte)49,(byte)50,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)-53,(byte)119,(byte)0,(byte)0,(byte)51,(byte)48,(byte)54,(byte)54,(byte)55,(byte)0,
						 (byte)240,(byte)12,(byte)-107,(byte)114,(byte)0,(byte)0,(byte)50,(byte)57,(byte)51,(byte)51,(byte)51,(byte)0,
						 (byte)240,(byte)12,(byte)-128,(byte)112,(byte)0,(byte)0,(byte)50,(byte)56,(byte)56,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)96,(byte)109,(byte)0,(byte)0,(byte)50,(byte)56,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)32,(byte)103,(byte)0,(byte)0,(byte)50,(byte)54,(byte)52,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)-64,(byte)93,(byte)0,(byte)0,(byte)50,(byte)52,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)96,(byte)84,(byte)0,(byte)0,(byte)50,(byte)49,(byte)54,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)0,(byte)75,(byte)0,(byte)0,(byte)49,(byte)57,(byte)50,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)-96,(byte)65,(byte)0,(byte)0,(byte)49,(byte)54,(byte)56,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)64,(byte)56,(byte)0,(byte)0,(byte)49,(byte)52,(byte)52,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)12,(byte)-32,(byte)46,(byte)0,(byte)0,(byte)49,(byte)50,(byte)48,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)11,(byte)-128,(byte)37,(byte)0,(byte)0,(byte)57,(byte)54,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)11,(byte)32,(byte)28,(byte)0,(byte)0,(byte)55,(byte)50,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)11,(byte)-64,(byte)18,(byte)0,(byte)0,(byte)52,(byte)56,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)11,(byte)96,(byte)9,(byte)0,(byte)0,(byte)50,(byte)52,(byte)48,(byte)48,(byte)0,
						 (byte)240,(byte)11,(byte)-80,(byte)4,(byte)0,(byte)0,(byte)49,(byte)50,(byte)48,(byte)48,(byte)0,
						 (byte)242,(byte)14,(byte)0,(byte)0,(byte)0,(byte)0,(byte)67,(byte)79,(byte)78,(byte)78,(byte)69,(byte)67,(byte)84,(byte)0,
						 (byte)255,(byte)2};
	// モデム応答データ
	private InfResponseDataTable[] ResponseCodeTable; 	// 標準フォーマット
	/**
	 * SearchResponseCode has ResolveResponseCharactor parse each INF line into this entry, then
	 * copies the entry into ResponseCodeTable only when its state matches and it is not a
	 * duplicate.
	 */
	private InfResponseDataTable TempResTbl;		// 作業用
	/**
	 * DistributeConnectResponse fills this with state-2 entries for which searchMatchCharactor on
	 * the "CONNECT" pattern returns nonzero, then reorders them by descending rate.
	 * SetResponseCodeBuffer writes them with tag 0xf2.
	 */
	private ConnectResonseDataTable[] ConnectResTbl1; 	// 通常フォーマット用
	/**
	 * The E counter is the number of valid entries. The B counter adds Length+7 per entry, the
	 * size that entry's record would take in the buffer.
	 */
	private short CResTbl1Bcount , CResTbl1Ecount; 			// バイトカウント、エントリーカウント
	/**
	 * Holds the other state-2 entries. After CompressConnectResponse it is replaced by a new table
	 * of merged rate entries and zero-rate entries.
	 */
	private ConnectResonseDataTable[] ConnectResTbl2; 	//圧縮フォーマット用
	/**
	 * CompressConnectResponse overwrites CResTbl2Ecount with the number of compressed entries, and
	 * SetResponseCodeBuffer reads that count.
	 */
	private short CResTbl2Bcount , CResTbl2Ecount; 			//バイトカウント、エントリーカウント
	
	// モデム名データ
	private ModemNameData[] InfModem ;
	// モデムINFデータ
	private byte InfFile[][] ;
	/**
	 * A comma-separated list of section names, copied byte per char from the selected modem's
	 * mMValue. The bytes left over keep their 0 value and end the string.
	 */
	byte mValue[];
	private int iCharacterResponseIndex;
	
	private int iNumberResponseIndex;
	

	/**
	 * InfValue holds the INF file as rows of null-terminated bytes. InfModemData maps modem names
	 * to their section-name lists.
	 */
	public ModemResponseCode(byte  InfValue[][],ModemNameData InfModemData[]){
		int i0;
		// Every writer checks its records against this 1280-byte capacity and keeps 2 bytes spare
		// for the closing pair.
		ResponseCodeBuffer = new byte[1280];
		// Entries are preallocated, so SearchResponseCode copies into existing objects instead of
		// creating new ones.
		ResponseCodeTable = new InfResponseDataTable[1500];
		for ( i0 = 0 ; i0< 1500 ; i0++ ){
			ResponseCodeTable[i0] = new InfResponseDataTable();
		}

		// ConnectResTbl1 keeps this 1000-entry array. ConnectResTbl2 is later swapped for other
		// arrays by DistributeConnectResponse and CompressConnectResponse.
		ConnectResTbl1 = new ConnectResonseDataTable[1000];
		for ( i0 = 0 ; i0< 1000 ; i0++ ){
			ConnectResTbl1[i0] = new ConnectResonseDataTable();
		}
		ConnectResTbl2 = new ConnectResonseDataTable[1000];
		for ( i0 = 0 ; i0< 1000 ; i0++ ){
			ConnectResTbl2[i0] = new ConnectResonseDataTable();
		}

		TempResTbl = new InfResponseDataTable();
		// Stores the caller's arrays by reference, so any later change to them shows up in later
		// lookups.
		InfModem = InfModemData;
		InfFile = InfValue;
		iCharacterResponseIndex=0;
		iNumberResponseIndex=0;

	}
	// モデム応答コード取得
	public byte[] getResponseCode(String MName){
		// The same array comes back on every call, and the next call overwrites it. The buffer is
		// never cleared, so bytes past the new terminator can still hold data from an earlier
		// call.
		SetInfFileResponseCode(MName);
		return ResponseCodeBuffer;
	}
	// モデム応答コード取得
	public byte[] getResponseCode(int MIndex){
		// MIndex selects the InfModem entry directly, with no range check.
		SetInfFileResponseCode(MIndex);
		return ResponseCodeBuffer;
	}
	// INFファイルから応答コードをセット
	private void SetInfFileResponseCode(String MName){
		int  i0;


		//----------------------------------------------------------
		//		モデム名検索
		//----------------------------------------------------------
		for (i0=0 ;i0<InfModem.length && true!=InfModem[i0].mName.equals(MName);i0++){}

		// When no name matches, i0 equals InfModem.length, and indexing InfModem with it in the
		// int overload throws ArrayIndexOutOfBoundsException.
		SetInfFileResponseCode(i0);

	}
	// INFファイルから応答コードをセット
	private void SetInfFileResponseCode(int MIndex){
		short  Count;
		int i0;
		short i0Offset;


		//----------------------------------------------------------
		//		検索値コピー
		//----------------------------------------------------------
		mValue = new byte[260];

		// Each char is cast to its low 8 bits. A value of 260 or more characters would run past
		// mValue.
		for (i0=0 ;i0<InfModem[MIndex].mMValue.length();i0++){

			mValue[i0] = (byte)InfModem[MIndex].mMValue.charAt(i0);
		}

		//----------------------------------------------------------
		//		検索処理
		//----------------------------------------------------------
		Count = SearchResponseCode(MIndex,(byte)0);
		// Each SearchResponseCode call refills ResponseCodeTable from index 0, so its results must
		// be converted before the next search. The offset returned by each conversion is where the
		// next state's records begin.
		i0Offset = ConvertResponseCode(Count,(short)0,(byte)0);
		Count = SearchResponseCode(MIndex,(byte)3);
		i0Offset = ConvertResponseCode(Count,(short)i0Offset,(byte)3);
		Count = SearchResponseCode(MIndex,(byte)4);
		i0Offset = ConvertResponseCode(Count,(short)i0Offset,(byte)4);
		Count = SearchResponseCode(MIndex,(byte)5);
		i0Offset = ConvertResponseCode(Count,(short)i0Offset,(byte)5);
		Count = SearchResponseCode(MIndex,(byte)6);
		i0Offset = ConvertResponseCode(Count,(short)i0Offset,(byte)6);
		Count = SearchResponseCode(MIndex,(byte)7);
		i0Offset = ConvertResponseCode(Count,(short)i0Offset,(byte)7);
		Count = SearchResponseCode(MIndex,(byte)8);
		i0Offset = ConvertResponseCode(Count,(short)i0Offset,(byte)8);
		Count = SearchResponseCode(MIndex,(byte)2);
		// State 2 is handled last, so any overflow handling for its entries happens after all the
		// other states have been written. The terminator pair is then written at the returned
		// offset.
		i0Offset = ConvertResponseCode(Count,(short)i0Offset,(byte)2);

		//----------------------------------------------------------
		//		終了符セット
		//----------------------------------------------------------

		i0Offset = ConvertResponseCode((short)0,(short)i0Offset,(byte)-1);

	}

	/**
	 * Appends every entry of StandardResponseCharactor whose state byte equals Folmat, starting at
	 * writepoint, and returns the new write position. Each entry is state byte, total length, text
	 * bytes.
	 */
	private short SetStandardResponseCode(short writepoint,short Folmat){
		int i0,i1;
		short Characteristic,Ccount,WriteP,Length;
		boolean blCheck;

		Ccount = 0;
		WriteP = writepoint;
		if (-1 == Folmat ){
			//コードのとき
			i1 = 0 ;
			while (WriteP < 1280 ){
				ResponseCodeBuffer[WriteP++] = StandardResponseCharactor[i1++];
			}
			return WriteP;
		}

		i0 = 0 ;
		blCheck = false;
		do{
			// Masking with 0xff makes the 0xf0, 0xf2 and 0xff states compare as 240, 242 and 255
			// rather than as negative values.
			Characteristic = (short)(StandardResponseCharactor[i0]&0xff);
			Length = (short)StandardResponseCharactor[i0+1];
			// The 0xff entry sets the stop flag but still runs through the test below. With length
			// 2 it is skipped, and the loop then ends.
			if (-1 == (byte)Characteristic ){
				blCheck = true;
			}
			// A request for state 2 also takes the 0xf0 and 0xf2 entries, so the fallback for
			// state 2 includes the rate-tagged records.
			if ((Characteristic == Folmat)
			|| ((2 == Folmat )&& (Characteristic == 0xf0 || Characteristic == 0xf2))){
				// The 2 spare bytes leave room for the terminator pair. One entry that doesn't fit
				// stops all copying, so later matching entries are dropped as well.
				if ((WriteP + Length + 2) > 1280){
					//バッファオーバー
					break;
				}
				// Length counts the two header bytes, so the whole entry is copied. For example,
				// the first entry has length 9: state, length and 7 more bytes.
				for (i1=0 ;i1<Length ;i1++){
					ResponseCodeBuffer[WriteP++] = StandardResponseCharactor[i0++];
				}
			}else{
				//１応答コード飛ばす
				i0 += Length;
			}
		}while(!(blCheck == true));
		return WriteP;
	}

	/**
	 * Returns how many unique entries of state Folmat were placed at the start of
	 * ResponseCodeTable, gathered from every INF section named in mValue.
	 */
	private short SearchResponseCode(int MIndex,byte Folmat){
		short  resultCount , i0,i1,i2 ,i3INFFile,Length,SerchCount;
		int i4;
		byte[][] mSerchText = new byte[260][260];
		// The prefix an INF line must start with to count as a response line.
		// ResolveResponseCharactor starts parsing right after it.
		byte[] mResponse = {'H','K','R',',','R','e','s','p','o','n','s','e','s',',',0};

		//----------------------------------------------------------
		//		変数初期化
		//----------------------------------------------------------
		resultCount = 0;

		//----------------------------------------------------------
		//		検索文字列作成
		//----------------------------------------------------------
		// カンマ区切りの各値を[値]の形にする
		Length = CharacterDataEx.getCharactorLength(mValue);
		
		i4=0;
		// Turns each comma-separated name into a bracketed header. For example, mValue "A,B"
		// yields "[A]" and "[B]", because the outer i4++ steps over each comma.
		for(i0 = 0;i0 < mSerchText.length && i4 < Length ;i0++,i4++){
	        mSerchText[i0][0] = '['; 
	        i1=1;
	        while(mValue[i4] != ',' && i4 < Length){
	        	mSerchText[i0][i1++] = mValue[i4++];
	        }
	        mSerchText[i0][i1++] = ']'; 
	        mSerchText[i0][i1] = 0;
		}
		// The number of headers built, at most 260.
		SerchCount = i0;
		//----------------------------------------------------------
		//		検索処理
		//----------------------------------------------------------

		for (i0=0 ;i0<SerchCount ;i0++){
			//finding a nameTag on INF file
			for (i3INFFile=0 ;i3INFFile<1500 && 0!= CharacterDataEx.charactorCompare(InfFile[i3INFFile],mSerchText[i0],CharacterDataEx.getCharactorLength(mSerchText[i0]));i3INFFile++){
			}
			// A header line was found, where charactorCompare returned 0. Following rows are
			// scanned up to the next line starting with '[' (91) or row 1500. Rows are indexed up
			// to 1500, so InfFile must have at least that many.
			if (i3INFFile < 1500 ){
				//if found the nameTag , finding a ReponseCode section on INF file
				for (i3INFFile++ ;i3INFFile<1500 && 91!=InfFile[i3INFFile][0] ;i3INFFile++){
					//if found a Response section on INF file
					if (0 == CharacterDataEx.charactorCompare(InfFile[i3INFFile],mResponse,CharacterDataEx.getCharactorLength(mResponse))){
						//read response data

						Length = CharacterDataEx.getCharactorLength(InfFile[i3INFFile]);
						// Only lines that parse fully (result 0) and carry the wanted state are
						// considered.
						if ( (0 == ResolveResponseCharactor(InfFile[i3INFFile],Length))
						&& (Folmat == TempResTbl.bResponseState) ){
							//if the data of same is not exist on table ,both is set on table
							for (i4=0,i1=1 ;i4<resultCount ;i4++){
								// Compares over the longer of the two lengths, so the shorter
								// string's terminator lies inside the compared range.
								i2 = CharacterDataEx.getCharactorLength(ResponseCodeTable[i4].ResponseCharactor);
								Length = CharacterDataEx.getCharactorLength(TempResTbl.ResponseCharactor);
								if ( i2 >= Length ) {
									i1 = CharacterDataEx.charactorCompare(ResponseCodeTable[i4].ResponseCharactor,TempResTbl.ResponseCharactor,i2 );
								} else {
									i1 = CharacterDataEx.charactorCompare(ResponseCodeTable[i4].ResponseCharactor,TempResTbl.ResponseCharactor,Length );
								}
								if (0 == i1){
									break;
								}
							}
							// i1 starts at 1, so the first entry is always added. Any later entry
							// that compares equal to a stored one is skipped.
							if (0 != i1){
								Length = CharacterDataEx.getCharactorLength(TempResTbl.ResponseCharactor);
								CharacterDataEx.charactorCopy(ResponseCodeTable[resultCount].ResponseCharactor,
															  TempResTbl.ResponseCharactor,(short)0,Length);
								ResponseCodeTable[resultCount].bResponseState = TempResTbl.bResponseState;
								ResponseCodeTable[resultCount].bNegotiatedOptions = TempResTbl.bNegotiatedOptions;
								// Copies all four DCE and all four DTE rate bytes.
								for (i1=0 ;i1< 4 ;i1++){
									ResponseCodeTable[resultCount].NegotiatedDCERate[i1] = TempResTbl.NegotiatedDCERate[i1] ;
									ResponseCodeTable[resultCount].NegotiatedDTERate[i1] = TempResTbl.NegotiatedDTERate[i1] ;
								}
								resultCount++;
							}
						}
					}
				}
			}
		}
		// Entries 0..resultCount-1 stay valid only until the next search.
		return resultCount;
	}
	/**
	 * Parses one response line of the form
	 * HKR,Responses,<any>"text",<field>,state,options,dce0,dce1,dce2,dce3,dte0..dte3 into
	 * TempResTbl. Returns 0 on success and a nonzero code at the first malformed point, and
	 * callers test only for 0.
	 */
	private short ResolveResponseCharactor(byte InfResponse[],short length){

		short  i1,i2;
		int  i0,iValue;
		byte[] mResponse = {'H','K','R',',','R','e','s','p','o','n','s','e','s',',',0};
		byte[] mCode = {0,0};
		//------------------------------------------------//

		//開始の"を検索
		i1 = CharacterDataEx.getCharactorLength(mResponse);
		// Scanning for the opening quote begins right after the prefix. Reaching the end of the
		// line first returns 1.
		do {
			if (i1 >= length) {
				return 1;
			}
		} while ('"' != InfResponse[i1++]);

		//終了の"まで応答文字列を読み込む
		i2 = 0;
		// Copies everything up to the closing quote. A missing closing quote returns 2.
		while (true) {
			if (i1 >= length) {
				return 2;
			}
			if ('"' == InfResponse[i1]) {
				break;
			}
			TempResTbl.ResponseCharactor[i2++] = InfResponse[i1++];//	read response value
		}
		TempResTbl.ResponseCharactor[i2] = 0;//set a null -character
		i1++;
		// The comma must come directly after the closing quote, with no space in between.
		if ( ',' != InfResponse[i1++] ) {
			return 3;
		}
		//１項目読み飛ばす
		do {
			if (i1 >= length) {
				return 4;
			}
		} while (',' != InfResponse[i1++]);

		//応答状態
		for (i0 = i1; i0 < length && ',' != InfResponse[i0]; i0++) {}
		// A field must be exactly 1 or 2 characters, and a single character gets a leading '0'.
		// For example, "2" becomes '0','2'. Fields with spaces or other widths fail.
		if ( 2 == (i0-i1) ) {
			mCode[0] = InfResponse[i1];
			mCode[1] = InfResponse[i1+1];
			i1 += 2;
		} else if ( 1 == (i0-i1) ){
			mCode[0] = '0';
			mCode[1] = InfResponse[i1];
			i1 += 1;
		} else {
			return 11;
		}
		// changeCharactorToByteCode returns -1 for a pair it cannot convert.
		iValue = CharacterDataEx.changeCharactorToByteCode(mCode[0],mCode[1]);
		if ( -1 == iValue) {
			return 5;
		}
		TempResTbl.bResponseState = (byte)(iValue&0xff);
		if ( ',' != InfResponse[i1++] ) {
			return 6;
		}

		//ネゴシエーションオプション
		for (i0 = i1; i0 < length && ',' != InfResponse[i0]; i0++) {}
		if ( 2 == (i0-i1) ) {
			mCode[0] = InfResponse[i1];
			mCode[1] = InfResponse[i1+1];
			i1 += 2;
		} else if ( 1 == (i0-i1) ){
			mCode[0] = '0';
			mCode[1] = InfResponse[i1];
			i1 += 1;
		} else {
			return 12;
		}
		iValue = CharacterDataEx.changeCharactorToByteCode(mCode[0],mCode[1]);
		if ( -1 == iValue ) {
			return 7;
		}
		TempResTbl.bNegotiatedOptions = (byte)(iValue&0xff);
		if ( ',' != InfResponse[i1++] ) {
			return 8;
		}

		//DCEレート
		for (i2=0 ;i2< 4 ;i2++){
			// The four DCE fields are stored in the order read. Index 0 becomes the lowest byte
			// when the rate is later assembled into one number.
			for (i0 = i1; i0 < length && ',' != InfResponse[i0]; i0++) {}
			if ( 2 == (i0-i1) ) {
				mCode[0] = InfResponse[i1];
				mCode[1] = InfResponse[i1+1];
				i1 += 2;
			} else if ( 1 == (i0-i1) ){
				mCode[0] = '0';
				mCode[1] = InfResponse[i1];
				i1 += 1;
			} else {
				return 13;
			}
			iValue = CharacterDataEx.changeCharactorToByteCode(mCode[0],mCode[1]);
			if ( -1 == iValue ) {
				return 9;
			}
			TempResTbl.NegotiatedDCERate[i2] = (byte)(iValue&0xff);
			if ( ',' != InfResponse[i1++] ){
				return 10;
			}
		}
		//DTEレート
		for (i2=0 ;i2< 4 ;i2++){
			for (i0 = i1; i0 < length && ',' != InfResponse[i0]; i0++) {}
			if ( 2 == (i0-i1) ) {
				mCode[0] = InfResponse[i1];
				mCode[1] = InfResponse[i1+1];
				i1 += 2;
			} else if ( 1 == (i0-i1) ){
				mCode[0] = '0';
				mCode[1] = InfResponse[i1];
				i1 += 1;
			} else {
				return 14;
			}
			iValue = CharacterDataEx.changeCharactorToByteCode(mCode[0],mCode[1]);
			if ( -1 == iValue) {
				return 11;
			}
			TempResTbl.NegotiatedDTERate[i2] = (byte)(iValue&0xff);
			// The last DTE field may end the line as well as be followed by a comma.
			if ((i1 < length) && (',' != InfResponse[i1]) ){
				return 12;
			}
			i1++;
		}
		// Other fields after the last DTE field are not checked.
		return 0;
	}
	/**
	 * Appends the Count entries now in ResponseCodeTable as records of state Folmat starting at
	 * C0Offset, and returns the new offset. Count 0 falls back to the built-in table, and Folmat
	 * -1 writes the terminator.
	 */
	private short ConvertResponseCode(short Count,short C0Offset,byte Folmat){
		//	Count = PreResponseTableCount Folmat = (byte)(数字表現)
		byte RestTable[] = new byte[iMAX_RESPONSE_TEMP_BUFFER-250];
		int i0INFFile;
		short  C0Offplus,C0Write,i0;
		short Length;

		i0INFFile = 0;
		C0Write = C0Offset;
		switch (Folmat){

		case 2:
			// No INF entries for state 2, so the built-in 0xf0/0xf2/state-2 entries are copied
			// instead.
			if (0 == Count ){
				C0Write = SetStandardResponseCode(C0Write,(short)(Folmat&0xff));
				break;
			}
			C0Offplus = 0;
			i0INFFile = 0 ;
			for (i0INFFile=0 ;i0INFFile<Count ;i0INFFile++){
				// A first pass adds up the record sizes, each being converted text length plus 7,
				// to test whether the whole group fits.
				C0Offplus += CharacterDataEx.changeReturnCharactorToCode(
												RestTable,ResponseCodeTable[i0INFFile].ResponseCharactor,
												CharacterDataEx.getCharactorLength(ResponseCodeTable[i0INFFile].ResponseCharactor)
												)+7;
			}
			// The group is written only if it all fits with 2 spare bytes. Otherwise the entries
			// are split, merged and written by rate.
			if ( (C0Write + C0Offplus + 2) <= 1280){
				for (i0INFFile=0 ;i0INFFile<Count ;i0INFFile++){
					Length = CharacterDataEx.changeReturnCharactorToCode(
									RestTable,ResponseCodeTable[i0INFFile].ResponseCharactor,
									CharacterDataEx.getCharactorLength(ResponseCodeTable[i0INFFile].ResponseCharactor)
			 							);
					Length += 7;
					// -14 is 0xf2. Each record is tag, length (text+7), four DCE bytes, text, 0.
					ResponseCodeBuffer[C0Write++] = (byte)-14;
					ResponseCodeBuffer[C0Write++] = (byte)(Length);
					for (i0=0 ;i0< 4 ;i0++){
						ResponseCodeBuffer[C0Write++] = ResponseCodeTable[i0INFFile].NegotiatedDCERate[i0];
					}
					for (i0=0 ;i0<Length-7 ;i0++){
						ResponseCodeBuffer[C0Write++] = RestTable[i0];
					}
					ResponseCodeBuffer[C0Write++] ='\0';
				}
			}else{
				// The three calls must run in this order: Distribute fills and sorts both CONNECT
				// tables, Compress rebuilds table 2, and SetResponseCodeBuffer writes both tables.
				DistributeConnectResponse(Count);
				CompressConnectResponse();
				C0Write = SetResponseCodeBuffer(C0Write);
			}
			break;
		case 0:
		case 6:
		case 3:
		case 4:
		case 5:
		case 7:
		case 8:
			// Count 0 copies the built-in entries of the same state.
			if (0 == Count ){
				C0Write = SetStandardResponseCode(C0Write,(short)(Folmat&0xff));
				break;
			}
			for (i0INFFile=0 ;i0INFFile<Count ;i0INFFile++){
				Length = CharacterDataEx.changeReturnCharactorToCode(
								RestTable,ResponseCodeTable[i0INFFile].ResponseCharactor,
												CharacterDataEx.getCharactorLength(ResponseCodeTable[i0INFFile].ResponseCharactor)
									);
				// Three bytes added for the state byte, length byte and trailing 0. For example,
				// converted text of 5 bytes gives a record length of 8.
				Length += 3;
				if ((C0Write + Length + 2) <= 1280){ 
					ResponseCodeBuffer[C0Write++] = ResponseCodeTable[i0INFFile].bResponseState;
					ResponseCodeBuffer[C0Write++] = (byte)(Length);
					for (i0=0 ;i0<Length-3 ;i0++){
						ResponseCodeBuffer[C0Write++] = RestTable[i0];
					}
					ResponseCodeBuffer[C0Write++] = 0;
				}else{//バッファオーバー
					// The first entry that doesn't fit ends this state's records, and the
					// remaining entries are left out.
					break;
				}
			}// End for(i0(INF File Count))
			break;
		case -1://final of response
			// The same 0xff,2 pair that ends the built-in table ends the output.
			ResponseCodeBuffer[C0Write++] = (byte)-1;
			ResponseCodeBuffer[C0Write++] = 2;
			break;
		// Any other Folmat value writes nothing and returns C0Offset unchanged.
		default:
			break;
		}//end switch(foramt)
		return C0Write;
	}

	//接続時応答形式を振り分ける
	private void DistributeConnectResponse(short Count){

		// Splits the Count state-2 entries in ResponseCodeTable into ConnectResTbl1 and
		// ConnectResTbl2 by the searchMatchCharactor result, then reorders each table by
		// descending DCE rate. The stored text is the converted form, not the raw INF text.
		int i0INFile;
		short i0;
		byte[] RestTable1 = new byte[260];
		byte[] RestTable2 = new byte[260];
		long[] RateTable = new long[1000];
		long  Dcerate;
		byte[] mResponse={'C','O','N','N','E','C','T',0};

		short  Length,MLength;
		//----------------------------------------------------------
		//		カウンタクリア
		//----------------------------------------------------------
		CResTbl1Ecount = 0;
		// Both tables are refilled from index 0 on every call.
		CResTbl1Bcount = 0;
		CResTbl2Ecount = 0;
		CResTbl2Bcount = 0;

		// 7, the length of the "CONNECT" pattern.
		MLength = CharacterDataEx.getCharactorLength(mResponse);
		for (i0INFile=0 ;i0INFile<Count ;i0INFile++){
			Length = CharacterDataEx.changeReturnCharactorToCode(
									RestTable1,
									ResponseCodeTable[i0INFile].ResponseCharactor,
									CharacterDataEx.getCharactorLength(
															ResponseCodeTable[i0INFile].ResponseCharactor)
								);
			
			//セットするバッファを振り分ける
			if (0 != CharacterDataEx.searchMatchCharactor(RestTable1,mResponse,Length,MLength)){

				//通常
				ConnectResTbl1[CResTbl1Ecount].bResponseState = ResponseCodeTable[i0INFile].bResponseState;
				// Only the DCE rate and state are copied, because the DTE bytes are not used in
				// CONNECT records.
				for (i0=0 ;i0< 4 ;i0++){
					ConnectResTbl1[CResTbl1Ecount].NegotiatedDCERate[i0] = ResponseCodeTable[i0INFile].NegotiatedDCERate[i0];
				}
				CharacterDataEx.charactorCopy(ConnectResTbl1[CResTbl1Ecount].ResponseCharactor,
							RestTable1,(short)0,Length);
				CResTbl1Ecount++;
				// Each entry adds Length+7, the same size formula ConvertResponseCode uses for
				// tagged records.
				CResTbl1Bcount = (short)(CResTbl1Bcount+Length+7);


			}else{
				//圧縮
				ConnectResTbl2[CResTbl2Ecount].bResponseState = ResponseCodeTable[i0INFile].bResponseState;
				for (i0=0 ;i0< 4 ;i0++){
					ConnectResTbl2[CResTbl2Ecount].NegotiatedDCERate[i0] = ResponseCodeTable[i0INFile].NegotiatedDCERate[i0];
				}
				CharacterDataEx.charactorCopy(ConnectResTbl2[CResTbl2Ecount].ResponseCharactor,
							RestTable1,(short)0,Length);
				CResTbl2Bcount = (short)(CResTbl2Bcount+Length+7);
				// If getNumberCharactor returns 0 for the text, the rate is set to 0. Compression
				// then treats the entry as a zero-rate entry.
				if ( 0 == CharacterDataEx.getNumberCharactor(RestTable2,
									ConnectResTbl2[CResTbl2Ecount].ResponseCharactor,
									CharacterDataEx.getCharactorLength(
									ConnectResTbl2[CResTbl2Ecount].ResponseCharactor))
				){
					ConnectResTbl2[CResTbl2Ecount].NegotiatedDCERate[3] = 0;
					ConnectResTbl2[CResTbl2Ecount].NegotiatedDCERate[2] = 0;
					ConnectResTbl2[CResTbl2Ecount].NegotiatedDCERate[1] = 0;
					ConnectResTbl2[CResTbl2Ecount].NegotiatedDCERate[0] = 0;
				}
				CResTbl2Ecount++;
			}
		}
		//----------------------------------------------------------
		//		降順ソート
		//----------------------------------------------------------
		ConnectResonseDataTable SortWork1[] = new ConnectResonseDataTable[CResTbl1Ecount];
		// Sized exactly to the entry counts, so each sorted table holds only valid entries.
		ConnectResonseDataTable SortWork2[] = new ConnectResonseDataTable[CResTbl2Ecount];
		
		//通常フォーマット
		Dcerate = 0;
		for (i0INFile=0 ;i0INFile<CResTbl1Ecount ;i0INFile++){
			// Builds a 32-bit rate with NegotiatedDCERate[0] as the lowest byte. For example,
			// bytes [0x80,0x25,0,0] give 0x2580.
			RateTable[i0INFile] = ((long)ConnectResTbl1[i0INFile].NegotiatedDCERate[3] << 24 )& 0xff000000
					|((long)ConnectResTbl1[i0INFile].NegotiatedDCERate[2] << 16 )& 0xff0000
					|((long)ConnectResTbl1[i0INFile].NegotiatedDCERate[1] << 8 )& 0xff00
					| ConnectResTbl1[i0INFile].NegotiatedDCERate[0] & 0xff;
			if (Dcerate < RateTable[i0INFile]){
				Dcerate = RateTable[i0INFile];
			}
		}

		Length = 0;
		// A descending bucket pass: every value from the maximum down to 0 is tried, so the loop
		// runs max+1 times. Entries with equal rates keep their input order.
		while(Dcerate>=0){
			for (i0INFile=0 ;i0INFile<CResTbl1Ecount ;i0INFile++){
				if (Dcerate == RateTable[i0INFile]){
					SortWork1[Length++] = ConnectResTbl1[i0INFile];
				}
			}
			Dcerate--;
		}
		//圧縮フォーマット
		Dcerate = 0;
		for (i0INFile=0 ;i0INFile<CResTbl2Ecount ;i0INFile++){
			RateTable[i0INFile] = ((long)ConnectResTbl2[i0INFile].NegotiatedDCERate[3] << 24 )& 0xff000000
					|((long)ConnectResTbl2[i0INFile].NegotiatedDCERate[2] << 16 )& 0xff0000
					|((long)ConnectResTbl2[i0INFile].NegotiatedDCERate[1] << 8 )& 0xff00
					| ConnectResTbl2[i0INFile].NegotiatedDCERate[0] & 0xff;
			if (Dcerate < RateTable[i0INFile]){
				Dcerate = RateTable[i0INFile];
			}
		}

		Length = 0;
		while(Dcerate>=0){
			for (i0INFile=0 ;i0INFile<CResTbl2Ecount ;i0INFile++){
				if (Dcerate == RateTable[i0INFile]){
					SortWork2[Length++] = ConnectResTbl2[i0INFile];
				}
			}
		Dcerate--;
		}


		//----------------------------------------------------------
		//		セット
		//----------------------------------------------------------

		System.arraycopy(SortWork1, 0, ConnectResTbl1, 0, CResTbl1Ecount);

		// ConnectResTbl2 now has length CResTbl2Ecount. CompressConnectResponse replaces it with a
		// 1000-entry table, and the next Distribute call depends on that larger table.
		ConnectResTbl2 = SortWork2;

	}

	//圧縮
	private void CompressConnectResponse(){


		// Rebuilds ConnectResTbl2. Each distinct rate/digit pair with a nonzero rate becomes one
		// 0xf0 entry holding only its digits. If any zero-rate entries exist, a single "CONNECT "
		// 0xf2 entry follows, then every zero-rate entry as 0xf2 with its full text.
		int i0INFile;
		short i0,Count1;
		byte mResponse[]={'C','O','N','N','E','C','T',' ',0};
		byte[] mResponse2 = new byte[260];
		byte[] mResponse3 = new byte[260];
		long Connect1,Connect2;
		short Length,ReadPointA,ReadPointB;
		short Count;
		// Per-entry marks: 0 not yet visited, 1 base entry, 2 merged into an earlier base, 3 zero
		// rate.
		short[] MCount = new short[1000];
		ConnectResonseDataTable[] ConnectResTbl3 = new ConnectResonseDataTable[1000];
		for ( i0INFile = 0 ; i0INFile < 1000 ; i0INFile++ ){
			ConnectResTbl3[i0INFile] = new ConnectResonseDataTable();
		}
		//----------------------------------------------------------
		//		カウント追加
		//----------------------------------------------------------
		for (i0INFile=0 ;i0INFile<CResTbl2Ecount ;i0INFile++){
			MCount[i0INFile] = 0;
		}
		Count = 0;
		Count1 = 0;
		for ( ReadPointA = 0 ;ReadPointA < CResTbl2Ecount ;ReadPointA++){
			//基準取得
			if (0 != MCount[ReadPointA] ){					continue;}
			// Entries reach this point unmarked, either first in their group or with digits that
			// differ from every earlier base of the same rate.
			short i3 = ReadPointA;
			Connect1 = ((long)ConnectResTbl2[i3].NegotiatedDCERate[3] << 24 )& 0xff000000
					|((long)ConnectResTbl2[i3].NegotiatedDCERate[2] << 16 )& 0xff0000
					|((long)ConnectResTbl2[i3].NegotiatedDCERate[1] << 8 )& 0xff00
					| ConnectResTbl2[i3].NegotiatedDCERate[0] & 0xff;
			// Zero-rate entries are only counted here. The final loop emits them.
			if (Connect1 == 0){
				MCount[ReadPointA] = 3;
				Count++;
				continue;
			}
			i3 = ReadPointA;
			MCount[i3] = 1;
			// Length is the digit count returned by getNumberCharactor. It is both the new entry's
			// text length and the length later entries must match to merge.
			Length = CharacterDataEx.getNumberCharactor(
						mResponse2,
						ConnectResTbl2[ReadPointA].ResponseCharactor,
						CharacterDataEx.getCharactorLength(
						ConnectResTbl2[ReadPointA].ResponseCharactor
						));

			// -16 is 0xf0, the tag SetResponseCodeBuffer writes for nonzero-rate table-2 records.
			ConnectResTbl3[Count1].bResponseState = (byte)-16;
			for (i0=0 ;i0< 4 ;i0++){
				i3 = ReadPointA;
				ConnectResTbl3[Count1].NegotiatedDCERate[i0] = ConnectResTbl2[i3].NegotiatedDCERate[i0];
			}
			CharacterDataEx.charactorCopy(
										ConnectResTbl3[Count1].ResponseCharactor,
								  		mResponse2,(short)0,Length);
			Count1++;
			// Later entries are compared against this base entry. Entries with the same rate and
			// different digits stay unmarked and become bases on their own later.
			for ( ReadPointB = (short)(ReadPointA+1);ReadPointB < CResTbl2Ecount ;ReadPointB++){
				if (0 != MCount[ReadPointB] ){											continue;}
				short i4 = ReadPointB;
				Connect2 = ((long)ConnectResTbl2[i4].NegotiatedDCERate[3] << 24 )& 0xff000000
						|((long)ConnectResTbl2[i4].NegotiatedDCERate[2] << 16 )& 0xff0000
						|((long)ConnectResTbl2[i4].NegotiatedDCERate[1] << 8 )& 0xff00
						| ConnectResTbl2[i4].NegotiatedDCERate[0] & 0xff;
				if (Connect2 == 0){

					MCount[i4] = 3;
					Count++;
					continue;
				}
				// For example, two entries with rate r and the same digit string d give one 0xf0
				// entry holding d, and the second is marked 2.
				if (Connect1 == Connect2 ){
					//同じレートの時、数字部分が同じか？
					i3 = ReadPointB;
					if ( Length == CharacterDataEx.getNumberCharactor(mResponse3,
															ConnectResTbl2[ReadPointB].ResponseCharactor,
															CharacterDataEx.getCharactorLength(
															ConnectResTbl2[ReadPointB].ResponseCharactor
															))){
						if (0 == CharacterDataEx.charactorCompare(mResponse2,mResponse3,Length)){
							MCount[i3] = 2;//カウントする
						}
					}
				}
			}
		}
		//----------------------------------------------------------
		//		最初に自分以降のカウントがあれば、ＣＯＮＮＥＣＴ追加
		//----------------------------------------------------------
		if (0 != Count ){
			// Added once when at least one zero-rate entry exists. With entries A(r,d), B(r,d),
			// C(0), the new table holds A's digits, "CONNECT ", then C, so Count1 is 3.
			Length = CharacterDataEx.getCharactorLength(mResponse);
			ConnectResTbl3[Count1].bResponseState = (byte)-14;
			for (i0=0 ;i0< 4 ;i0++){
				ConnectResTbl3[Count1].NegotiatedDCERate[i0] = 0;
			}
			CharacterDataEx.charactorCopy(ConnectResTbl3[Count1].ResponseCharactor,mResponse,(short)0,Length);
			Count1++;
		}
		//----------------------------------------------------------
		//		それ以外の処理
		//----------------------------------------------------------
		for ( ReadPointA = 0; ReadPointA < CResTbl2Ecount ;ReadPointA++){
			//基準取得

			short i5 = ReadPointA;
			// A second pass over the original order emits each zero-rate entry with its full text
			// after the entries above.
			Connect1 = ((long)ConnectResTbl2[i5].NegotiatedDCERate[3] << 24 )& 0xff000000
					|((long)ConnectResTbl2[i5].NegotiatedDCERate[2] << 16 )& 0xff0000
					|((long)ConnectResTbl2[i5].NegotiatedDCERate[1] << 8 )& 0xff00
					| ConnectResTbl2[i5].NegotiatedDCERate[0] & 0xff;
			if ((Connect1 == 0)){
				Length = CharacterDataEx.getCharactorLength(
						ConnectResTbl2[ReadPointA].ResponseCharactor
							);
				ConnectResTbl3[Count1].bResponseState = (byte)-14;
				for (i0=0 ;i0< 4 ;i0++){
					ConnectResTbl3[Count1].NegotiatedDCERate[i0] = 0;
				}
				CharacterDataEx.charactorCopy(ConnectResTbl3[Count1].ResponseCharactor,
											ConnectResTbl2[ReadPointA].ResponseCharactor,(short)0,Length);
				Count1++;
			}
		}
		// Input order was descending rate, so the nonzero entries come out in descending order,
		// with the zero-rate entries at the end.
		ConnectResTbl2 = ConnectResTbl3;
		CResTbl2Ecount = Count1;
	}

	/**
	 * Writes the state-2 records of both CONNECT tables from WritePointer onward, merged by
	 * descending DCE rate, and returns the new position. Writing stops at the first record that
	 * would leave fewer than 2 spare bytes.
	 */
	private short SetResponseCodeBuffer(short WritePointer){
		int i0;
		short i2INFile,i3,i4,i5;
		long  Dcerate1,Dcerate2,Connectrate;
		short WriteP,Length;
		byte mResponse[]={'C','O','N','N','E','C','T',' ',0};

		//----------------------------------------------------------
		//		バッファＰをセット
		//----------------------------------------------------------
		WriteP = WritePointer;
		//----------------------------------------------------------
		//Set1度もCONNECT置き換え処理がない場合,CONNECT基点をセット
		//----------------------------------------------------------
		if (0 == CResTbl1Ecount ){
			// An empty ConnectResTbl1 adds no starting rate.
			Dcerate1 = 0;
		}else{
			Dcerate1 = ((long)ConnectResTbl1[0].NegotiatedDCERate[3] << 24 )& 0xff000000
					|((long)ConnectResTbl1[0].NegotiatedDCERate[2] << 16 )& 0xff0000
					|((long)ConnectResTbl1[0].NegotiatedDCERate[1] << 8 )& 0xff00
					| ConnectResTbl1[0].NegotiatedDCERate[0] & 0xff;
		}
		//----------------------------------------------------------
		//未登録のＣＯＮＮＥＣＴがあるとき、
		//----------------------------------------------------------
		if (0 != CResTbl2Ecount ){
			Length = CharacterDataEx.getCharactorLength(mResponse);
			// Needs room for the 8-byte "CONNECT " text, 3 header/terminator bytes and the 2 spare
			// bytes.
			if ((WriteP + Length + 3 + 2 ) > 1280){
				//バッファサイズを超えたときはエラーとし、終了
							return WriteP;
			}
			// A plain state-2 record written ahead of the rate records: 2, length 11, "CONNECT ",
			// 0.
			ResponseCodeBuffer[WriteP++] = 2;
			ResponseCodeBuffer[WriteP++] = (byte)(Length+3);
			for (i0=0 ; i0<Length ; i0++){
				ResponseCodeBuffer[WriteP++] = mResponse[i0];
			}
			ResponseCodeBuffer[WriteP++] = 0;


			// Both tables are sorted in descending order, so entry 0 holds each table's highest
			// rate.
			Dcerate2 = ((long)ConnectResTbl2[0].NegotiatedDCERate[3] << 24 )& 0xff000000
					|((long)ConnectResTbl2[0].NegotiatedDCERate[2] << 16 )& 0xff0000
					|((long)ConnectResTbl2[0].NegotiatedDCERate[1] << 8 )& 0xff00
					| ConnectResTbl2[0].NegotiatedDCERate[0] & 0xff;
		}else{
			Dcerate2 = 0;
		}
		//----------------------------------------------------------
		//どっちかのCONNECTレートの大きいほうを取得
		//----------------------------------------------------------
		if (Dcerate1 < Dcerate2){
			// The merge starts at the higher of the two top rates.
			Connectrate = Dcerate2;
		}else{
			Connectrate = Dcerate1;
		}
		//----------------------------------------------------------
		//		ライトカウンタをクリア
		//----------------------------------------------------------
		i4 = 0;	i5=0;
		//----------------------------------------------------------
		//上位からセット
		//----------------------------------------------------------
		while ( Connectrate >= 0 ){
			// At each rate value, all consecutive table-1 entries with that rate are written, then
			// all table-2 entries with it. This merges the two descending lists, ties putting
			// table 1 first, in Connectrate+1 steps.
			if (i4 < CResTbl1Ecount ){
				i3 = i4;
				Dcerate1 = ((long)ConnectResTbl1[i3].NegotiatedDCERate[3] << 24 )& 0xff000000
						|((long)ConnectResTbl1[i3].NegotiatedDCERate[2] << 16 )& 0xff0000
						|((long)ConnectResTbl1[i3].NegotiatedDCERate[1] << 8 )& 0xff00
						| ConnectResTbl1[i3].NegotiatedDCERate[0] & 0xff;
				if (Dcerate1 == Connectrate ){
					while (i4 < CResTbl1Ecount){
						i3 = i4;
						i2INFile = CharacterDataEx.getCharactorLength(
																		ConnectResTbl1[i3].ResponseCharactor);
						Length = (short)(i2INFile+7);
						//-----------------------------------------------------------
						//セット出来るかどうかのチェック
						//-----------------------------------------------------------
						if ( (Length + WriteP + 2) > 1280){
							// Returning here leaves every lower-rate record unwritten. The caller
							// still appends the terminator at the returned position.
							return WriteP;
						}
						//-----------------------------------------------------------
						//マッチした時データをセット
						//-----------------------------------------------------------
						ResponseCodeBuffer[WriteP++] = -14;
						// Length is text+7: tag, length, four rate bytes, text, trailing 0.
						ResponseCodeBuffer[WriteP++] = (byte)(Length);

						i3 = i4;
						for (i0=0 ;i0< 4 ;i0++){
							ResponseCodeBuffer[WriteP++] = ConnectResTbl1[i3].NegotiatedDCERate[i0];
						}
						i3 = i4;
						for (i0=0 ;i0<i2INFile ;i0++){
							ResponseCodeBuffer[WriteP++] = ConnectResTbl1[i3].ResponseCharactor[i0];
						}
						ResponseCodeBuffer[WriteP++] = '\0';
						i4++;
						if ( i4 >= CResTbl1Ecount){
							break;
						}

						i3 =i4;
						Dcerate1 = ((long)ConnectResTbl1[i3].NegotiatedDCERate[3] << 24 )& 0xff000000
								|((long)ConnectResTbl1[i3].NegotiatedDCERate[2] << 16 )& 0xff0000
								|((long)ConnectResTbl1[i3].NegotiatedDCERate[1] << 8 )& 0xff00
								| ConnectResTbl1[i3].NegotiatedDCERate[0] & 0xff;
						// The inner loop ends when the next entry has a lower rate, and that entry
						// is picked up when Connectrate reaches its value.
						if (Dcerate1 != Connectrate){

							break;
						}
					}
				}
			}
			if ( i5 < CResTbl2Ecount){
				i3 =i5;
				Dcerate2 = ((long)ConnectResTbl2[i3].NegotiatedDCERate[3] << 24 )& 0xff000000
						|((long)ConnectResTbl2[i3].NegotiatedDCERate[2] << 16 )& 0xff0000
						|((long)ConnectResTbl2[i3].NegotiatedDCERate[1] << 8 )& 0xff00
						| ConnectResTbl2[i3].NegotiatedDCERate[0] & 0xff;
				if (Dcerate2 == Connectrate ){
					while (i5 < CResTbl2Ecount){
						//----------------------------------------------------------
						//Length set
						//----------------------------------------------------------
						i3 = i5;
						i2INFile = CharacterDataEx.getCharactorLength(
																		ConnectResTbl2[i3].ResponseCharactor);
						Length = (short)(i2INFile+7);
						//-----------------------------------------------------------
						//セット出来るかどうかのチェック
						//-----------------------------------------------------------
						if ( (Length + WriteP + 2) > 1280){
							return WriteP;
						}
						//-----------------------------------------------------------
						//マッチした時データをセット
						//-----------------------------------------------------------
						if (0L != Dcerate2){
							// Table-2 entries with a nonzero rate are tagged 0xf0. Those with rate
							// 0, including "CONNECT ", are tagged 0xf2.
							ResponseCodeBuffer[WriteP++] = -16;
						}else{
							ResponseCodeBuffer[WriteP++] = -14;
						}
						ResponseCodeBuffer[WriteP++] = (byte)(Length);
						i3 = i5;
						for (i0=0 ;i0< 4 ;i0++){
							ResponseCodeBuffer[WriteP++] = ConnectResTbl2[i3].NegotiatedDCERate[i0];
						}
						i3 = i5;
						for (i0=0 ;i0<i2INFile ;i0++){
							ResponseCodeBuffer[WriteP++] = ConnectResTbl2[i3].ResponseCharactor[i0];
						}
						ResponseCodeBuffer[WriteP++] = '\0';
						i5++;
						if ( i5 >= CResTbl2Ecount){
							break;
						}
						i3 =i5;
						Dcerate2 = ((long)ConnectResTbl2[i3].NegotiatedDCERate[3] << 24 )& 0xff000000
								|((long)ConnectResTbl2[i3].NegotiatedDCERate[2] << 16 )& 0xff0000
								|((long)ConnectResTbl2[i3].NegotiatedDCERate[1] << 8 )& 0xff00
								| ConnectResTbl2[i3].NegotiatedDCERate[0] & 0xff;
						if (Dcerate2 != Connectrate ){

							break;
						}
					}
				}
			}
			// Steps down one rate at a time. The zero-rate entries are written on the last pass,
			// where Connectrate is 0.
			Connectrate--;
		}
		// Points just past the last record, where the caller writes the terminator pair.
		return WriteP;
	}
}
