/*
 * Holds what the client knows about one networked device: its codes, addresses, nickname, firmware
 * and boot versions, ROM size, running mode, account credentials and the last status read from it.
 * Data comes in through constructors and setters that parse received UDP datagrams (discovery
 * reply, version reply, and connect, disconnect, switch and state responses) and through a
 * little-endian status block. Version-dependent behaviour reads mFwVersion, so the version must be
 * set before the status, SIT, key-code and scrambling calls. For V3 firmware, outgoing data gets a
 * two-byte key-code prefix and is XOR-scrambled with a 512-byte table chosen by firmware version
 * and OEM code; incoming data is unscrambled and its echoed key code is checked, and a password
 * digest combines password, command ID and key code. Two inner holders keep per-line state:
 * NwgStatus from the status block, whose validity flag gates most status getters, and a two-slot
 * NwgState array filled from response packets.
 */
package util.nwg.v30;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;

import system.SystemProperty;
import system.v30.V30SystemProperty;

import util.com.ByteArray;
import util.com.ByteEx;
import util.com.Crc16;
import util.com.InetAddressEx;
import util.com.IntegerEx;
import util.com.LEDataInputStream;
import util.com.ShortEx;
import util.com.StringEx;
import util.nwg.NwgCommand;
import util.nwg.NwgException;
import util.nwg.V3NwgCommand;

//
// 装置の情報を保持するクラス(V30)
//

public class V30NwgInfo extends SystemProperty implements NwgCommand, V3NwgCommand, Cloneable, Serializable {

	// 
	// 定数定義
	//

	// 切断状態フラグ
		private static final int MASK_DISCONNECT_STATE				= 0x0001;
	// 接続処理中フラグ
		private static final int MASK_CONNECT_PROCESSING			= 0x0002;
	// 切断処理中フラグ
		private static final int MASK_DISCONNECT_PROCESSING			= 0x0004;
	// 発呼状態フラグ
		private static final int MASK_OUTGOING_CONNECT				= 0x0008;
	// 着呼状態フラグ
		private static final int MASK_INCOMING_CONNECT				= 0x0010;


	// 
	// フィールド変数定義
	//

	// OEMコード
		private short mOemCode;
	// 個別コード
		private short mIndividualCode;
	// IPアドレス
		private InetAddress mIpAddress;
	// サブネットマスク
		private InetAddress mSubnetMask;
	// ニックネーム(装置名)
		private String mNickName;
	// ファームバージョン
		private int mFwVersion;
	// ブートコードバージョン
		private int mBlVersion;
	// ROMサイズ
		private int mRomSize;
	// 動作モード
		private int mRunningMode;
	// MACアドレス
		private String mMacAddress;
	// SIT ﾁｪｯｸｻﾑACK値
		private short mSitCheckSum;
	// FW ﾁｪｯｸｻﾑACK値
		private short mFwCheckSum;
	// WAN機フラグ(デフォルト値false→LAN機)
		private boolean mWanFlag = false;
	// アカウント情報：ID
		private String mId;
	// アカウント情報：Password
		private String mPw;
	// アカウント情報：暗号化実行情報(ture:暗号化実行、false:暗号化未実行)
		private boolean mCFlag;
	// アカウント情報：暗号化コード
		private short mKeyCode;
	// 保護      true:保護されている   false:保護されていない
		private boolean mProtect;
	// 保護状態を設定した情報のフラグ
		private boolean mProtectSetFlag;
	// SIT
		private byte[] mSIT;
	
	
	// NWG状態保持クラス
		protected NwgStatus	mNwgStatus = new NwgStatus();	// 状態取得情報
		/**
		 * Slots 0 and 1 are the two serial lines; every constructor fills both with fresh NwgState
		 * objects, whose fields read -1 until a response packet is parsed into them.
		 */
		protected NwgState[] mNwgState = new NwgState[2];	// 切断応答、切替応答から得られる情報

	// 暗号化関連の定数定義
	
		// CIDテーブルの最大数
		private static final short shMAX_ENCRYPTION_TABLE_COUNT					= (short)0x0200;
		
		// 暗号化テーブルの先頭位置
		private static final short shENCRYPTION_KEY_FIRST_TABLE_OFFSET			= (short)0x01ff;
		
		// 暗号化コードの正式予約部分
		private static final short shENCRYPTION_KEY_RESERVED					= (short)0x0200;
		
		// 暗号化コード中の繰り返し数用固定データ
		private static final short shENCRYPTION_KEY_XOR_COUNT					= (short)0x0c00;
		
		// 暗号化コード中の繰り返し数位置情報用固定データ
		private static final short shENCRYPTION_KEY_NEXT_TABLE_OFFSET			= (short)0xf000;
		
		
		// 暗号化関連定数群
			//  暗号化情報のセットインデックス
				private static final long[][] ENTRY_INDEX = {
				};

			// 暗号化テーブル一覧
				private static final String[] DATA_PRIVATE_TABLE = {
																	"",
																	"",
																	"",
																	""
																};
			// コマンドID(CID)
				private static final short[][] CID_TABLE = {
				};


	// 
	// コンストラクタ
	//

	// ホスト名から作成する場合
		public V30NwgInfo(String hostname) {
			// アカウント情報の初期化
				this.initAccessInformation();
			// 新規に宣言
				this.mNwgState[0] = new NwgState();
				this.mNwgState[1] = new NwgState();

			// InetAddress.getByName accepts a dotted literal or a host name and may perform a name
			// lookup; if it fails the object is still built, with a null address.
			try {
				mIpAddress = InetAddress.getByName(hostname);
			}
			catch(UnknownHostException exp) {
				mIpAddress = null;
			}
		}

	// アドレスから作成可能な場合
		public V30NwgInfo(InetAddress address) {
			// アカウント情報の初期化
				this.initAccessInformation();
			// 新規に宣言
				this.mNwgState[0] = new NwgState();
				this.mNwgState[1] = new NwgState();

			try {
				// Stores a copy made by InetAddressEx, not the caller's object; a clone failure
				// leaves the address null.
				mIpAddress = (InetAddress)InetAddressEx.clone(address);
			}
			catch(CloneNotSupportedException cnsexp) {
				mIpAddress = null;
			}
		}

	// パケットから作成する場合
		public V30NwgInfo(DatagramPacket receive) {
			// アカウント情報の初期化
				this.initAccessInformation();
			// 新規に宣言
				this.mNwgState[0] = new NwgState();
				this.mNwgState[1] = new NwgState();


			// Both checked exceptions are swallowed, so after a failure the fields parsed before
			// it keep their values and the rest keep their defaults.
			try {
				byte[] receiveData = receive.getData();
				// The nickname is everything after the fixed 24-byte header, so its buffer is the
				// packet length minus 24; getLength is used because the array from getData can be
				// longer than the packet.
				byte[] destData = new byte[receive.getLength() - 24];
				int idx;
				int bIpAddress;
				String sIpAddress;
				int bSubnetMask;
				String sSubnetMask;


				// OEMコード、個別コード
					mOemCode = (short)(((receiveData[8] & 0xff) << 8) | (receiveData[9] & 0xff));
					// Bytes 8-9 and 10-11 hold the OEM and individual codes high byte first;
					// masking with 0xff stops negative bytes from sign-extending, so 0x12,0x34
					// gives 0x1234.
					mIndividualCode = (short)(((receiveData[10] & 0xff) << 8) | (receiveData[11] & 0xff));

				// IPアドレス
					sIpAddress = "";
					for(idx = 0; idx < 4; idx++) {
						bIpAddress = receiveData[16 + idx] & 0xff;
						sIpAddress += bIpAddress;

						if(3 == idx) {
							break;
						}
						sIpAddress += '.';
					}
					// A numeric literal is only checked for format by getByName, so no name lookup
					// happens here.
					mIpAddress = (InetAddress)InetAddress.getByName(sIpAddress);

				// サブネットマスク
					sSubnetMask = "";
					// Same conversion for the subnet mask in bytes 20-23.
					for(idx = 0; idx < 4; idx++) {
						bSubnetMask = receiveData[20 + idx] & 0xff;
						sSubnetMask += bSubnetMask;

						if(3 == idx) {
							break;
						}
						sSubnetMask += '.';
					}
					mSubnetMask = (InetAddress)InetAddress.getByName(sSubnetMask);

				// 装置名(Nick)
					System.arraycopy(receiveData, 24, destData, 0, receive.getLength() - 24);
					// The nickname bytes are decoded as Shift_JIS and then trimmed; trim also
					// strips trailing zero padding because it removes every character up to
					// U+0020.
					mNickName = new String(destData, "SJIS");				// 切出したデータから文字列を作成
					mNickName = mNickName.trim();							// 文字列のtrim
			}
			catch(UnknownHostException uhexp) {
			}
			catch(java.io.UnsupportedEncodingException ueexp) {
			}			
		}




	// 
	// グローバルメソッド定義
	//

	// ファームバージョンを設定する
		public void setFwVersion(DatagramPacket receive) {
			// Reads the version reply: bytes 20-23 give the firmware and bytes 32-35 the boot
			// code, each packed high byte first into one int, so bytes 3,1,0,5 give 0x03010005;
			// the version tests in this class read mFwVersion in this packed form.
			byte[] receiveData = receive.getData();									// 受信データの取得

			mFwVersion = ((receiveData[20] & 0xff) << 24);							// メジャーバージョン
			mFwVersion += ((receiveData[21] & 0xff) << 16);							// マイナーバージョン
			mFwVersion += ((receiveData[22] & 0xff) << 8);							// リリースバージョン
			mFwVersion += ((receiveData[23] & 0xff) << 0);							// リビジョンバージョン

			mBlVersion = ((receiveData[32] & 0xff) << 24);							// メジャーバージョン
			mBlVersion += ((receiveData[33] & 0xff) << 16);							// マイナーバージョン
			mBlVersion += ((receiveData[34] & 0xff) << 8);							// リリースバージョン
			mBlVersion += ((receiveData[35] & 0xff) << 0);							// リビジョンバージョン
			
			// Bytes 36-37 form a 16-bit word, but only its low byte is used: the high nibble
			// becomes the ROM size and the low nibble the running mode, so 0x21 gives size 2 and
			// mode 1, which isFw reports as true. These values skip the range checks of setRomSize
			// and setRunningMode.
			int capacityRom = ((receiveData[36] & 0xff) << 8) + ((receiveData[37] & 0xff) << 0);
			mRomSize = (capacityRom & 0xf0) >> 4;
			mRunningMode = (capacityRom & 0xf);

			mMacAddress = "";														// MACアドレスの文字列化
			String macHi;
			// Formats bytes 24-29 as six two-digit lowercase hex groups joined by colons, padding
			// single digits with a zero, so 0x0a becomes "0a"; the break after the sixth group
			// keeps a trailing colon off.
			for(int idx = 0; idx < 6; idx++) {
				macHi = Integer.toHexString(receiveData[24 + idx] & 0xff);			// 2桁の16進文字列

				if(2 != macHi.length()) {
					macHi = new StringBuffer().append("0").append(macHi).toString();
				}
				mMacAddress = new StringBuffer().append(mMacAddress).append(macHi).toString();

				if(5 == idx) {		// MACアドレスの末尾の場合
					break;
				}

				mMacAddress = new StringBuffer().append(mMacAddress).append(':').toString();
			}
		}


	//
	// 指定されたバイト列をステータス情報として設定する
	//
		public boolean setStatus(byte[] raw) {
			// V3でのみ有効
			if(false == this.isV3()) {
				// The status block layout exists only for V3 firmware, so the firmware version
				// must already be set; otherwise the current status is left as it is and false is
				// returned.
				return false;
			}


			// バイトストリームの生成
				ByteArrayInputStream bais = new ByteArrayInputStream(raw);
				// Fields are read in a fixed little-endian order: 2 reserved bytes, firmware
				// version, IP address, clock-set mode, clock counter, then one block for each of
				// the two entries in mSerialStatus, then 64 four-byte filter counters; any short
				// read or decoding error aborts the whole parse.
				LEDataInputStream is = new LEDataInputStream(bais);


			// 各要素のセット
				try {
					// 予約の破棄
					is.readShortLE();

					// FWバージョン
					mNwgStatus.mFwVersion = is.readIntLE();

					// IPアドレス
					mNwgStatus.mIpAddress = is.readInetAddressLE();

					// 時計設定方法
					mNwgStatus.mTimeSetMode = is.readShortLE();

					// 時計カウンタ設定タイミング
					mNwgStatus.mTimeCount = is.readIntLE();


					// 回線状態情報(回線数分ループ)
					for(int i = 0; i < this.mNwgStatus.mSerialStatus.length; i++) {
						// 生存監視
						mNwgStatus.mSerialStatus[i].mAlive = is.readShortLE();

						// シリアル状態
						mNwgStatus.mSerialStatus[i].mSerialCondition = is.readShortLE();

						// ｽｹｼﾞｭｰﾙ状態
						mNwgStatus.mSerialStatus[i].mScheduleCondition = is.readShortLE();

						// 接続方法
						mNwgStatus.mSerialStatus[i].mConnectMode = is.readIntLE();

						// 回線種別
						mNwgStatus.mSerialStatus[i].mLineKind = is.readShortLE();

						// 現在のアカウント設定番号(0-3)
						mNwgStatus.mSerialStatus[i].mNowUseMultiAccountNumber = is.readShortLE();

						// 使用可能アカウント通知
						for(int j = 0; j < 4; j++) {
							// Four flags, one per account slot; a value of 1 marks the account
							// usable, which is what isValidAccount and getNickNameList test.
							mNwgStatus.mSerialStatus[i].mUse[j] = is.readShortLE();
						}

						// 装置名称
						for(int j = 0; j < 4; j++) {
							// Each of the four nicknames is a fixed 32-byte field, cut with
							// ByteEx.CByteTrim, decoded as Shift_JIS and cut again with
							// StringEx.CStringTrim.
							byte[] b_nick = new byte[32];
							is.readFully(b_nick);
							String s_nick = new String(ByteEx.CByteTrim(b_nick), "SJIS");
							mNwgStatus.mSerialStatus[i].mNickName[j] = StringEx.CStringTrim(s_nick);
						}

						// 現在の接続方法
						mNwgStatus.mSerialStatus[i].mNowConnectMode = is.readIntLE();

						// 接続時間
						mNwgStatus.mSerialStatus[i].mConnectTime = is.readIntLE();

						// UARTステータス
						mNwgStatus.mSerialStatus[i].mUartStatus = is.readShortLE();

						// 装置のボーレート
						mNwgStatus.mSerialStatus[i].mDteSpeed = is.readShortLE();

						// DCE協議結果
						byte[] b_speed = new byte[128];
						// The 128-byte DCE field is trimmed and then copied back into a fresh
						// zero-filled 128-byte buffer, so mDceSpeed keeps the 128-byte length that
						// SerialStatus.clone copies.
						is.readFully(b_speed);
						b_speed = ByteEx.CByteTrim(b_speed);
						byte[]	s_speed = new byte[128];
						System.arraycopy(b_speed, 0, s_speed, 0, b_speed.length);
						mNwgStatus.mSerialStatus[i].mDceSpeed = s_speed;
						new String(mNwgStatus.mSerialStatus[i].mDceSpeed, "SJIS");
						StringEx.CStringTrim(new String(mNwgStatus.mSerialStatus[i].mDceSpeed, "SJIS"));

						// リモートIPアドレス
						mNwgStatus.mSerialStatus[i].mGlobalIpAddress = is.readInetAddressLE();

						// リモートユーザID
						byte[] b_id = new byte[32];
						// The remote user ID is another fixed 32-byte field, trimmed the same way
						// as the nicknames.
						is.readFully(b_id);
						mNwgStatus.mSerialStatus[i].mRasUserId = StringEx.CStringTrim(new String(ByteEx.CByteTrim(b_id), "SJIS"));

						// AUX送信バイトカウンタ
						mNwgStatus.mSerialStatus[i].mSendByteCount = is.readIntLE();

						// AUX受信バイトカウンタ
						mNwgStatus.mSerialStatus[i].mReceiveByteCount = is.readIntLE();

						// AUX送信パケットカウンタ
						mNwgStatus.mSerialStatus[i].mSendPacketCount = is.readIntLE();

						// AUX受信パケットカウンタ
						mNwgStatus.mSerialStatus[i].mReceivePacketCount = is.readIntLE();

						// AUXエラーパケットカウンタ
						mNwgStatus.mSerialStatus[i].mErrorPacketCount = is.readIntLE();

					}


					// ファイルタグアクセス情報
					byte[] b_file = new byte[64 * 4];
					// The 256 bytes are split into 64 counters, counter i starting at byte i*4 of
					// the block.
					is.readFully(b_file);
					for(int i = 0; i < 64; i++) {
						mNwgStatus.mFilterCount[i] = IntegerEx.parseInt(b_file, i * 4);
					}

					// 各要素が取得できた場合
					mNwgStatus.mValid = true;

					// mValid is set only after every field has been read, so the getters that
					// throw NwgException see either a complete parse or none.
					return true;
				}
				catch(Exception e) {
					// 状態を初期化し、無効とする
					this.mNwgStatus = new NwgStatus();
					// Any exception replaces the holder with a fresh NwgStatus and discards the
					// fields read so far; getters that skip the validity check then return zeros
					// and nulls instead of stale values.
					mNwgStatus.mValid = false;

					return false;
				}
		}

	// 接続完了応答のセット
		public boolean setConnectResult(DatagramPacket receive) {
			// 接続完了応答、切断応答の共通データセットのみ
			// パケット内容チェックは外部で
			
			try {
				// Parses a connect-complete response into the NwgState of one line; the packet is
				// assumed to have been checked by the caller, and the method returns true whatever
				// it contains.
				byte[] receiveData = receive.getData();

				int serialno;		// シリアル番号
					 if(33130 == ((receiveData[4] & 0xff) << 8) + ((receiveData[5] & 0xff) << 0)) {
						serialno = 0;
					}
					else {
						serialno = 1;
					}
				//状態の取得
					mNwgState[serialno].mState = (receiveData[20] & 0xff) << 8;
					// The state is bytes 20-21 high byte first, so 0x00,0x08 gives 8.
					mNwgState[serialno].mState += (receiveData[21] & 0xff) << 0;; 

					// 装置のバージョンが一定以上なら、相手の選択番号、名称を取得する
					if(135296 <= this.getFwVersion()) {
						// Firmware at or above a fixed threshold on the packed version also sends
						// the selection number in bytes 28-29 and a 32-byte Shift_JIS name
						// starting at byte 39 (28 + 4 + 7); for older firmware the previous values
						// stay.
						mNwgState[serialno].mCurrentSelectionNumber= (receiveData[28] & 0xff) << 8;
						mNwgState[serialno].mCurrentSelectionNumber = mNwgState[serialno].mCurrentSelectionNumber + ((receiveData[29] & 0xff) << 0);
						byte[] nbuf = new byte[32];
						System.arraycopy(receiveData, 28 + 4 + 7, nbuf, 0, 32);
						mNwgState[serialno].mCurrentSelectionName = new String(nbuf, "SJIS");
						mNwgState[serialno].mCurrentSelectionName =	mNwgState[serialno].mCurrentSelectionName.trim();
					}

			}
			catch(java.io.UnsupportedEncodingException ueexp) {
				// SJISが使用できないことは無い前提
				;
			}

			// A missing Shift_JIS charset would only skip the name; the result stays true.
			return true;
		}

	// 切断応答のセット
		public boolean setDisconnectResult(DatagramPacket receive) {
			// 切断応答

			try {
				// Same layout as the connect-complete response and written into the same NwgState,
				// so whichever response arrived last defines getState for that line.
				byte[] receiveData = receive.getData();

				int serialno;		// シリアル番号
					 if(33128 == ((receiveData[4] & 0xff) << 8) + ((receiveData[5] & 0xff) << 0)) {
						serialno = 0;
					}
					else {
						serialno = 1;
					}
				//状態の取得
					mNwgState[serialno].mState = (receiveData[20] & 0xff) << 8;
					mNwgState[serialno].mState += (receiveData[21] & 0xff) << 0;; 

					// 装置のバージョンが一定以上なら、相手の選択番号、名称を取得する
					if(135296 <= this.getFwVersion()) {
						// Same version-gated selection number and name as in setConnectResult.
						mNwgState[serialno].mCurrentSelectionNumber= (receiveData[28] & 0xff) << 8;
						mNwgState[serialno].mCurrentSelectionNumber = mNwgState[serialno].mCurrentSelectionNumber + ((receiveData[29] & 0xff) << 0);
						byte[] nbuf = new byte[32];
						System.arraycopy(receiveData, 28 + 4 + 7, nbuf, 0, 32);
						mNwgState[serialno].mCurrentSelectionName = new String(nbuf, "SJIS");
						mNwgState[serialno].mCurrentSelectionName =	mNwgState[serialno].mCurrentSelectionName.trim();
					}

			}
			catch(java.io.UnsupportedEncodingException ueexp) {
				// SJISが使用できないことは無い前提
				;
			}

			// Always true, as in setConnectResult.
			return true;
		}

	// 回線切替応答のセット
		public int setSwitchingResult(DatagramPacket receive) {
			// 回線切替応答
			byte[] receiveData = receive.getData();

			int serialno;		// シリアル番号
			if(33134 == ((receiveData[4] & 0xff) << 8) + ((receiveData[5] & 0xff) << 0)) {
				serialno = 0;
			}
			else {
				serialno = 1;
			}
			//状態の取得
			int stat = (receiveData[16] & 0xff) << 8;
			// The switch result is bytes 16-17 high byte first; it is returned to the caller and
			// not stored in mNwgState.
			stat += (receiveData[17] & 0xff) << 0;

			return stat;
		}
		
		// 装置の状態のセット
		public int setSerialState(DatagramPacket receive) {
			// 装置の状態のみ
			
			byte[] receiveData = receive.getData();

			// Parses a device-state response: the line is picked from bytes 4-5 as in the other
			// response parsers, and the state from bytes 20-21 is stored and returned.
			int serialno;		// シリアル番号
			if(33124 == ((receiveData[4] & 0xff) << 8) + ((receiveData[5] & 0xff) << 0)) {
				serialno = 0;
			}
			else {
				serialno = 1;
			}
			//状態の取得
			mNwgState[serialno].mState = (receiveData[20] & 0xff) << 8;
			mNwgState[serialno].mState += (receiveData[21] & 0xff) << 0;
			
			
			// 装置のバージョンが一定以上なら(状態が未設定でないことを前提)、接続方法、相手の選択番号、名称を取得する
			if(135296 <= this.getFwVersion()) {
				
				// On new enough firmware a state of 0 only resets the connect mode to 0 and
				// returns 0, leaving the earlier selection number and names unchanged.
				if(0 == mNwgState[serialno].mState){
					// 接続方法をクリア
					mNwgState[serialno].mConnectMode = 0;
					return(mNwgState[serialno].mConnectMode);
				}

				// 接続方法
				mNwgState[serialno].mConnectMode = (receiveData[24] & 0xff) << 24;
				mNwgState[serialno].mConnectMode = mNwgState[serialno].mConnectMode + ((receiveData[25] & 0xff) << 16);
				mNwgState[serialno].mConnectMode = mNwgState[serialno].mConnectMode + ((receiveData[26] & 0xff) << 8);
				mNwgState[serialno].mConnectMode = mNwgState[serialno].mConnectMode + ((receiveData[27] & 0xff) << 0);
				mNwgState[serialno].mConnectMode	&= 0x7FFFFFFF;	// 最上位ビットはマスクされる

				// 装置側に設定されている番号
				mNwgState[serialno].mCurrentSelectionNumber= (receiveData[28] & 0xff) << 8;
				mNwgState[serialno].mCurrentSelectionNumber = mNwgState[serialno].mCurrentSelectionNumber + ((receiveData[29] & 0xff) << 0);
				
				// 各選択に登録されている名前
				mNwgState[serialno].mSelectionNameList = new String[4];
				// Four 32-byte name slots start at byte 56; j stops at the first zero byte or at
				// 32, and j+1 bytes are copied so the zero terminator comes along and trim drops
				// it, so a five-character name copies six bytes.
				for(int i = 0; i < 4; i++) {

					int j;
					for(j = 0; j < 32 && 0 != receiveData[56 + i * 32 + j]; j++) {
					}

					byte[] nbuf = new byte[j+1];
					System.arraycopy(receiveData, 56 + i * 32, nbuf, 0, j + 1);
					try {
						mNwgState[serialno].mSelectionNameList[i] = (new String(nbuf, "SJIS")).trim();
					}
					catch(java.io.UnsupportedEncodingException ueexp) {
						mNwgState[serialno].mSelectionNameList[i] = null;
					}
				}

				// 現在の接続先の名称を取得する
				mNwgState[serialno].mCurrentSelectionName = mNwgState[serialno].mSelectionNameList[mNwgState[serialno].mCurrentSelectionNumber];
			}

			// Returns the stored state; in the early zero case the returned connect mode is 0, the
			// same as the state.
			return(mNwgState[serialno].mState);
		}
	

	

	// OEMコードの文字列の取得
		public String getOemCodeString() {
			// Picks a prefix by whether the OEM code is zero and, if it is not, by ROM size 1 or
			// 2, then appends the OEM code as a signed decimal number.
			String oemcode;

			if(0 == mOemCode) {
				oemcode = new String("");
			}
			else if(1 == mRomSize) {
				oemcode = new String("");
			}
			else if(2 == mRomSize) {
				oemcode = new String("");
			}
			else {
				oemcode = new String("");
			}
			oemcode = new StringBuffer().append(oemcode).append(Integer.toString(mOemCode)).toString();
			 
			return oemcode;
		}

	// OEMコードの取得
		public short getOemCode() {
			return mOemCode;
		}
	// OEMコードの設定
		public void setOemCode(short oemCode) {
			mOemCode = oemCode;
		}

	// 個別コードの取得
		public short getIndividualCode() {
			return mIndividualCode;
		}

	// IPアドレスの取得
		public InetAddress getIpAddress() {
			return mIpAddress;
		}

	// サブネットマスクの取得
		public InetAddress getSubnetMask() {
			return mSubnetMask;
		}
	// サブネットマスクの設定
		public void setSubnetMask(InetAddress mask) {
			try {
				// Stores a copy made by InetAddressEx; a clone failure clears the mask.
				mSubnetMask = InetAddressEx.clone(mask);
			}
			catch(CloneNotSupportedException cnsexp) {
				mSubnetMask = null;
			}
		}
		public void setSubnetMask(int mask) {
			// Builds the mask from an int through InetAddressEx.create.
			mSubnetMask = (InetAddress)InetAddressEx.create(mask);
		}

	// MACアドレス文字列の取得
		public String getMacAddressString() {
			return mMacAddress;
		}
	// MACアドレスの設定
		public void setMacAddress(byte[] mac) {
			mMacAddress = "";			// MACアドレスの文字列化
			String macHi;
			// Each byte becomes two lowercase hex digits with a colon in front; substring(1) then
			// drops the leading colon, so bytes 0x00,0x1b give "00:1b". Unlike the packet parser,
			// this accepts any array length.
			for(int idx = 0; idx < mac.length; idx++) {
				macHi = Integer.toHexString(mac[idx] & 0xff);			// 2桁の16進文字列

				if(2 != macHi.length()) {
					macHi = new StringBuffer().append("0").append(macHi).toString();
				}
				mMacAddress = new StringBuffer().append(mMacAddress).append(":").append(macHi).toString();
			}

			mMacAddress = mMacAddress.substring(1);
		}

	// ニックネーム(装置名)の取得
		public String getNickName() {
			return mNickName;
		}
	// ニックネーム(装置名)の設定
		public void setNickName(String nickName) {
			// A null name is ignored and the previous nickname is kept.
			if(null == nickName) {
				return;
			}
			
			mNickName = new String(nickName);
		}

	// ファームバージョンの取得
		public int getFwVersion() {
			return mFwVersion;
		}
	// ファームバージョンの文字列の取得
		public String getFwVersion(String format) {
			return V30NwgUtl.changeVersion(mFwVersion, format);
		}
	// ファームバージョンの設定
		public void setFwVersion(int fwVersion) {
			mFwVersion = fwVersion;
		}


	// ブートコードバージョンの取得

		public int getBlVersion() {
			return mBlVersion;
		}

		// ブートコードバージョンの文字列の取得
		public String getBlVersion(String format) {
			return V30NwgUtl.changeVersion(mBlVersion, format);
		}


	// ブートコードバージョンの設定
		public void setBlVersion(int blVersion) {
			mBlVersion = blVersion;
		}

	// ROMサイズの取得
		public int getRomSize() {
			return mRomSize;
		}

	// ROMサイズの設定
		public void setRomSize(int romSize) {
			// Only sizes 1, 2 and 8 are kept; any other value is stored as 0.
			if((1 == romSize) || (2 == romSize) || (8 == romSize)) {
				mRomSize = romSize;
			}
			else {
				mRomSize = 0;
			}
		}

	// 動作モードの取得
		public int getRunningMode() {
			return mRunningMode;
		}

	// 動作モードの設定
		public void setRunningMode(int runningMode) {
			// Only modes 0, 1 and 2 are kept, the values tested by isBl, isFw and isCol; any other
			// value becomes 0.
			if((0 == runningMode) || (1 == runningMode) || (2 == runningMode)) {
				mRunningMode = runningMode;
			}
			else {
				mRunningMode = 0;
			}
		}

	// 暗号化関連
	
		// 取得した暗号化情報を設定する
			public void setKeyCode(short keyCode, boolean isNewRomCode) {
				
				// In normal mode a key code of 0 turns encryption off and returns without touching
				// mKeyCode, and any other code turns it on; with isNewRomCode true, mCFlag is left
				// as it is and only the key is recomputed.
				if(false == isNewRomCode) {
					if(0 == keyCode) {
						mCFlag = false;
						return;
					}
					
					mCFlag = true;
				}

				// 暗号化コードの計算
					short keyHi = (short)((keyCode & 0xe000) >>> 12);		// 上位ビットの抽出
						if(0x1000 ==  (keyCode & 0x1000)) {					// 上位ビットの回転
							keyHi = (short)((short)(keyHi >>> 1) | 0x0008);
						}
						else {
							keyHi = (short)((short)(keyHi >>> 1) | 0x0000);
						}

					short keyLo = (short)((keyCode & 0x01fe) >>> 0);		// 下位ビットの抽出
						if(0x0001 == (keyCode & 0x0001)) {					// 下位ビットの回転
							keyLo = (short)((short)(keyLo >>> 1) | 0x0100);
						}
						else {
							keyLo = (short)((short)(keyLo >>> 1) | 0x0000);
						}

					// 暗号化コードを更新
						mKeyCode = (short)(keyHi << 12 | keyCode & 0x0e00 | keyLo << 0);
						if(true == isNewRomCode) {
							// Logs the new key at debug level 2; only the label differs between
							// the two modes.
							V30SystemProperty.println(2, "Set NEW KeyCode : Error  : " + Integer.toHexString((int)(mKeyCode & 0xffff)));
						}
						else {
							V30SystemProperty.println(2, "Set NEW KeyCode : Normal : " + Integer.toHexString((int)(mKeyCode & 0xffff)));
						}
			}
			
			
			
	// SITの取得
		public byte[] getSIT() {
			return mSIT;
		}
	// SITの設定
		public boolean setSIT(byte[] sit) {
			// For V2 firmware the SIT is kept as given; for V3 the first two bytes are cut off and
			// the rest must give the expected CRC16 value. Firmware that is neither, or an
			// exception, gives false.
			byte[] checkSumCalcData;

			try {
				// V2の場合はそのまま利用する
				if(true == this.isV2()) {
					mSIT = sit;
					return true;
				}
				else if(true == this.isV3()) {
					// チェックサム部分を切り取った残りのデータから、ﾁｪｯｸｻﾑを計算する
					checkSumCalcData = ByteArray.subByteArray(sit, 2, sit.length);
					// mSIT holds the cut bytes while they are checked and is reset to null only
					// when the CRC does not match.
					mSIT = checkSumCalcData;
					
					
					// チェックサムの算出
					if(-3912 == Crc16.CalculateCheckSum(checkSumCalcData)) {
						return true;
					}

					mSIT = null;
					return false;
				}

			}
			catch(Exception e) {
				return false;
			}
			
			return false;
		}

	// ﾁｪｯｸｻﾑACK値の取得/設定
		public void setSitCheckSum(short checkSum) {
			mSitCheckSum = checkSum;
		}
		public short getSitCheckSum() {
			return mSitCheckSum;
		}

	// FW ﾁｪｯｸｻﾑACK値の取得/設定
		public void setFwCheckSum(short checkSum) {
			mFwCheckSum = checkSum;
		}
		public short getFwCheckSum() {
			return mFwCheckSum;
		}

	// アカウント関連情報の初期化
		public void initAccessInformation() {
			// Resets the credentials to null; each constructor calls this first.
			initAccessInformation(null, null);
		}

		/**
		 * Also clears the encryption flag and key code and unlocks setProtectInformation, so a
		 * later call can record the protection state again.
		 */
		public void initAccessInformation(String id, String pw) {
			mId = id;
			mPw = pw;
			mCFlag = false;
			mKeyCode = (short)0x0000;
			mProtect = false;
			mProtectSetFlag = false;
		}

	// アカウント情報設定
		public void setAccessInformation(String id, String pw) {
			// Both strings are copied with new String, which throws on a null argument.
			mId = new String(id);
			mPw = new String(pw);
		}
		
	// 現在のアカウントIDの取得
		public String getCurrentId() {
			// mId starts null, so this throws until an ID has been set.
			return new String(mId);
		}

	// ダイジェストの取得
		public byte[] getMD5(String commandType) {
			// The digest input is the password in Shift_JIS, then the two command-ID bytes, then
			// the two key-code bytes, hashed with MessageDigest; null comes back for a null
			// command type, an empty password, a null password (through the caught exception) or
			// any other failure.
			byte[] password, cid, keyCode, temp;
			MessageDigest mdAlgorithm;
			byte[] digest;

			if(null == commandType) {
				return null;
			}

			try {
				// Pwがnull及び空文字列の時はnull返却
				if(mPw.equals("")) {
					return null;
				}

				// PWの取得
					password = mPw.getBytes("SJIS");

				// 該当するコマンドIDを取得
					cid = this.getCommandId(commandType);

				// 暗号化コードのByte配列
					keyCode = new byte[2];
					ShortEx.changeByteArray(mKeyCode, keyCode);



				// PWとCID/PCIDを連結する
					temp = ByteArray.catByteArray(password, cid);

				// 暗号化コードを連結する
					temp = ByteArray.catByteArray(temp, keyCode);

					V30SystemProperty.print(2, "");
					V30SystemProperty.print(2, " :");

				// ダイジェストアルゴリズムの取得
					mdAlgorithm = MessageDigest.getInstance("");

				// ダイジェスト計算
					mdAlgorithm.reset();
					// reset clears any earlier input before digest hashes the whole concatenation
					// in one call.
					digest = mdAlgorithm.digest(temp);

					// Prints each digest byte in hex at debug level 2, one print call per byte.
					for(int i = 0; i < digest.length; i++) {
						V30SystemProperty.print(2, " " + Integer.toHexString((int)(digest[i] & 0xff)));
					}
					V30SystemProperty.println(2, "");

			}
			catch(Exception e) {
				return null;
			}

			return digest;
		}

	// 接続モード情報の取得
		protected byte[] getCommandId(String commandType) {

			if(null == commandType) {
				return null;
			}

			/*
				コマンドIDのインデックスを取得する。
				ここで指定するインデックスは、定数CID_TABLEに設定されたコマンドIDのインデックスに対応しているので、本定数を変更した場合は本メソッドのcommandIndexの設定も確認すること

				変更する場合は各コマンドIDを定数として定義し、そのコマンド/機種に対する値はその値と合うように修正する
			*/
			int commandIndex = 0;
			
				 // Each supported command name maps to a column of CID_TABLE, so the order here
				 // must match the table's columns; an unknown name returns null.
				 if(commandType.equals("connect"))				{ commandIndex = 0;	}
			else if(commandType.equals("disconnect"))			{ commandIndex = 1;	}
			else if(commandType.equals("changeaccount"))		{ commandIndex = 2;	}
			else if(commandType.equals("getstatus"))			{ commandIndex = 3;	}
			else if(commandType.equals("clearstatus"))			{ commandIndex = 4;	}
			else if(commandType.equals("reboot"))				{ commandIndex = 5;	}
			else if(commandType.equals("search"))				{ commandIndex = 6;	}
			else if(commandType.equals("config"))				{ commandIndex = 7;	}
			else if(commandType.equals("settime"))				{ commandIndex = 8;	}
			else if(commandType.equals("reschedule"))			{ commandIndex = 9;	}
			else												{ return null;		}

			// 最も適切なサポートFWバージョンを取得
			int version = V30SystemProperty.selectMostSuitableSupportFwVersion( this.getFwVersion() );

			// OEMコードを取得
			short oemCode = this.getOemCode();

			// 上記２つより該当するバージョンのデータがどの位置にあるかを検索する
			int setIndex;
			// Searches ENTRY_INDEX for the row whose first value equals the best supported
			// firmware version exactly and whose second equals the OEM code; unlike
			// getPrivateTable, V3 versions are not masked here.
			for(setIndex = 0; setIndex < ENTRY_INDEX.length; setIndex++) {
				if(		((int)ENTRY_INDEX[setIndex][0] == version)
					&& 	((short)((int)ENTRY_INDEX[setIndex][1]) == oemCode)) {

					break;
				}
			}

			// The chosen CID is turned into two bytes by ShortEx; when no row matched, setIndex
			// equals the row count, the array access throws, and the catch turns that into null.
			byte[] res = new byte[2];
			try {
				// byteに変換し、変換した値と新規のbyteを連結する
				ShortEx.changeByteArray(CID_TABLE[setIndex][commandIndex], res);
			}
			catch(Exception e) {
				return null;
			}

			return res;
		}

	// OutputStreamの暗号化を実施する
		public byte[] adjustWriteData(byte[] data) {
			byte[] temp;

			// V2の場合はそのまま返す
			if(false == this.isV3()) {
				return data;
			}

			try {
				// 暗号化コードのByte配列
				temp = new byte[2];
				// The two-byte prefix is the key code when encryption is on and zeros otherwise,
				// and it is put in front of the data.
				if(true == mCFlag) {		// 暗号化モードの場合のみ設定
					ShortEx.changeByteArray(mKeyCode, temp);
				}
				else {
					temp[0] = (byte)0x00;
					temp[1] = (byte)0x00;
				}

				// 暗号化処理前のデータと連結
				temp = ByteArray.catByteArray(temp, data);

				// 暗号化処理を行う
				if(true == mCFlag) {					// 暗号化モードの場合のみ設定
					// With encryption on, the whole buffer including the prefix is scrambled; if
					// no table matches, getEncodeData gives null.
					temp = this.getEncodeData(temp);		// 暗号化処理
				}

				return temp;
			}
			catch(Exception e) {
				return null;
			}
		}

	// InputStreamの復号化を実施する
		public byte[] adjustReadData(byte[] data, int readLen, boolean isV34NewKeyCode) {
			// Mirror of adjustWriteData: non-V3 data passes through, and with encryption off the
			// data comes back as read.
			if(false == this.isV3()) {
				return data;
			}

			try {
				// 暗号モードの場合のみ復号化を実行
				if(true == mCFlag) {
					// 復号化処理
					data = this.getDecodeData(data, readLen);

					// 暗号化チェック(Byte値の変換と返されたバイト列の暗号化コードが同一であることを確認する)
					short temp = ShortEx.parseShort(data, 0, "LITTLE");

					// After unscrambling, the first two bytes are read little-endian as the echoed
					// key code; with isV34NewKeyCode true they are rotated the way setKeyCode
					// rotates (0x1003 becomes 0x8101) before the comparison.
					if(true == isV34NewKeyCode) {
						short keyHi = (short)((temp & 0xe000) >>> 12);		// 上位ビットの抽出
						if(0x1000 ==  (temp & 0x1000)) {					// 上位ビットの回転
							keyHi = (short)((short)(keyHi >>> 1) | 0x0008);
						}
						else {
							keyHi = (short)((short)(keyHi >>> 1) | 0x0000);
						}
						
						short keyLo = (short)((temp & 0x01fe) >>> 0);		// 下位ビットの抽出
						if(0x0001 == (temp & 0x0001)) {						// 下位ビットの回転
							keyLo = (short)((short)(keyLo >>> 1) | 0x0100);
						}
						else {
							keyLo = (short)((short)(keyLo >>> 1) | 0x0000);
						}
						temp = (short)(keyHi << 12 | temp & 0x0e00 | keyLo << 0);
					}
					
					// A key code that differs from mKeyCode makes the result null, as does any
					// exception.
					if(temp != mKeyCode) {
						data = null;
					}
				}
			}
			catch(Exception e) {
				return null;
			}

			return data;
		}

	// 現在の実行されている状態のフラグ
		public boolean isFw() {
			if(1 == mRunningMode) {
				return true;
			}

			return false;
		}

		public boolean isBl() {
			if(0 == mRunningMode) {
				return true;
			}

			return false;
		}

		public boolean isCol() {
			if(2 == mRunningMode) {
				return true;
			}

			return false;
		}

		public boolean isV2() {
			// The three version tests pass the packed mFwVersion to V30NwgUtl, so their answers
			// change whenever a firmware version is set.
			return V30NwgUtl.isV2(mFwVersion);
		}

		public boolean isV3() {
			return V30NwgUtl.isV3(mFwVersion);
		}

		public boolean isV30() {
			return V30NwgUtl.isV30(mFwVersion);
		}

	// WANフラグの設定
		public void setWan() {
			mWanFlag = true;
		}

	// WANフラグを返す
		public boolean isWan() {
			return mWanFlag;
		}

	// 保護状態を設定する(1度設定されたら再設定されない)
		public void setProtectInformation(boolean isProtect) {
			// Only the first call after construction or initAccessInformation takes effect; later
			// calls are ignored.
			if(true == mProtectSetFlag) {
				return;
			}

			mProtect = isProtect;
			mProtectSetFlag = true;

			return;
		}

	// 装置の保護状態をチェックする
		public boolean isProtect() {
			return mProtect;
		}

	// 現在の状態取得メソッド(V3機用)

	// 各状態の有/無を返す
		public boolean isValidAccount(int serialNumber, int accountNumber) {
			// Reads the last parsed status without checking mValid; serialNumber must be 0 or 1
			// and accountNumber 0-3.
			if(1 == this.mNwgStatus.mSerialStatus[serialNumber].mUse[accountNumber]) {
				return true;
			}
			return false;
		}

	// 各状態が接続中かを返す
		public boolean isConnectState(int serialNumber) {
			short condition = (short)this.mNwgStatus.mSerialStatus[serialNumber].mSerialCondition;

				// Each condition test logs the raw value at debug level 2 first.
				V30SystemProperty.println(2, "Condition : " + Integer.toHexString(condition));

			// XOR against a flag is zero only when the condition equals that flag exactly, so the
			// outgoing flag together with any other bit does not count as connected.
			return(((0 == (condition ^ MASK_OUTGOING_CONNECT)) || (0 == (condition ^ MASK_INCOMING_CONNECT))) ? true : false);
		}

	// 各状態が接続処理中かを返す
		public boolean isConnectProcessingState(int serialNumber) {
			short condition = (short)this.mNwgStatus.mSerialStatus[serialNumber].mSerialCondition;

				V30SystemProperty.println(2, "Condition : " + Integer.toHexString(condition));

			// Unlike the connected test, this is a bit test, so the flag may be combined with
			// other bits.
			return(((condition & MASK_CONNECT_PROCESSING) == MASK_CONNECT_PROCESSING) ? true : false);
		}

	// 各状態が切断処理中かを返す
		public boolean isDisconnectProcessingState(int serialNumber) {
			short condition = (short)this.mNwgStatus.mSerialStatus[serialNumber].mSerialCondition;

				V30SystemProperty.println(2, "Condition : " + Integer.toHexString(condition));

			// Bit test as well: any condition with the disconnect-processing bit set counts.
			return(((condition & MASK_DISCONNECT_PROCESSING) == MASK_DISCONNECT_PROCESSING) ? true : false);
		}

	// 各状態が切断中かを返す
		public boolean isDisconnectState(int serialNumber) {
			short condition = (short)this.mNwgStatus.mSerialStatus[serialNumber].mSerialCondition;

				V30SystemProperty.println(2, "Condition : " + Integer.toHexString(condition));

			// Exact match again: only a condition equal to the disconnected flag alone counts.
			return(((0 == (condition ^ MASK_DISCONNECT_STATE)) ? true : false));
		}

	// 各種ステータスを返す
		public short getSerialCondition(int serialNumber) throws NwgException {
			// Throws NwgException with nINVALID_STATUS until setStatus has parsed a complete
			// status, and again after a failed parse.
			if(false == mNwgStatus.mValid) {
				throw new NwgException(this, NwgException.nINVALID_STATUS, "");
			}

			return mNwgStatus.mSerialStatus[serialNumber].mSerialCondition;
		}

		public short getScheduleCondition(int serialNumber) throws NwgException {
			if(false == mNwgStatus.mValid) {
				throw new NwgException(this, NwgException.nINVALID_STATUS, "");
			}

			return mNwgStatus.mSerialStatus[serialNumber].mScheduleCondition;
		}

		/**
		 * Returns the last parsed value without the validity check; after a failed parse that is 0
		 * from the fresh holder.
		 */
		public short getNowUseMultiAccountNumber(int serialNumber) throws NwgException {
			// 過去の最新の状態を返す
			return mNwgStatus.mSerialStatus[serialNumber].mNowUseMultiAccountNumber;
		}

	// 各種ステータスを返す(装置名の取得)
		public String[] getNickNameList() throws NwgException {
			if(false == mNwgStatus.mValid) {
				throw new NwgException(this, NwgException.nINVALID_STATUS, "");
			}

			String[] s = new String[this.mNwgStatus.mSerialStatus.length
			                      			* this.mNwgStatus.mSerialStatus[0].mNickName.length];
			for(int i = 0; i < this.mNwgStatus.mSerialStatus.length; i++) {
				// 回線が健在の場合のみ設定
				if(true == this.isPortAlive(i)) {

					for(int j = 0; j < this.mNwgStatus.mSerialStatus[i].mNickName.length; j++) {
						if(1 == this.mNwgStatus.mSerialStatus[i].mUse[j]) {
							s[i * this.mNwgStatus.mSerialStatus[i].mNickName.length + j] =
									new String(this.mNwgStatus.mSerialStatus[i].mNickName[j]);
						}
						else {
							// 使用不可能なアカウントに対しては無効な装置であることとする
							s[i * this.mNwgStatus.mSerialStatus[i].mNickName.length + j] = null;

						}
					}
				}
			}

			return s;
		}

	// 各状態を返す(生存監視)
		public boolean isPortAlive(int serialNumber) throws NwgException {
			// A line counts as alive only when its parsed monitor value is exactly 1.
			if(false == mNwgStatus.mValid) {
				throw new NwgException(this, NwgException.nINVALID_STATUS, "");
			}

			if(1 == this.mNwgStatus.mSerialStatus[serialNumber].mAlive) {
				return true;
			}
			return false;
		}

	// 各状態を返す(AUX送信バイトカウンタ)
		public int getSendByteCount(int serialNumber) {
			// 過去の最新の状態を返す
			return mNwgStatus.mSerialStatus[serialNumber].mSendByteCount;
		}

	// 各状態を返す(AUX受信バイトカウンタ)
		public int getReceiveByteCount(int serialNumber) {
			// 過去の最新の状態を返す
			return mNwgStatus.mSerialStatus[serialNumber].mReceiveByteCount;
		}

	// 各状態を返す(接続・切断要求の応答から取得できた情報)
		public int getState(int serialNumber) throws Exception {

			if((0 > serialNumber) || (2 <= serialNumber)) {
				throw new java.lang.Exception("Serial number must be 0 or 1.(NwgInfo.getState)");
			}

				return mNwgState[serialNumber].mState;
		}

		/**
		 * Same range check; -1 until a version-gated response has set it.
		 */
		public int getCurrentSelectionNumber(int serialNumber) throws Exception {

			if((0 > serialNumber) || (2 <= serialNumber)) {
				throw new java.lang.Exception("Serial number must be 0 or 1.(NwgInfo.getCurrentSelectionNumber)");
			}

				return mNwgState[serialNumber].mCurrentSelectionNumber;
		}

		/**
		 * Null until a response on new enough firmware has supplied a name.
		 */
		public String getCurrentSelectionName(int serialNumber) throws Exception {

			if((0 > serialNumber) || (2 <= serialNumber)) {
				throw new java.lang.Exception("Serial number must be 0 or 1.(NwgInfo.getCurrentSelectionName)");
			}

				return mNwgState[serialNumber].mCurrentSelectionName;
		}


	// 各状態を返す(接続方法)
		public int getConnectMode(int serialNumber) throws NwgException {
			if(false == mNwgStatus.mValid) {
				throw new NwgException(this, NwgException.nINVALID_STATUS, "");
			}

			return mNwgStatus.mSerialStatus[serialNumber].mConnectMode;
		}

	// 各状態を返す(時計設定方法)
		public short getTimeSetMode() throws NwgException {
			if(false == mNwgStatus.mValid) {
				throw new NwgException(this, NwgException.nINVALID_STATUS, "");
			}

			return mNwgStatus.mTimeSetMode;
		}

//--------------------------------------------------------------------------------
//暗号化/復号化メソッド群
//--------------------------------------------------------------------------------

	// 暗号処理前のデータの暗号処理を行う(送信する時)
		protected byte[] getEncodeData(byte[] input) {
			// Takes the 512-byte table for the current firmware and OEM code and scrambles the
			// whole input with mKeyCode; null comes back when no table matches and a key is set.
			byte[] encodeTable;					// エンコードテーブル
			byte[] encodeData;					// 暗号化済みデータ


			// 暗号化処理が利用するエンコーディングテーブルの取得
				encodeTable = this.getPrivateTable();


			//暗号化処理
			encodeData = this.EncodeRandomXorEncryption(mKeyCode, encodeTable, input);


			return encodeData;
		}

	// 受信した暗号処理後のデータから復号化したデータを取得する(受信する時)
		protected byte[] getDecodeData(byte[] data, int readLen) {
			// The first readLen bytes stay as they are and only the rest goes through the XOR
			// pass; because XOR undoes itself, the same routine both scrambles and unscrambles.
			byte[] decodeTable;

			byte[] head = ByteArray.subByteArray(data, 0, readLen);
			byte[] temp2 = ByteArray.subByteArray(data, readLen);

			// 暗号化テーブルの取得
				decodeTable = this.getPrivateTable();

			// 復号化処理
				temp2 = this.EncodeRandomXorEncryption(mKeyCode, decodeTable, temp2);
				
				// A null from the XOR pass means no table matched; the header is then dropped and
				// null is returned.
				if(null == temp2) {
					return null;
				}
				else {
					data = ByteArray.catByteArray(head, temp2);
				}

			return data;
		}

	// 暗号化に利用するテーブルを取得する(初期値を生成)
		protected byte[] getPrivateTable() {
			// Finds the table row: the firmware version is first mapped to the best supported one,
			// then a V3 version must match only in its top 16 bits while a V2 version must match
			// exactly, together with the OEM code. The same row index is used for ENTRY_INDEX,
			// DATA_PRIVATE_TABLE and CID_TABLE.
			int setIndex;
			// 最も適切なサポートFWバージョンを取得
				int version = V30SystemProperty.selectMostSuitableSupportFwVersion( this.getFwVersion() );

			// OEMコードを取得
				short oemCode = this.getOemCode();

			// データテーブルの格納場所(暗号化情報を設定した配列の添字)
				byte[] inData = new byte[512];

			/*
 				DATA_PRIVATE_TABLEとCID_TABLEは配列の添え字が対応しているので必ずセットで変更すること
			*/


			//----------------------------------------------------------------------------------------------------
			// 3xバージョンの場合は下位16ビットをマスクする
			//----------------------------------------------------------------------------------------------------
			if(V30NwgUtl.isV2(version)) {
				// 2xバージョンのためそのまま
			}
			else if(V30NwgUtl.isV3(version)) {
				// Masking keeps the upper two bytes of the packed version, so 0x03010005 becomes
				// 0x03010000 and every release and revision of that major and minor version
				// matches.
				version &= 0xFFFF0000;
			}
			

			//----------------------------------------------------------------------------------------------------
			// バージョンとOEMコードから該当する暗号化情報の位置を検索する
			//----------------------------------------------------------------------------------------------------
			for(setIndex = 0; setIndex < ENTRY_INDEX.length; setIndex++) {
				
				if(V30NwgUtl.isV2(version)) {
					if(		((int)ENTRY_INDEX[setIndex][0] == version)
						&& 	((short)((int)ENTRY_INDEX[setIndex][1]) == oemCode)) {
						break;
					}
				}
				else if(V30NwgUtl.isV3(version)) {
					if( ((int)ENTRY_INDEX[setIndex][0] & 0xFFFF0000) == version) {
						if(((short)((int)ENTRY_INDEX[setIndex][1]) == oemCode)) {
							break;
						}
					}
				}
			}

			//----------------------------------------------------------------------------------------------------
			// 暗号化テーブルをデータテーブルから取得し、inDataにコピーする
			//----------------------------------------------------------------------------------------------------
			if(setIndex == ENTRY_INDEX.length) {
				// No matching row gives null, which makes the XOR pass fail and the callers return
				// null.
				return null;
			}

			// Each character of the table string is narrowed to one byte, so only the low 8 bits
			// of each char count.
			for(int i = 0; i < 512; i++) {
				inData[i] = (byte)DATA_PRIVATE_TABLE[setIndex].charAt(i);
			}

			return inData;
		}

		/*  簡易暗号化変換(暗号化・復号化共通)

			shKeyCode	: 暗号化キーコード
			pbyCidTable	: 暗号化テーブル(512バイト)
			pbyBuff		: 処理対象データ
		*/
		protected byte[] EncodeRandomXorEncryption(short shKeyCode, byte[] pbyCidTable, byte[] pbyBuff) {
			// The key code packs three values: bits 0-8 give the start index in the 512-byte table
			// (0-511), bits 10-11 plus one give the number of XOR passes (1-4), and bits 12-15
			// plus one give the step between table positions (1-16); key 0x2C05, for example,
			// starts at 5 with 4 passes and step 3.
			int i;
			short nSrcIdx;
			byte[]	byte1;
			byte[]	byte2;
			byte[]	byte2Last;


			byte1 = new byte[2];									// 処理前のデータ
			byte2 = new byte[2];									// 処理に利用するデータ
			byte2Last = new byte[2];								// テーブル末尾を跨ぐ場合のデータ

			byte[] dstData = new byte[pbyBuff.length];				// 処理後のデータ

			int lp = 0;

			long v_ulCidCount;
			short			v_shCidCount;					//暗号化テーブルネクストポインタ
			short	nKeyCodeLen = shKeyCode;
			short	nXorCount;						// 繰返し数
			short	nNextOffset;					// 次のテーブル位置までの加算値


			//0は暗号化されていないため、そのままデータを返す。
			if(0 == shKeyCode)
				return pbyBuff;


			//テーブルデータが無い場合は処理失敗
			if(null == pbyCidTable) {
				// A key of 0 has already returned the input array unchanged, so a missing table
				// matters only when a key is set.
				return null;
			}

			//キーコード解析
			//暗号化キーテーブルの先頭位置を取得(0～511)
				v_shCidCount = (short)(nKeyCodeLen & shENCRYPTION_KEY_FIRST_TABLE_OFFSET & 0xffff);
	
			// 繰返し数 = ((xor count) >> 10) + 1
				nXorCount = (short)(nKeyCodeLen & shENCRYPTION_KEY_XOR_COUNT & 0xffff);
				// Bits 10-11 are shifted down and one is added, so a count field of 0 still gives
				// one pass.
				nXorCount = (short)(nXorCount >> 10);
				nXorCount = (short)((nXorCount + 1));

			// 次回開始位置 = (next table offset >> 12 + 1)
				nNextOffset = (short)(((shKeyCode & 0x0000f000 & 0xffff) >> 12) + 1);

			// 暗号化キーテーブルの末尾のデータを取得
				byte2Last[0] = pbyCidTable[shENCRYPTION_KEY_FIRST_TABLE_OFFSET];
				// A word starting at index 511 would need table[512], so instead it wraps and
				// pairs table[511] with table[0], kept in byte2Last.
				byte2Last[1] = pbyCidTable[0];
	
				// Each two-byte word is XORed with a pair of table bytes on every pass: for key
				// 0x2C05 the first word uses the pairs at 5, 8, 11 and 14 and the next word starts
				// at 7, with every index wrapping by subtracting 512.
				for(lp = 0, v_ulCidCount = 0; v_ulCidCount < (long)(pbyBuff.length / 2); lp += 2) {
					// 処理するデータの取得
					// 処理前データとして残しておく
						byte1[0] = pbyBuff[lp];
						byte1[1] = pbyBuff[lp + 1];


					// 取得した処理前データを暗号化テーブルのデータとXORする
						for(i = 0, nSrcIdx = v_shCidCount; i < nXorCount; i++) {
							// 暗号化テーブルデータの取得
							if(shENCRYPTION_KEY_FIRST_TABLE_OFFSET == nSrcIdx) {
								byte2[0] = byte2Last[0];
								byte2[1] = byte2Last[1];
							}
							else {
								byte2[0] = pbyCidTable[nSrcIdx];
								byte2[1] = pbyCidTable[nSrcIdx + 1];
							}
							
							// 処理するデータと暗号化テーブルのデータのXOR処理
							byte1[0] ^= byte2[0];
							byte1[1] ^= byte2[1];
							
							// 次のテーブルデータ位置
							nSrcIdx += nNextOffset;
	
							if(shMAX_ENCRYPTION_TABLE_COUNT <= nSrcIdx) {
								nSrcIdx -= shMAX_ENCRYPTION_TABLE_COUNT;
							}
						}

					// 処理したデータを格納
						dstData[lp] = byte1[0];
						dstData[lp + 1] = byte1[1];

					// 次の暗号化テーブルデータの位置の取得
					// 末尾の場合、0に戻す
						v_shCidCount += 2;
						// The start index moves by two per word and wraps at 512, so unscrambling
						// a buffer in the same order meets the same table pairs.
						if(shMAX_ENCRYPTION_TABLE_COUNT <= v_shCidCount) {
							v_shCidCount -= shMAX_ENCRYPTION_TABLE_COUNT;
						}

					v_ulCidCount++;
				}


			// 2byte毎の処理で余ったバイト列のデータ
			if(0 != (pbyBuff.length % 2)) {

				// An odd trailing byte is XORed with single table bytes, starting where the next
				// word would have started and using the same step; after the loop lp already
				// points at that byte.
				byte1[0] = pbyBuff[pbyBuff.length - 1];

				for(	i = 0, nSrcIdx = v_shCidCount;
						i < nXorCount;
						i++) {

					byte1[0] ^= pbyCidTable[nSrcIdx];
					nSrcIdx += nNextOffset;
					if(shMAX_ENCRYPTION_TABLE_COUNT <= (int)nSrcIdx) {
						nSrcIdx -= shMAX_ENCRYPTION_TABLE_COUNT;
					}

				}

				dstData[lp] = byte1[0];

			}

			// Returns a new array of the same length; only the zero-key case returns the input
			// itself.
			return dstData;
		}


//--------------------------------------------------------------------------------
//オーバーライドメソッド群
//--------------------------------------------------------------------------------
   public Object clone() throws CloneNotSupportedException {
       // super.clone copies the fields shallowly; the blocks below replace the addresses, SIT and
       // both state holders with copies, so the clone can be changed without affecting this
       // object.
       V30NwgInfo newobj = (V30NwgInfo)super.clone();
       // クラス内でインスタンス化している要素のみもコピー
	    {	// ipAddress
       		newobj.mIpAddress = (InetAddress) InetAddressEx.clone(mIpAddress);
       	}

	    {	// subnetMask
       		newobj.mSubnetMask = (InetAddress) InetAddressEx.clone(mSubnetMask);
       	}
       
	    {	// SIT
	       	if(null != mSIT) {
	       		newobj.mSIT = new byte[mSIT.length];
			
	       		System.arraycopy(mSIT, 0, newobj.mSIT, 0, mSIT.length);
	       	}
       	}

	    {	// Status
	    	if(null != mNwgStatus) {
	    		newobj.mNwgStatus = (NwgStatus) mNwgStatus.clone();
	    	}
       	}
	    {	// State
	    	// Both slots are copied one by one, and each NwgState clones its own name list.
	    	if(null != mNwgState) {
				newobj.mNwgState = new NwgState[2];
	    		for(int i = 0; i < 2; i++) {
	    			if(null != mNwgState[i]) {
	    				newobj.mNwgState[i] = (NwgState)mNwgState[i].clone();
	    			}
	    		}
       		}
       	}


       return newobj;
   }






//--------------------------------------------------------------------------------
//NwgInfo内部クラス群
//--------------------------------------------------------------------------------
	// 装置の状態情報保持クラス
		protected class NwgStatus implements Cloneable, Serializable {

		// 
		// フィールド変数定義
		//
			// FWバージョン
				public int mFwVersion;
			// IPアドレス
				public InetAddress mIpAddress;
			// 時計設定方法
				public short mTimeSetMode;
			// 時計カウンタ設定タイミング
				public int mTimeCount;
			// 各回線の状態
				public SerialStatus[] mSerialStatus;
			// ﾌｧｲﾙﾀｸﾞ関連のアクセス回数
				public int[] mFilterCount;
			// データが有効か否か
				public boolean mValid;


		// 
		// コンストラクタ
		//
			public NwgStatus() {

				// 各フィールド初期化
					mFwVersion = 0;
					mIpAddress = null;
					mTimeSetMode = 0;
					mTimeCount = 0;
					// Two line entries and 64 filter counters are allocated up front; setStatus
					// reads exactly two line blocks and 64 counters into them.
					mSerialStatus = new SerialStatus[2];
					mFilterCount = new int[64];
					mValid = false;

				// 各配列は必ず初期化する
					for(int i = 0; i < mSerialStatus.length; i++) {
						// Every entry is created here, so setStatus and the getters can use their
						// fields without null checks.
						mSerialStatus[i] = new SerialStatus();
					}
			}

		//
		// オーバーライド
		//
			public Object clone() throws CloneNotSupportedException {
				// Deep-copies the IP address, both line entries and the counters; the entries go
				// into a fresh two-slot array, each one cloning itself.
				NwgStatus newobj = (NwgStatus)super.clone();

			    {	// IP
			        if(null != mIpAddress) {
			       		newobj.mIpAddress = (InetAddress) InetAddressEx.clone(mIpAddress);
			       	}
			       }
				{	// SerialStatus
				    if(null != mSerialStatus) {
				    	newobj.mSerialStatus = new SerialStatus[2];
			       		for(int i = 0; i < 2; i++) {
			       			if(null != mSerialStatus[i]) {
			       				newobj.mSerialStatus[i] = (SerialStatus)mSerialStatus[i].clone();
			       			}
			       		}
			       	}
				}
				{	// FilterCount
				    if(null != mFilterCount) {
				    	newobj.mFilterCount = new int[64];
				    	for(int i = 0; i < 64; i++) {
				    		newobj.mFilterCount[i] = mFilterCount[i];
				    	}
			       }
			   }

			   return newobj;
			}


		// 
		// 各回線の状態を保持するクラス
		//
			public class SerialStatus implements Cloneable, Serializable {

			// 
			// フィールド変数定義
			//
				// 生存監視
					public short mAlive;
				// シリアル状態
					public short mSerialCondition;
				// ｽｹｼﾞｭｰﾙ状態
					public short mScheduleCondition;
				// 接続方法
					public int mConnectMode;
				// 回線種別
					public short mLineKind;
				// 現在のアカウント設定番号(0-3)
					public short mNowUseMultiAccountNumber;
				// 使用可能アカウント通知
					public short[] mUse;
				// 各PortのNickName
					public String[] mNickName;
				// 現在の接続方法
					public int mNowConnectMode;
				// 接続時間
					public int mConnectTime;
				// UARTステータス
					public short mUartStatus;
				// 装置のボーレート
					public short mDteSpeed;
				// DCE協議結果
					public byte[] mDceSpeed;
				// リモートIPアドレス
					public InetAddress mGlobalIpAddress;
				// リモートユーザID
					public String mRasUserId;
				// AUX送信バイトカウンタ
					public int mSendByteCount;
				// AUX受信バイトカウンタ
					public int mReceiveByteCount;
				// AUX送信パケットカウンタ
					public int mSendPacketCount;
				// AUX受信パケットカウンタ
					public int mReceivePacketCount;
				// AUXエラーパケットカウンタ
					public int mErrorPacketCount;


			// 
			// コンストラクタ
			//
				public SerialStatus() {

					// 各フィールド初期化
						mAlive = 0;
						mSerialCondition = 0;
						mScheduleCondition = 0;
						mConnectMode = 0;
						mLineKind = 0;
						mNowUseMultiAccountNumber = 0;
						// Fixed sizes: four account flags and four nicknames, one per account, and
						// a 128-byte DCE field; setStatus and clone rely on these lengths.
						mUse = new short[4];
						mNickName = new String[4];
						mNowConnectMode = 0;
						mConnectTime = 0;
						mUartStatus = 0;
						mDteSpeed = 0;
						mDceSpeed = new byte[128];
						mGlobalIpAddress = null;
						mRasUserId = null;
						mSendByteCount = 0;
						mReceiveByteCount = 0;
						mSendPacketCount = 0;
						mReceivePacketCount = 0;
						mErrorPacketCount = 0;

				}

			//
			// オーバーライド
			//
				public Object clone() throws CloneNotSupportedException {
		       		// The arrays are copied into new ones, while the Strings inside them are
		       		// shared because Strings cannot change.
		       		SerialStatus newobj = (SerialStatus)super.clone();

				    {	// IP
				        if(null != mGlobalIpAddress) {
				       		newobj.mGlobalIpAddress = (InetAddress) InetAddressEx.clone(mGlobalIpAddress);
				       	}
				       }
					{	// Use
					    if(null != mUse) {
					    	// The copies are sized 4 and 128 to match the constructor.
					    	newobj.mUse = new short[4];
					    	for(int i = 0; i < mUse.length; i++) {
				       			newobj.mUse[i] = mUse[i];
				       		}
				       	}
				    }
				    {	// NickName
					    if(null != mNickName) {
					    	newobj.mNickName = new String[4];
					    	for(int i = 0; i < mNickName.length; i++) {
					    		if(null != mNickName[i]) {
				       				newobj.mNickName[i] = mNickName[i];
					    		}
				       		}
				       	}
				    }
				    {	// DceSpeed
				    	if(null != mDceSpeed) {
				       		newobj.mDceSpeed = new byte[128];
				    		System.arraycopy(mDceSpeed, 0, newobj.mDceSpeed, 0, 128);
				       	}
				    }

				   return newobj;
				}
			}
		}

	// 回線切替情報を保持するクラス
		class NwgState implements Cloneable, Serializable {

		// 
		// フィールド変数定義
		//

			int mState;						// 状態(接続要求/切断要求時の応答から取得)
			/**
			 * Connect mode from a device-state response, with the top bit cleared.
			 */
			int mConnectMode;
			/**
			 * Selection number reported by the device, used as an index into the four-name list.
			 */
			int mCurrentSelectionNumber;
			/**
			 * Name of the current selection, from a response or looked up in the name list.
			 */
			String mCurrentSelectionName;
			/**
			 * The four names from a device-state response, null until one has been parsed.
			 */
			String[] mSelectionNameList;

			/**
			 * -1 marks a value not yet received, and getState and getCurrentSelectionNumber return
			 * it as is.
			 */
			NwgState() {
				// 各フィールド初期化(未取得時は-1)
				mState					= -1;
				mConnectMode 			= -1;
				mCurrentSelectionNumber	= -1;
				mCurrentSelectionName	= null;
				mSelectionNameList		= null;
			}
		//
		// オーバーライド
		//
			public Object clone() throws CloneNotSupportedException {
				// Copies the name list so entries in the clone's list can be replaced without
				// touching this one.
				NwgState newstate = (NwgState)super.clone();
				
		       if(null != mSelectionNameList) {
		    	   newstate.mSelectionNameList = new String[mSelectionNameList.length];
		    	   for(int i=0; i<mSelectionNameList.length; ++i) {
		    		   newstate.mSelectionNameList[i] = mSelectionNameList[i];
		    	   }

		       } 

		       return newstate;
			}

			
		};
}
