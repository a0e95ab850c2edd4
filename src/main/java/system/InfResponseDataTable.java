/*
 * Byte buffers for a modem information response: a 260-byte response area, one-byte state and
 * negotiated-options values, and 4-byte DCE and DTE rate fields allocated in the constructor.
 */
package system;

/**
 * コネクトレスポンスデータ用モデムデータ格納テーブル.
 */
class InfResponseDataTable
	implements ModemDefine
{
	//***************************************************************
	//  フィールド
	//***************************************************************
	/** 内部使用レスポンス領域 */
	public byte ResponseCharactor[];
	public byte bResponseState;
	public byte bNegotiatedOptions;
	public byte NegotiatedDCERate[];
	public byte NegotiatedDTERate[];



	//***************************************************************
	//  コンストラクタ
	//***************************************************************
	public InfResponseDataTable()
	{
		ResponseCharactor = new byte[260];
		NegotiatedDCERate = new byte[4];
		NegotiatedDTERate = new byte[4];
	}
}
