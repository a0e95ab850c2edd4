/*
 * Stores Operation objects as scrambled files through ObjectStorage, and also keeps one latest
 * Operation in memory as serialized bytes.
 */
package system;

public class OperationStorage extends ObjectStorage
{
	/**
	 * Its tid and pid are 0 and never changed in this class, so isLatestOperationObject matches
	 * only 0, 0.
	 */
	private Storage mOperation = new Storage(0, 0, false, false, null);

	public OperationStorage( int aid )
	{
		// External and cipher are on, and refresh wipes the storage directory.
		super( aid, true, true, true );
	}

	public Operation getOperationObject(int tid, int pid)
	{
		return(Operation) super.getObject(tid, pid);
	}

	public void setOperationObject(int tid, int pid, Operation o)
	{
		super.setObject(tid, pid, o);
	}

	/**
	 * Returns null until setLatestOperationObject has stored bytes.
	 */
	public Operation getLatestOperationObject()
	{
		return (Operation) changeByteToObject( mOperation.buffer );
	}

	public void setLatestOperationObject( Operation o )
	{
		mOperation.buffer = changeObjectToByte( o );
	}

	public boolean isLatestOperationObject(int tid, int pid)
	{
		if ( mOperation.tid == tid && mOperation.pid == pid )
		{
			return ( true );
		}
		return ( false );
	}
}
