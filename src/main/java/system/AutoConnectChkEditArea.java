/*
 * Holds one entry's editable auto-connect settings: send and receive idle timeouts, an
 * idle-disconnect start/end time window, and kind codes. getFields and setFields move these to and
 * from a flat String array. Both use eleven consecutive slots starting at m_Index, so a caller
 * sets the offset with setFieldIndex and sizes the array with getFieldCount before packing several
 * areas into one array. Minute and hour values live in EditBox objects built with bounds; seconds
 * and kind bytes are plain fields converted through StringEx.
 */
package system;

import util.com.StringEx;

/**
 * 自動接続エントリ時の編集領域クラス.
 * 入力フィールドの検証を行うクラス.
 */

public final class AutoConnectChkEditArea
{
	/** インデックス操作基準 */
	public int m_Index;

	/** 無通信タイで切断を行うタイムアウト時間(分) */
	public EditBox mNonActiveTimeOut_SendMin;

	/** 無通信タイで切断を行うタイムアウト時間(秒) */
	public int mNonActiveTimeOut_SendSec;

 	/** 無通信タイで切断を行うタイムアウト時間(分) */
	public EditBox mNonActiveTimeOut_RecvMin;

	/** 無通信タイで切断を行うタイムアウト時間(秒) */
	public int mNonActiveTimeOut_RecvSec;

	/** 非アクティブ切断要因 */
	public byte mNonActiveKind;

 	/** 無通信タイで切断を行う 時刻(時) 開始時刻 */
	public EditBox mNonDisconnect_StartTimeHour;

	/** 無通信タイで切断を行う 時刻(分) 開始時刻 */
	public EditBox mNonDisconnect_StartTimeMin;

 	/** 無通信タイで切断を行う 時刻(時) 終了時刻 */
	public EditBox mNonDisconnect_EndTimeHour;

	/** 無通信タイで切断を行う 時刻(分) 終了時刻 */
	public EditBox mNonDisconnect_EndTimeMin;

	/** 無通信タイで切断を行うかどうかの区分 */
	public byte mNonDisconnectKind;

	/** ネットワーク接続単位(常時接続/サービス/デマンド）*/
	public byte mEntryKind;

	/**
	 * Must equal the number of slots used, offsets 0 through 10. Adding a field means updating
	 * getFields, setFields and this count together.
	 */
	public final int iFIELDS_COUNT = 11;



	/**
	 * コンストラクタ
	 */
	public AutoConnectChkEditArea()
	{
		m_Index = 0;

		// Both timeout minute boxes accept unsigned values from 0 to 600.
		mNonActiveTimeOut_SendMin = new EditBox( "u_int", 0L, 600L );

		mNonActiveTimeOut_RecvMin = new EditBox( "u_int", 0L, 600L );

		// The window hours are bounded 0 to 23 and the minutes 0 to 59.
		mNonDisconnect_StartTimeHour = new EditBox( "u_int", 0L, 23L );

		mNonDisconnect_StartTimeMin = new EditBox( "u_int", 0L, 59L );

		mNonDisconnect_EndTimeHour = new EditBox( "u_int", 0L, 23L );

		mNonDisconnect_EndTimeMin = new EditBox( "u_int", 0L, 59L );
	}

	/**
	 * インデックス操作基準の設定
	 */
	public void setFieldIndex( int index )
	{
		m_Index = index;
	}

	/**
	 * インデックス操作基準の取得
	 *
	 * @return インデックス操作基準
	 */
	public int getFieldIndex()
	{
		return m_Index;
	}

	/**
	 * フィールドの数のgetter
	 */
	public int getFieldCount()
	{
		return iFIELDS_COUNT;
	}

	/**
	 * インデックスから各フィールドの値を取り出す.
	 *
	 *     m_Index ～ m_Index + 10 の要素を使用する。
	 *
	 * @param data 各フィールドの配列領域
	 *
	 * @return 各フィールドの配列領域
	 */
	public String[] getFields( String[] data )
	{
		// A null array is returned as is, with nothing written. Otherwise the array needs at least
		// m_Index + 11 elements; for example, m_Index 22 needs length 33, or an
		// ArrayIndexOutOfBoundsException is thrown.
		if(( null == data ) )
		{
			return data;
		}

		// The slot order here must match setFields, which reads the same offsets back into the
		// same fields.
		data[m_Index + 0] = mNonActiveTimeOut_SendMin.getEditData();
		data[m_Index + 1] = StringEx.valueOf(mNonActiveTimeOut_SendSec);
		data[m_Index + 2] = mNonActiveTimeOut_RecvMin.getEditData();
		data[m_Index + 3] = StringEx.valueOf(mNonActiveTimeOut_RecvSec);
		data[m_Index + 4] = StringEx.valueOf(mNonActiveKind);
		data[m_Index + 5] = mNonDisconnect_StartTimeHour.getEditData();
		data[m_Index + 6] = mNonDisconnect_StartTimeMin.getEditData();
		data[m_Index + 7] = mNonDisconnect_EndTimeHour.getEditData();
		data[m_Index + 8] = mNonDisconnect_EndTimeMin.getEditData();
		data[m_Index + 9] = StringEx.valueOf(mNonDisconnectKind);
		data[m_Index +10] = StringEx.valueOf(mEntryKind);

		return data;
	}

	/**
	 * インデックスから各フィールドの値を設定する.
	 *
	 *     m_Index ～ m_Index + 10 の要素を使用する。
	 *
	 * @param data 各フィールドの配列領域
	 */
	public void setFields( String[] data )
	{
		// A null array leaves every field unchanged. A non-null array shorter than m_Index + 11
		// throws partway through, after the earlier slots are already applied.
		if(( null == data ) )
		{
			return;
		}

		mNonActiveTimeOut_SendMin.setEditData( data[m_Index + 0] );
		// The seconds and the kind bytes are parsed by StringEx; the minute and time slots go into
		// their EditBox objects as text.
		mNonActiveTimeOut_SendSec = StringEx.toInteger( data[m_Index + 1] );
		mNonActiveTimeOut_RecvMin.setEditData( data[m_Index + 2] );
		mNonActiveTimeOut_RecvSec = StringEx.toInteger( data[m_Index + 3] );
		mNonActiveKind = StringEx.toByte( data[m_Index + 4] );
		mNonDisconnect_StartTimeHour.setEditData( data[m_Index + 5] );
		mNonDisconnect_StartTimeMin.setEditData( data[m_Index + 6] );
		mNonDisconnect_EndTimeHour.setEditData( data[m_Index + 7] );
		mNonDisconnect_EndTimeMin.setEditData( data[m_Index + 8] );
		mNonDisconnectKind = StringEx.toByte( data[m_Index + 9] );
		mEntryKind = StringEx.toByte( data[m_Index +10] );
	}
}
