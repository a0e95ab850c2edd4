/*
 * Extends the password box with a user-name edit box addressed as edit number 3 (iUSER). Each
 * per-edit accessor first runs the base version and then, for number 3, replaces its result with
 * the user box's, so the base call still happens for that number. certify checks the password
 * first and the user name only after that passes.
 */
package system;

public final class UserPasswordBox extends PasswordBox
{
	public static final int iUSER_CHK_NON = 0;
	public static final int iUSER_CHK_ASCII = 1;

	public static final int iUSER = 3;

	protected EditBox mUser;

	public UserPasswordBox()
	{
		this( iUSER_CHK_NON );
	}

	public UserPasswordBox( String pass )
	{
		this( iUSER_CHK_NON, pass );
	}

	public UserPasswordBox( String pass, String repeatpass )
	{
		this( iUSER_CHK_NON, pass, repeatpass );
	}

	/**
	 * Check mode 1 gives the user box the "user_name" setting; 0 and any other value fall back to
	 * "unknown". This constructor runs the no-argument base constructor.
	 */
	public UserPasswordBox( int checkmode )
	{
		if ( iUSER_CHK_NON == checkmode )
			mUser = new EditBox( "unknown" );
		else if ( iUSER_CHK_ASCII == checkmode )
			mUser = new EditBox( "user_name" );
		else
			mUser = new EditBox( "unknown" );
	}

	public UserPasswordBox( int checkmode, String pass )
	{
		super( pass );
		if ( iUSER_CHK_NON == checkmode )
			mUser = new EditBox( "unknown" );
		else if ( iUSER_CHK_ASCII == checkmode )
			mUser = new EditBox( "user_name" );
		else
			mUser = new EditBox( "unknown" );
	}

	public UserPasswordBox( int checkmode, String pass, String repeatpass )
	{
		super( pass, repeatpass );
		if ( iUSER_CHK_NON == checkmode )
			mUser = new EditBox( "unknown" );
		else if ( iUSER_CHK_ASCII == checkmode )
			mUser = new EditBox( "user_name" );
		else
			mUser = new EditBox( "unknown" );
	}

	public boolean setEditData( int editno, String data )
	{
		boolean result = super.setEditData( editno, data );
		if ( iUSER == editno )
			result = mUser.setEditData( data );

		return result;
	}

	public String getEditData( int editno )
	{
		String data = super.getEditData( editno );
		if ( iUSER == editno )
			data = mUser.getEditData();

		return data;
	}

	public boolean setMaxLength( int editno, int length )
	{
		boolean result = super.setMaxLength( editno, length );

		if ( iUSER == editno )
			result = mUser.setMaxLength( length );

		return result;
	}

	public int getMaxLength( int editno )
	{
		int result = super.getMaxLength( editno );

		if ( iUSER == editno )
			result = mUser.getMaxLength();

		return result;
	}

	public String getHtmlTag( int editno, String base )
	{
		String str = super.getHtmlTag( editno, base );

		if ( iUSER == editno )
			str = mUser.getHtmlTag( base );

		return str;
	}

	public int getLastError( int editno )
	{
		int result = super.getLastError( editno );

		if ( iUSER == editno )
			result = mUser.getLastError();

		return result;
	}

	public int getErrorType()
	{
		return mErrorType;
	}

	public boolean certify( boolean user, boolean pass )
	{
		// Stops at the first failing stage: if the password check fails, the user box is not
		// certified and mErrorType is not touched here.
		boolean flag = super.certify( pass );
		if ( true == flag )
		{
			flag = mUser.certify( user );
			if ( true == flag )
			{
				// a password without a user name is rejected
				if ( ( true == mUser.getEditData().equals( "" ) ) && ( false == super.getEditData( 2 ).equals( "" ) ) )
				{
					// Error 4 goes on the user box, so getLastError(3) reports it after this
					// rejection, and mErrorType becomes iUSER below.
					mUser.setError( 4 );
					flag = false;
				}
			}

			if ( false == flag )
				mErrorType = iUSER;
		}

		return flag;
	}

	public boolean setName( int editno, int ref )
	{
		boolean result = super.setName( editno, ref );

		if ( iUSER == editno )
			result = mUser.setName( ref );

		return result;
	}

	public boolean valid()
	{
		boolean result = super.valid();

		// True when the user box is valid, even if the base is not; otherwise the base result.
		if ( mUser.valid() )
			return true;

		return result;
	}

	public boolean find( int editno )
	{
		boolean result = super.find( editno );

		// Passes editno itself to the user box, unlike the two-argument find, so either side can
		// claim the number.
		if ( mUser.find( editno ) )
			return true;

		return result;
	}

	public boolean find( int editno, int data )
	{
		boolean result = super.find( editno, data );

		if ( iUSER == editno )
			result = mUser.find( data );

		return result;
	}

	public Object clone() throws CloneNotSupportedException
	{
		UserPasswordBox cln = ( UserPasswordBox ) super.clone();
		// Gives the copy its own user box, so edits on the clone do not reach the original's user
		// field.
		cln.mUser = ( EditBox ) this.mUser.clone();
		return cln;
	}
}
