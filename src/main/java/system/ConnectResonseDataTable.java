/*
 * Fixed-size buffers for parsing a modem's connect response: a 260-byte character area, a one-byte
 * carrier or error status, and a 4-byte DCE rate, all allocated in the constructor.
 */
package system;

/**
 * モデムからのレスポンスデータをパースするためのテーブル.
 */
class ConnectResonseDataTable
	implements ModemDefine
{
	//***************************************************************
	//  フィールド
	//***************************************************************
	/** キャラクタ (CHAR型) */
	public byte ResponseCharactor[];

	/** キャリア又はエラーステイタスコード (BYTE型)*/
	public byte bResponseState;

	/** DCE Rate (DWORD型) */
	public byte NegotiatedDCERate[];



	//***************************************************************
	//  コンストラクタ
	//***************************************************************
	public ConnectResonseDataTable()
	{
		ResponseCharactor = new byte[260];
		NegotiatedDCERate = new byte[4];
	}
}
