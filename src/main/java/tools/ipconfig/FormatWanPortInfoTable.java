/*
 * Holds one snapshot of a WanPortInformationTable and turns its fields into display strings. One
 * set of constructors takes the table directly and stores a clone. The other fetches the table
 * from an NwgManager and treats an authentication failure as password protection. The public field
 * getters return an empty string, or -1 for the client mode, unless a table is held, mDataValid is
 * true and the object is not protected. Client mode 1 counts as the DHCP client and 2 as PPPoE.
 * With a client on, release or renew is told apart by whether the IP address converts to 0.
 * printAll() logs every formatted field at level 2.
 */
package tools.ipconfig;

import java.net.InetAddress;

import system.v30.V30SystemProperty;

import util.com.InetAddressEx;
import util.com.StringEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;
import util.nwg.WanPortInformationTable;

/**
 * WANポート情報フォーマットクラス
 *
 */
public class FormatWanPortInfoTable 
{
	/** フォーマットテーブルクラス */
	private WanPortInformationTable	mWanPortInformationTable;
	/** パスワード保護のときはtrue */
	private boolean					mProtected;
	/** データが有効なときはtrue */
	private boolean					mDataValid;
	
	/**
	 * FormatWanPortInfoTableコンストラクタ
	 *
	 * WANポート情報クラスからFormatWanPortInfoTableクラスを生成する。<br>
	 * 引数==nullのときは、getWanPortInformationTable()の返値はnullが返される。<br>
	 *
	 * @param tWanPortInformationTable WANポート情報
	 */
	public FormatWanPortInfoTable( final WanPortInformationTable tWanPortInformationTable )
	{
	    // This is the shortest form; it chains to the full constructor with protection off and the
	    // data marked valid.
	    this( tWanPortInformationTable, false );
	}
	
	/**
	 * FormatWanPortInfoTableコンストラクタ
	 *
	 * WANポート情報クラスからFormatWanPortInfoTableクラスを生成する。<br>
	 * 引数==nullのときは、getWanPortInformationTable()の返値はnullが返される。<br>
	 *
	 * @param tWanPortInformationTable WANポート情報
	 * @param bReboot パスワード保護のときtrue
	 */
	public FormatWanPortInfoTable( final WanPortInformationTable tWanPortInformationTable, final boolean bReboot )
	{
	    this( tWanPortInformationTable, bReboot, true );
	}
	
	/**
	 * FormatWanPortInfoTableコンストラクタ
	 *
	 * WANポート情報クラスからFormatWanPortInfoTableクラスを生成する。<br>
	 * 引数==nullのときは、getWanPortInformationTable()の返値はnullが返される。<br>
	 *
	 * @param tWanPortInformationTable WANポート情報
	 * @param bReboot パスワード保護のときtrue
	 * @param bDataValid dataがvalidでなければfalse
	 */
	public FormatWanPortInfoTable( final WanPortInformationTable tWanPortInformationTable, final boolean bReboot, boolean bDataValid )
	{
	    // A null table still keeps bReboot but forces the data to be invalid. A table given with
	    // bDataValid false is discarded while that flag is kept, so isValid() is false in both
	    // cases.
	    try {
		    if ( null != tWanPortInformationTable ) {
		        if ( true == bDataValid ) {
		            // The result of clone() is stored rather than the argument itself; if clone
		            // throws, the catch below clears all three fields.
		            this.mWanPortInformationTable = (WanPortInformationTable)tWanPortInformationTable.clone();
		        } else {
		            this.mWanPortInformationTable = null;
		        }
			    this.mProtected               = bReboot;
			    this.mDataValid               = bDataValid;
		    } else {
		        this.mWanPortInformationTable = null;
			    this.mProtected               = bReboot;
			    this.mDataValid               = false;
		    }
	    } catch (Exception e) {
	        // Any exception leaves the object holding no table, not protected and not valid, so
	        // every getter returns its empty or -1 result.
	        this.mWanPortInformationTable = null;
	        this.mProtected               = false;
	        this.mDataValid               = false;
	        e.printStackTrace();
	    }
	}
	
	/**
	 * FormatWanPortInfoTableコンストラクタ
	 *
	 * NwgManagerクラスからFormatWanPortInfoTableクラスを生成する。<br>
	 * 引数==nullのときは、getWanPortInformationTable()の返値はnullが返される。<br>
	 *
	 * @param ctNwgManager NWGマネージャ
	 */
	public FormatWanPortInfoTable( final NwgManager ctNwgManager )
	{
	    this( ctNwgManager, false );
	}
	
	/**
	 * FormatWanPortInfoTableコンストラクタ
	 *
	 * NwgManagerクラスからFormatWanPortInfoTableクラスを生成する。<br>
	 * 引数==nullのときは、getWanPortInformationTable()の返値はnullが返される。<br>
	 *
	 * @param ctNwgManager NWGマネージャ
	 * @param bReboot パスワード保護のときtrue
	 */
	public FormatWanPortInfoTable( final NwgManager ctNwgManager, final boolean bReboot )
	{
	    this( ctNwgManager, bReboot, true );
	}
	
	/**
	 * FormatWanPortInfoTableコンストラクタ
	 *
	 * NwgManagerクラスからFormatWanPortInfoTableクラスを生成する。<br>
	 * 引数==nullのときは、getWanPortInformationTable()の返値はnullが返される。<br>
	 *
	 * @param ctNwgManager NWGマネージャ
	 * @param bReboot パスワード保護のときtrue
	 * @param bDataValid dataがvalidでなければfalse
	 */
	public FormatWanPortInfoTable( final NwgManager ctNwgManager, final boolean bReboot, boolean bDataValid )
	{
	    try {
		    if ( null != ctNwgManager ) {
		        if ( true == bDataValid ) {
		            // Fetching the table here can throw NwgException, which the catches below sort
		            // into an authentication failure or another error.
		            this.mWanPortInformationTable = ctNwgManager.getWanPortInfo();
		        } else {
		            this.mWanPortInformationTable = null;
		        }
			    this.mProtected               = bReboot;
			    this.mDataValid               = bDataValid;
		    } else {
		        this.mWanPortInformationTable = null;
			    this.mProtected               = bReboot;
			    this.mDataValid               = false;
		    }
	    } catch ( NwgException e ) {
	        // Authentication failure keeps the requested validity but marks the object protected
	        // and stores no table, so callers can show the protected state through isProtected().
	        if ( NwgException.nFAILED_AUTHENTICATION == e.getErrorNumber() ) {
	            /* 認証失敗時はパスワード保護中とする */
	            this.mWanPortInformationTable = null;
	            this.mProtected               = true;
	            this.mDataValid               = bDataValid;
	        } else {
		        // Any other manager error is treated like an exception during cloning: no table,
		        // not protected, not valid.
		        this.mWanPortInformationTable = null;
		        this.mProtected               = false;
		        this.mDataValid               = false;
		        e.printStackTrace();
	        }
	    } catch (Exception e) {
	        this.mWanPortInformationTable = null;
	        this.mProtected               = false;
	        this.mDataValid               = false;
	        e.printStackTrace();
	    }
	}
	
	/**
	 * WanPortInformationTable-Setter
	 *
	 * @param t set する WanPortInformationTable
	 */
	protected void setWanPortInformationTable( final WanPortInformationTable t )
	{
	    this.mWanPortInformationTable = t;
	}
	
	/**
	 * WanPortInformationTable-Getter
	 *
	 * @return WanPortInformationTable
	 */
    protected WanPortInformationTable getWanPortInformationTable()
    {
        return this.mWanPortInformationTable;
    }
    
	/**
	 * WanPortInformationTable に Data が含まれているかを判断する。
	 *
	 * @return true 正常, false エラー
	 */
	public boolean isValid()
	{
	    // This checks only that a table is present; mDataValid and mProtected are separate flags
	    // that each getter tests on its own.
	    if ( null != this.mWanPortInformationTable ) {
	        return true;
	    } else {
	        return false;
	    }
	}
	
	/**
	 * dataの妥当性を判断する
	 *
	 * @return 妥当のときはtrue
	 */
	public boolean isDataValid()
	{
	    return this.mDataValid;
	}
	
	/**
	 * dataの妥当性を設定する
	 *
	 * @param bDataValid
	 */
	public void setDataValid( final boolean bDataValid )
	{
	    this.mDataValid = bDataValid;
	}
    
	/**
	 * パスワード保護状態か判断する
	 *
	 * @return true パスワード保護中 false
	 */
	public boolean isProtected()
	{
	    return this.mProtected;
	}
	
	/**
	 * パスワード保護状態を設定する
	 *
	 * @param bProtected true パスワード保護
	 */
	public void setProtected( final boolean bProtected )
	{
	    this.mProtected = bProtected;
	}
	
	/**
	 * ポート番号を取得する
	 *
	 * @return ポート番号の文字列（エラー時は空文字列）
	 */
	public String getPortNo()
	{
		// The three guards are the same in every public getter: no table, invalid data or password
		// protection each gives an empty string.
		if ( false == this.isValid() ) {
			return "";
		}
		if ( false == this.isDataValid() ) {
			return "";
		}
	    if ( true == this.isProtected() ) {
	        return "";
	    }

	    // The stored number is shown one higher, so a stored 0 is displayed as "1".
	    return Integer.toString( this.mWanPortInformationTable.getPortNo() + 1 );
	}

	/**
	 * 開放状態の判断を行う
	 *
	 * @return true 開放状態 false その他の状態
	 */
	protected boolean isRelease()
	{
		// Unlike the public getters, this does not check protection; it only needs valid data and
		// a DHCP or PPPoE client that is on.
		if ( false == this.isValid() ) {
			return false;
		}
		if ( false == this.isDataValid() ) {
			return false;
		}
		if ( false == this.isClientOn() ) {
			return false;
		}
	    // An IP address that converts to the integer 0 counts as released, and isRenew() is its
	    // exact opposite when a client is on.
	    if ( 0 == InetAddressEx.toInteger( this.mWanPortInformationTable.getIpAddress() ) ) {
	        return true;
	    } else {
	        return false;
	    }
	}
	
	/**
	 * 取得状態の判断を行う
	 *
	 * @return true 取得状態 false その他の状態
	 */
	protected boolean isRenew()
	{
		if ( false == this.isValid() ) {
			return false;
		}
		if ( false == this.isDataValid() ) {
			return false;
		}
		if ( false == this.isClientOn() ) {
			return false;
		}
	    if ( 0 != InetAddressEx.toInteger( this.mWanPortInformationTable.getIpAddress() ) ) {
	        return true;
	    } else {
	        return false;
	    }
	}
	
	/**
	 * クライアントモードを取得する。
	 *
	 * パスワード保護中の時-1
	 *
	 * @return クライアントモード
	 */
	public short getClientMode()
	{
		// -1 falls outside the switch cases in both mode formatters, so the unavailable or
		// protected state is shown as "[----]".
		if ( false == this.isValid() ) {
			return -1;
		}
		if ( false == this.isDataValid() ) {
			return -1;
		}
	    if ( true == this.isProtected() ) {
	        return -1;
	    }
	    return this.mWanPortInformationTable.getClientMode();
	}

	/**
	 * DHCPクライアントモードを取得する。
	 *
	 * @return 表示時出力フォーマットの文字列
	 */
	public String getDhcpClientModeString()
	{
		return this.getDhcpClientModeLow( this.getClientMode() );
	}
	
	/**
	 * DHCPクライアントモード文字列化
	 *
	 * 表示時文字列フォーマット変換処理を行う。<br>
	 * 0,2 : 未使用、1 : 使用、それ以外 : "----"
	 *
	 * @param nClientMode 設定値
	 * @return 表示時出力フォーマットの文字列
	 */
	protected String getDhcpClientModeLow( short nClientMode )
	{
		String sMode;
		
		// DHCP is shown as in use only for mode 1; modes 0 and 2 are shown as not in use, and any
		// other value, including -1, becomes "[----]".
		switch ( nClientMode ) {
		  case 1  : sMode = "[\u4f7f\u7528]";	break;
		  case 0  :
		  case 2  : sMode = "[\u672a\u4f7f\u7528]";	break;
		  default : sMode = "[----]";	break;
		}
		return sMode;
	}

	/**
	 * PPPoEクライアントモードを取得する。
	 *
	 * @return 表示時出力フォーマットの文字列
	 */
	public String getPPPoEClientModeString()
	{
		return this.getPPPoEClientModeLow( this.getClientMode() );
	}
	
	/**
	 * PPPoEクライアントモード文字列化
	 *
	 * 表示時文字列フォーマット変換処理を行う。<br>
	 * 0,1 : 未使用、2 : 使用、それ以外 : "----"
	 *
	 * @param nClientMode 設定値
	 * @return 表示時出力フォーマットの文字列
	 */
	protected String getPPPoEClientModeLow( short nClientMode )
	{
		String sMode;
		
		// This is the mirror of the DHCP mapping: only mode 2 counts as PPPoE in use.
		switch ( nClientMode ) {
		  case 0  :
		  case 1  : sMode = "[\u672a\u4f7f\u7528]";	break;
		  case 2  : sMode = "[\u4f7f\u7528]";	break;
		  default : sMode = "[----]";	break;
		}
		return sMode;
	}

	/**
	 * 本ポートのＩＰアドレスを取得する
	 *
	 * @return 本ポートのＩＰアドレスの文字列（エラー時は空文字列）
	 */
	public String getIpAddress()
	{
		if ( false == this.isValid() ) {
			return "";
		}
		if ( false == this.isDataValid() ) {
			return "";
		}
		if ( true == this.isProtected() ) {
			return "";
		}

		return this.getIpAddressLow( this.mWanPortInformationTable.getIpAddress() );
	}
	
	/**
	 * IPアドレス出力フォーマットを整形する
	 *
	 * @param tIpAddress IPアドレス
	 * @return IPアドレスの文字列
	 */
	protected String getIpAddressLow( InetAddress tIpAddress )
	{
	    String sIpAddress = tIpAddress.getHostAddress();
        
		return sIpAddress;
	}
	
	/**
	 * 本ポートのサブネットマスクを取得する
	 *
	 * @return 本ポートのサブネットマスクの文字列（エラー時は空文字列）
	 */
	public String getSubNetMask()
	{
		if ( false == this.isValid() ) {
			return "";
		}
		if ( false == this.isDataValid() ) {
			return "";
		}
		if ( true == this.isProtected() ) {
			return "";
		}
	    // A PPPoE client shows no subnet mask, even when the table holds one.
	    if ( true == this.isPPPoEClientOn() ) {
	        return "";
	    }

		return this.getIpAddressLow( this.mWanPortInformationTable.getSubNetMask() );
	}

	/**
	 * 本ポートのMACアドレスを取得する
	 *
	 * @return MACアドレスの文字列（エラー時は空文字列）
	 */
	public String getMacAddressString()
	{
		if ( false == this.isValid() ) {
			return "";
		}
		if ( false == this.isDataValid() ) {
			return "";
		}
		if ( true == this.isProtected() ) {
			return "";
		}
	    return this.mWanPortInformationTable.getMacAddressString();
	}
	
	/**
	 * 本ポートのデフォルトゲートウェイを取得する
	 *
	 * @return デフォルトゲートウェイの文字列
	 */
	public String getDefaultGateway()
	{
		if ( false == this.isValid() ) {
			return "";
		}
		if ( false == this.isDataValid() ) {
			return "";
		}
		if ( true == this.isProtected() ) {
			return "";
		}
	    // With no client on, the stored gateway is shown as is. With a client on, only a DHCP
	    // client that has not released its address shows one, so PPPoE always gives an empty
	    // string here.
	    if ( true == this.isClientOn() ) {
		    if ( true != this.isDhcpClientOn() ) {
		        return "";
		    }
		    if ( true == this.isRelease() ) {
		        return "";
		    }
	    }

		return this.getIpAddressLow( this.mWanPortInformationTable.getDefaultGateway() );
	}
	
	/**
	 * プライマリＤＮＳを取得する
	 *
	 * @return プライマリＤＮＳの文字列
	 */
	public String getPrimaryDns()
	{
		if ( false == this.isValid() ) {
			return "";
		}
		if ( false == this.isDataValid() ) {
			return "";
		}
		if ( true == this.isProtected() ) {
			return "";
		}
		// An all-zero address counts as not set and is shown as empty; the secondary, third and
		// fourth DNS getters apply the same rule.
		if ( 0 == InetAddressEx.toInteger( this.mWanPortInformationTable.getPrimaryDns() ) ) {
		    return "";
		}
		return this.getIpAddressLow( this.mWanPortInformationTable.getPrimaryDns() );
	}
	
	/**
	 * DHCPクライアントもしくはPPPoEクライアントがONかどうか取得する
	 *
	 * @return true ON, false OFF
	 */
	protected boolean isClientOn()
	{
		if ( false == this.isValid() ) {
			return false;
		}
		if ( false == this.isDataValid() ) {
			return false;
		}
		// This is true when the client mode is 1 or 2; every other mode, including 0, counts as no
		// client.
		if ( true != this.isDhcpClientOn() && true != this.isPPPoEClientOn() ) {
		    return false;
		} else {
		    return true;
		}
	}
	
	/**
	 * DHCPクライアントがONかどうか取得する
	 *
	 * @return true ON, false OFF
	 */
	protected boolean isDhcpClientOn()
	{
		if ( false == this.isValid() ) {
			return false;
		}
		if ( false == this.isDataValid() ) {
			return false;
		}
		// getClientMode on the table is read directly here, so the protection flag does not affect
		// this result.
		if ( 1 == this.mWanPortInformationTable.getClientMode() ) {
		    return true;
		} else {
		    return false;
		}
	}
	
	/**
	 * PPPoEクライアントがONかどうか取得する
	 *
	 * @return true ON, false OFF
	 */
	protected boolean isPPPoEClientOn()
	{
		if ( false == this.isValid() ) {
			return false;
		}
		if ( false == this.isDataValid() ) {
			return false;
		}
		if ( 2 == this.mWanPortInformationTable.getClientMode() ) {
		    return true;
		} else {
		    return false;
		}
	}
	
	/**
	 * セカンダリＤＮＳを取得する
	 *
	 * @return セカンダリＤＮＳの文字列
	 */
	public String getSecondaryDns()
	{
		if ( false == this.isValid() ) {
			return "";
		}
		if ( false == this.isDataValid() ) {
			return "";
		}
		if ( true == this.isProtected() ) {
			return "";
		}
		if ( 0 == InetAddressEx.toInteger( this.mWanPortInformationTable.getSecondaryDns() ) ) {
			return "";
		}
		return this.getIpAddressLow( this.mWanPortInformationTable.getSecondaryDns() );
	}
	
	/**
     * サードＤＮＳを取得する
	 *
	 * @return サードＤＮＳの文字列
	 */
	public String getThirdDns()
	{
		if ( false == this.isValid() ) {
			return "";
		}
		if ( false == this.isDataValid() ) {
			return "";
		}
		if ( true == this.isProtected() ) {
			return "";
		}
		if ( 0 == InetAddressEx.toInteger( this.mWanPortInformationTable.getThirdDns() ) ) {
			return "";
		}
		return this.getIpAddressLow( this.mWanPortInformationTable.getThirdDns() );
	}
	
	/**
     * フォースＤＮＳを取得する
	 *
	 * @return フォースＤＮＳの文字列
	 */
	public String getFourthDns()
	{
		if ( false == this.isValid() ) {
			return "";
		}
		if ( false == this.isDataValid() ) {
			return "";
		}
		if ( true == this.isProtected() ) {
			return "";
		}
		if ( 0 == InetAddressEx.toInteger( this.mWanPortInformationTable.getFourthDns() ) ) {
			return "";
		}
		return this.getIpAddressLow( this.mWanPortInformationTable.getFourthDns() );
	}
	
	/**
	 * DHCPサーバーアドレスを取得する
	 *
	 * @return サーバーアドレスの文字列
	 */
	public String getDhcpServer()
	{
		if ( false == this.isValid() ) {
			return "";
		}
		if ( false == this.isDataValid() ) {
			return "";
		}
		if ( true == this.isProtected() ) {
			return "";
		}
	    // The DHCP server, lease times, host name and domain name are shown only for an active
	    // DHCP client whose IP address is not 0.
	    if ( true == this.isDhcpClientOn() ) {
		    if ( true == this.isRelease() ) {
		        return "";
		    }
		    return this.getIpAddressLow( this.mWanPortInformationTable.getDhcpServer() );
	    } else {
	        return "";
	    }
	}
	
	/**
	 * リース時間を取得する
	 *
	 * @return リース時間の文字列
	 */
	public String getLeasedTime()
	{
		if ( false == this.isValid() ) {
			return "";
		}
		if ( false == this.isDataValid() ) {
			return "";
		}
		if ( true == this.isProtected() ) {
			return "";
		}
	    if ( true == this.isDhcpClientOn() ) {
		    if ( true == this.isRelease() ) {
		        return "";
		    }
		    // The lease time is formatted through the overload with default units, so a count of
		    // 3725 seconds shows 01, 02 and 05 with the hour, minute and second units.
		    return this.getTimeCountString( this.mWanPortInformationTable.getLeasedTime() );
	    } else {
	        return "";
	    }
	}
	
	/**
	 * 時間カウント文字列を取得する
	 *
	 * @param nExpTime 時間カウント値
	 * @return 時間カウント文字列(xx時間xx分xx秒)
	 */
	protected String getTimeCountString( int nExpTime )
	{
	    return this.getTimeCountString( nExpTime, "\u6642\u9593", "\u5206", "\u79d2" );
	}
	
	/**
	 * 時間カウント文字列を取得する
	 *
	 * @param nExpTime 時間カウント値
	 * @param sHour 時間の単位を表した文字列
	 * @param sMin 時間の単位を表した文字列
	 * @param sSec 時間の単位を表した文字列
	 * @return 時間カウント文字列(HOUR MIN SEC)
	 */
	protected String getTimeCountString( int nExpTime, String sHour, String sMin, String sSec )
	{
		// Masking with 0xFFFFFFFFL reads the int as unsigned, so -1 becomes 4294967295 seconds
		// instead of a negative count.
		long CountTime = nExpTime & 0xFFFFFFFFL;
		
		// Hours are padded to at least two digits but never cut, so 360000 seconds gives "100"
		// hours.
		String sHour_Tmp = String.valueOf( CountTime / 3600 );
		if ( 2 > sHour_Tmp.length() ) {
			sHour_Tmp = StringEx.Right( "00" + sHour_Tmp, 2 );
		}
		
		long nBufTime = CountTime % 3600;
		// Minutes and seconds are each padded with "00" and cut to the rightmost two characters,
		// so 5 becomes "005" and then "05".
		String sMin_Tmp = StringEx.Right( "00" + String.valueOf( nBufTime / 60 ), 2 );
		
		nBufTime = nBufTime % 60;
		String sSec_Tmp = StringEx.Right( "00" + String.valueOf( nBufTime ), 2 );
		
		return sHour_Tmp + sHour + sMin_Tmp + sMin + sSec_Tmp + sSec;
	}
	
	/**
	 * リース残時間を取得する
	 *
	 * @return リース残時間の文字列
	 */
	public String getLeasedRestTime()
	{
		if ( false == this.isValid() ) {
			return "";
		}
		if ( false == this.isDataValid() ) {
			return "";
		}
		if ( true == this.isProtected() ) {
			return "";
		}
	    if ( true == this.isDhcpClientOn() ) {
		    if ( true == this.isRelease() ) {
		        return "";
		    }
		    // The remaining lease time is handled like getLeasedTime(): it is shown only for a
		    // DHCP client that has not released, and it uses the same unsigned formatting.
		    return this.getTimeCountString( this.mWanPortInformationTable.getLeasedRestTime() );
	    } else {
	        return "";
	    }
	}
	
	/**
	 * ホスト名を取得する
	 *
	 * @return ホスト名の文字列
	 */
	public String getHostName()
	{
		if ( false == this.isValid() ) {
			return "";
		}
		if ( false == this.isDataValid() ) {
			return "";
		}
		if ( true == this.isProtected() ) {
			return "";
		}
	    if ( true == this.isDhcpClientOn() ) {
		    if ( true == this.isRelease() ) {
		        return "";
		    }
		    return this.mWanPortInformationTable.getHostName();
	    } else {
	        return "";
	    }
	}
	
	/**
	 * ドメイン名を取得する
	 *
	 * @return ドメイン名の文字列
	 */
	public String getDomainName()
	{
		if ( false == this.isValid() ) {
			return "";
		}
		if ( false == this.isDataValid() ) {
			return "";
		}
		if ( true == this.isProtected() ) {
			return "";
		}
	    if ( true == this.isDhcpClientOn() ) {
		    if ( true == this.isRelease() ) {
		        return "";
		    }
		    return this.mWanPortInformationTable.getDomainName();
	    } else {
	        return "";
	    }
	}
	
	/**
	 * WANポート情報を一通り出力する
	 *
	 */
	public void printAll()
	{
	    /* WANポート情報 */
		V30SystemProperty.println( 2, "***** " + this.getClass().getName() + " *****" );
		// Each line goes through the same getter that the screen uses, so protected or invalid
		// data prints as empty brackets, or -1 for the client mode.
		V30SystemProperty.println( 2, "\u30dd\u30fc\u30c8\u756a\u53f7 : [" + this.getPortNo() + "]" );
		V30SystemProperty.println( 2, "\uff24\uff28\uff23\uff30\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u6a5f\u80fd\uff08\uff2f\uff26\uff26\uff0f\uff24\uff28\uff23\uff30\uff0f\uff30\uff30\uff30\uff4f\uff25\uff09 : [" + this.getClientMode() + "]" );
		V30SystemProperty.println( 2, "\u672c\u30dd\u30fc\u30c8\u306e\uff29\uff30\u30a2\u30c9\u30ec\u30b9 : [" + this.getIpAddress() + "]" );
		V30SystemProperty.println( 2, "\u672c\u30dd\u30fc\u30c8\u306e\u30b5\u30d6\u30cd\u30c3\u30c8\u30de\u30b9\u30af : [" + this.getSubNetMask() + "]" );
		V30SystemProperty.println( 2, "\u672c\u30dd\u30fc\u30c8\u306e\uff2d\uff21\uff23\u30a2\u30c9\u30ec\u30b9 : [" + this.getMacAddressString() + "]" );
		V30SystemProperty.println( 2, "\u672c\u30dd\u30fc\u30c8\u306e\u30c7\u30d5\u30a9\u30eb\u30c8\u30b2\u30fc\u30c8\u30a6\u30a7\u30a4 : [" + this.getDefaultGateway() + "]" );
		V30SystemProperty.println( 2, "\u30d7\u30e9\u30a4\u30de\u30ea\uff24\uff2e\uff33 : [" + this.getPrimaryDns() + "]" );
		V30SystemProperty.println( 2, "\u30bb\u30ab\u30f3\u30c0\u30ea\uff24\uff2e\uff33 : [" + this.getSecondaryDns() + "]" );
		V30SystemProperty.println( 2, "\u30b5\u30fc\u30c9\uff24\uff2e\uff33 : [" + this.getThirdDns() + "]" );
		V30SystemProperty.println( 2, "\u30d5\u30a9\u30fc\u30b9\uff24\uff2e\uff33 : [" + this.getFourthDns() + "]" );
		V30SystemProperty.println( 2, "\uff24\uff28\uff23\uff30\u30b5\u30fc\u30d0\u30fc : [" + this.getDhcpServer() + "]" );
		V30SystemProperty.println( 2, "\u30ea\u30fc\u30b9\u6642\u9593\uff08\u79d2\u5358\u4f4d\u30ab\u30a6\u30f3\u30bf\uff09 : [" + this.getLeasedTime() + "]" );
		V30SystemProperty.println( 2, "\u30ea\u30fc\u30b9\u6b8b\u6642\u9593\uff08\u79d2\u5358\u4f4d\u30ab\u30a6\u30f3\u30bf\uff09 : [" + this.getLeasedRestTime() + "]" );
		V30SystemProperty.println( 2, "\u30db\u30b9\u30c8\u540d : [" + this.getHostName() + "]" );
		V30SystemProperty.println( 2, "\u30c9\u30e1\u30a4\u30f3\u540d : [" + this.getDomainName() + "]" );
	}

	
}
