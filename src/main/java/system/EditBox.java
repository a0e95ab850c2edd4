/*
 * Validates and converts one text input field of a settings page, whose kind string picks the
 * allowed characters, the format rules and, for numbers and plain IP addresses, a numeric range.
 * Page data arrives through setEditData, certify runs check and stores the error number that
 * getLastError returns, and getHtmlTag writes the value back into the page's input tag. The typed
 * setters and getters convert between the stored string and table values such as numbers,
 * InetAddress or passwords. All state lives in one EditBoxFields object, which clone duplicates.
 */
package system;

import java.net.InetAddress;
import java.nio.charset.Charset;

import page.v30.P0000V30;

import util.com.InetAddressEx;

/**
 * 入力フィールド(テキストボックス)の部品クラス.<br>
 * 入力形式(種別)ごとに入力文字列を検証し、テーブル値との変換とHTMLタグの編集を行う。<br>
 * <PRE>
 * 種別: "int" "u_int" "short" "u_short" "byte" "u_byte" (範囲指定可)
 *       "ip_address" (範囲指定可) "ip_address_ex" "subnetmask"
 *       "host" "server" "dial" "at_command" "ascii_character" "user_name" "account"
 *       "password" (表示用文字列指定可) "unknown"
 * エラー番号(getLastError): 0=正常 1=空文字列 2=最大文字数超過 3=形式不正
 *       4=ユーザ名なし(UserPasswordBoxが設定) 5=使用できない文字 6=範囲外
 * IPアドレスの0.0.0.0は空欄と同じ。"ip_address_ex"は1.0.0.0～223.255.255.255
 * (0.x、マルチキャスト以上を除く)、"subnetmask"は上位から連続した1のビット。
 * 文字数は装置に格納するShift_JISのバイト数で数える。
 * </PRE>
 */
public class EditBox
	implements Cloneable
{
	/** エラー番号: 空文字列は許可されていない */
	private static final int iERROR_BLANK = 1;
	/** エラー番号: 最大文字数を超えている */
	private static final int iERROR_LENGTH = 2;
	/** エラー番号: 形式が正しくない */
	private static final int iERROR_FORMAT = 3;
	/** エラー番号: 使用できない文字が含まれている */
	private static final int iERROR_CHARACTER = 5;
	/** エラー番号: 範囲外 */
	private static final int iERROR_RANGE = 6;

	/** 文字数を数える文字コード */
	private static final Charset SJIS = Charset.forName( "Shift_JIS" );

	/** 名前、種別、データ、最大文字数、エラー番号、範囲、表示用パスワード */
	protected EditBoxFields mFields = new EditBoxFields();



	/**
	 * コンストラクタ.<br>
	 * 数値とIPアドレスの種別は型の全範囲を受け付ける。
	 *
	 * @param kind 入力形式
	 */
	public EditBox( String kind )
	{
		// Unsigned and IP kinds start at 0, and signed kinds span the full type: "int" gives
		// -2147483648 to 2147483647, "u_short" gives 0 to 65535, and "ip_address" gives 0 to
		// 0xffffffff.
		this( kind, kind.startsWith( "u_" ) || kind.startsWith( "ip_" ) ? 0L : -( highest( kind ) + 1 ), highest( kind ) );
	}

	/**
	 * 範囲指定付きコンストラクタ.
	 *
	 * @param kind 入力形式
	 * @param min 最小値(IPアドレスは符号なし32ビット値)
	 * @param max 最大値
	 */
	public EditBox( String kind, long min, long max )
	{
		mFields.mEditType = kind;
		mFields.mEditData = "";
		mFields.mDisplayPassword = "";
		// Together with the "u_" prefix, this flag sends check into the numeric branch.
		mFields.mSigned = kind.equals( "int" ) || kind.equals( "short" ) || kind.equals( "byte" );
		mFields.mMin = min;
		mFields.mMax = max;
	}

	/**
	 * パスワード用コンストラクタ.<br>
	 * パスワードが設定されている間は、HTMLに実際のパスワードの代わりに表示用文字列を出力する。
	 * 表示用文字列がそのまま送信された場合は、設定済みのパスワードを変更しない。
	 *
	 * @param kind 入力形式("password")
	 * @param displayPassword 表示用文字列
	 */
	public EditBox( String kind, String displayPassword )
	{
		this( kind );
		// A null display string becomes "", which turns off the substitution in setEditData and
		// getHtmlTag, since both need a non-empty display string.
		mFields.mDisplayPassword = ( null == displayPassword ) ? "" : displayPassword;
	}

	/**
	 * 種別の数値の上限(範囲指定がない場合).
	 */
	private static long highest( String kind )
	{
		// "u_int" also ends in "int", so the prefix test picks the unsigned limit; a kind ending
		// in none of int, short or byte gets the IPv4 maximum.
		if( kind.endsWith( "int" ) ) return kind.startsWith( "u_" ) ? 0xffffffffL : Integer.MAX_VALUE;
		if( kind.endsWith( "short" ) ) return kind.startsWith( "u_" ) ? 0xffffL : Short.MAX_VALUE;
		if( kind.endsWith( "byte" ) ) return kind.startsWith( "u_" ) ? 0xffL : Byte.MAX_VALUE;
		return 0xffffffffL;
	}

	/**
	 * 入力データを設定する(nullは空文字列).<br>
	 * パスワードで表示用文字列と同じ場合は現在の値を残す。
	 *
	 * @param data 入力データ
	 * @return 常にtrue
	 */
	public boolean setEditData( String data )
	{
		if( null == data ) data = "";
		// When the browser posts back the display string unchanged, the stored password is kept
		// instead of being overwritten with it.
		if( !( isPassword() && 0 < mFields.mDisplayPassword.length() && data.equals( mFields.mDisplayPassword ) ) )
		{
			mFields.mEditData = data;
		}
		return true;
	}

	/** @return 入力データ(未入力は空文字列) */
	public String getEditData() { return mFields.mEditData; }

	/** 最大文字数(Shift_JISのバイト数、0=制限なし)を設定する.常にtrue */
	public boolean setMaxLength( int len ) { mFields.mMaxLength = len; return true; }

	/** @return 最大文字数 */
	public int getMaxLength() { return mFields.mMaxLength; }

	/** 名前(項目番号)を設定する.常にtrue */
	public boolean setName( int no ) { mFields.mName = no; return true; }

	/** @return 名前IDがnoならtrue */
	public boolean find( int no ) { return mFields.mName == no; }

	/**
	 * 部品として正常(既知の種別で範囲が正しい)かどうか.
	 */
	public boolean valid()
	{
		// An unknown kind has no pattern, and a range with min greater than max can never be met.
		return null != pattern() && mFields.mMin <= mFields.mMax;
	}

	/**
	 * 種別ごとに使用できる文字の正規表現.未知の種別はnull.
	 */
	private String pattern()
	{
		String t = mFields.mEditType;
		if( t.equals( "int" ) || t.equals( "short" ) || t.equals( "byte" ) ) return "[-0-9]*";
		if( t.equals( "u_int" ) || t.equals( "u_short" ) || t.equals( "u_byte" ) ) return "[0-9]*";
		if( t.startsWith( "ip_address" ) || t.equals( "subnetmask" ) ) return "[.0-9]*";
		if( t.equals( "host" ) || t.equals( "server" ) ) return "[-._0-9A-Za-z]*";
		if( t.equals( "dial" ) ) return "[-0-9*#,;!@()ABCDPTWabcdptw ]*";
		if( t.equals( "at_command" ) || t.equals( "ascii_character" ) || t.equals( "user_name" )
			|| t.equals( "account" ) || t.equals( "password" ) ) return "[\\x20-\\x7e]*";
		if( t.equals( "unknown" ) ) return "(?s).*";
		return null;
	}

	/**
	 * 入力データを検証し、結果をエラー番号に記録する.
	 *
	 * @param acceptBlank true=空文字列を許可する
	 * @return true=正常<br>
	 *         false=異常(getLastErrorで理由を取得)
	 */
	public boolean certify( boolean acceptBlank )
	{
		mFields.mErrorNumber = check( acceptBlank );
		return 0 == mFields.mErrorNumber;
	}

	/**
	 * certifyの本体.
	 */
	private int check( boolean acceptBlank )
	{
		String s = mFields.mEditData;
		String t = mFields.mEditType;
		String chars = pattern();

		// The blank test runs first, so an accepted empty string skips every other rule.
		if( 0 == s.length() ) return acceptBlank ? 0 : iERROR_BLANK;
		// An unknown kind reports a character error rather than failing.
		if( null == chars || !s.matches( chars ) ) return iERROR_CHARACTER;
		// With a limit of 4, "abcde" is 5 bytes and gives error 2; a limit of 0 means no limit.
		if( 0 < mFields.mMaxLength && mFields.mMaxLength < s.getBytes( SJIS ).length ) return iERROR_LENGTH;

		if( mFields.mSigned || t.startsWith( "u_" ) )
		{
			// The character class lets through strings like "1-2" or "-", which fail here as
			// format errors.
			if( !s.matches( "-?[0-9]+" ) ) return iERROR_FORMAT;
			try
			{
				long v = Long.parseLong( s );
				return ( v < mFields.mMin || mFields.mMax < v ) ? iERROR_RANGE : 0;
			}
			catch( NumberFormatException e )
			{
				// All digits but too long for a long, such as 20 digits, counts as out of range,
				// not as bad format.
				return iERROR_RANGE;
			}
		}
		if( t.startsWith( "ip_address" ) || t.equals( "subnetmask" ) )
		{
			long v = toLong( s );
			if( 0 > v ) return iERROR_FORMAT;
			if( 0 == v ) return acceptBlank ? 0 : iERROR_BLANK;		// 0.0.0.0は空欄と同じ
			// w is the inverted mask; contiguous leading ones leave w of the form 2^k-1, so w &
			// (w+1) is 0.
			long w = ~v & 0xffffffffL;
			if( t.equals( "subnetmask" ) ) return ( 0 == ( w & ( w + 1 ) ) ) ? 0 : iERROR_RANGE;
			if( t.equals( "ip_address_ex" ) ) return ( v < 0x01000000L || 0xe0000000L <= v ) ? iERROR_RANGE : 0;
			return ( v < mFields.mMin || mFields.mMax < v ) ? iERROR_RANGE : 0;
		}
		if( t.equals( "host" ) || t.equals( "server" ) )
		{
			// Each dot-separated label must start and end with a word character (underscore
			// included), so "a-.b" and "a..b" fail.
			return s.matches( "\\w([-\\w]*\\w)?(\\.\\w([-\\w]*\\w)?)*" ) ? 0 : iERROR_FORMAT;
		}
		// The remaining kinds need only the character and length checks.
		return 0;
	}

	/**
	 * ドット区切りのIPアドレスを符号なし32ビット値にする.
	 *
	 * @return 値(形式不正は-1)
	 */
	private static long toLong( String s )
	{
		if( !InetAddressEx.checkIpAddressFormat( s ) ) return -1;
		long v = 0;
		for( String p : s.split( "\\." ) ) v = ( v << 8 ) | Integer.parseInt( p );
		return v;
	}

	/** @return 最後の検証結果(エラー番号、0=正常) */
	public int getLastError() { return mFields.mErrorNumber; }

	/** エラー番号を設定する(上位の部品が独自の検証結果を記録する). */
	public void setError( int no ) { mFields.mErrorNumber = no; }

	/**
	 * 入力フィールドのHTMLタグにVALUEを設定する.<br>
	 * パスワードが設定されていて表示用文字列がある場合は表示用文字列を出力する。
	 *
	 * @param tag 入力フィールドのHTMLタグ
	 * @return VALUE設定後のHTMLタグ
	 */
	public String getHtmlTag( String tag )
	{
		String s = mFields.mEditData;
		// The display string replaces only a non-empty password, so an unset password shows as
		// empty.
		if( isPassword() && 0 < mFields.mDisplayPassword.length() && 0 < s.length() ) s = mFields.mDisplayPassword;
		return P0000V30.insertValue( tag, s );
	}

	/**
	 * 種別がパスワードかどうか.
	 */
	private boolean isPassword()
	{
		return mFields.mEditType.equals( "password" );
	}

	/**
	 * 数値を入力データにする(符号なしの種別はビットパターンを符号なしで表す).
	 */
	private void setNumber( long v )
	{
		String t = mFields.mEditType;
		// Masking stores the unsigned reading of the bit pattern: -1 on "u_int" becomes
		// "4294967295"; signed kinds keep the sign.
		if( t.equals( "u_int" ) ) v &= 0xffffffffL;
		if( t.equals( "u_short" ) ) v &= 0xffffL;
		if( t.equals( "u_byte" ) ) v &= 0xffL;
		mFields.mEditData = String.valueOf( v );
	}

	/**
	 * 入力データを数値にする(空欄や数値以外は0).
	 */
	private long getNumber()
	{
		try
		{
			return Long.parseLong( mFields.mEditData );
		}
		catch( NumberFormatException e )
		{
			// A blank or non-numeric field reads as 0; the narrowing casts in the typed getters
			// then wrap, for example "255" on u_byte gives (byte)-1.
			return 0;
		}
	}

	/** 数値を設定する(u_shortに-1を渡すと65535). */
	public void setInt( int v ) { setNumber( v ); }
	/** @return 数値(空欄は0) */
	public int getInt() { return (int)getNumber(); }
	/** 数値を設定する. */
	public void setShort( short v ) { setNumber( v ); }
	/** @return 数値(u_shortの65535は-1) */
	public short getShort() { return (short)getNumber(); }
	/** 数値を設定する. */
	public void setByte( byte v ) { setNumber( v ); }
	/** @return 数値(u_byteの255は-1) */
	public byte getByte() { return (byte)getNumber(); }

	/**
	 * IPアドレスを設定する(nullと0.0.0.0は空欄).
	 *
	 * @param ip IPアドレス
	 */
	public void setIp( InetAddress ip )
	{
		mFields.mEditData = ( null == ip || ip.isAnyLocalAddress() ) ? "" : ip.getHostAddress();
	}

	/**
	 * IPアドレスを取得する.
	 *
	 * @return IPアドレス(空欄と形式不正は0.0.0.0、nullにはならない)
	 */
	public InetAddress getIp()
	{
		return InetAddressEx.create( (int)getIpLong() );
	}

	/**
	 * IPアドレスを符号なし32ビット値で取得する.
	 *
	 * @return 値(空欄と形式不正は0)
	 */
	public long getIpLong()
	{
		// Math.max turns toLong's -1 for a bad format into 0.
		return Math.max( 0, toLong( mFields.mEditData ) );
	}

	/** ホスト名(host)、サーバ名(server)、ダイアル番号(dial)を設定する. */
	public void setHost( String host ) { setEditData( host ); }
	public void setServer( String server ) { setEditData( server ); }
	public void setDialNumber( String dial ) { setEditData( dial ); }

	/** @return テーブルに格納するホスト名、サーバ名、ダイアル番号、ATコマンド */
	public String getHost() { return mFields.mEditData; }
	public String getServer() { return mFields.mEditData; }
	public String getDialNumber() { return mFields.mEditData; }
	public String getAt() { return mFields.mEditData; }

	/**
	 * パスワードを設定する(表示用文字列との照合は行わない).
	 *
	 * @param pass パスワード
	 * @return 常にtrue
	 */
	public boolean setPassword( String pass )
	{
		// Unlike setEditData, this always overwrites, even with the display string.
		mFields.mEditData = ( null == pass ) ? "" : pass;
		return true;
	}

	/**
	 * パスワードを取得する.<br>
	 * 暗号化した形式はどの呼び出し元も要求しないため、cryptに関わらず設定値を返す。
	 *
	 * @param crypt 暗号化する(true), しない(false)
	 * @return パスワード
	 */
	public String getPassword( boolean crypt )
	{
		return mFields.mEditData;
	}

	/**
	 * インスタンスのclone
	 */
	public Object clone()
		throws CloneNotSupportedException
	{
		EditBox dclone = (EditBox)super.clone();

		// super.clone copies only the reference, so without this line the copy and the original
		// would share one mFields.
		dclone.mFields = (EditBoxFields)mFields.clone();

		return dclone;
	}
}
