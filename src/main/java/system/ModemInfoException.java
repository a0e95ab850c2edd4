/*
 * Exception used across the modem-info code; its one constructor passes an int id to
 * V31ModemInfoException.
 */
package system;

import system.v31.V31ModemInfoException;

/**
 * モデムインフォクラス全体で使用されるExceptionクラス.
 */
public final class ModemInfoException
	extends V31ModemInfoException
{
	public ModemInfoException( int id )
	{
		super( id );
	}
}
