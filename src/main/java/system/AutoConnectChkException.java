/*
 * Exception for checks on auto-connect entries. It adds only two constructors, with or without an
 * int id, that pass straight to V31AutoConnectChkException.
 */
package system;

import system.v31.V31AutoConnectChkException;

/**
 * MDM側に登録する時の検証時に使用される例外処理クラス
 */
public class AutoConnectChkException
	extends V31AutoConnectChkException
{
	public AutoConnectChkException()
	{
		super();
	}

	public AutoConnectChkException( int id )
	{
		super( id );
	}
}
