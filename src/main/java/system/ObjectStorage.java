/*
 * Keeps serializable objects keyed by a tid and pid pair, either as serialized bytes in memory or,
 * when external is set, as one file per entry in a storage directory, optionally XOR-scrambled
 * with a table and key made at random for each instance. setObject serializes through
 * changeObjectToByte and hands the bytes to setByteData, which writes the file or keeps the bytes
 * and records a Storage entry in a StorageVector. getObject reverses this through getByteData and
 * changeByteToObject. Each entry remembers the cipher and external flags in force when it was
 * written, and reads follow those flags rather than the current settings. The constructor builds
 * the key material before anything is written and, unless refresh is false, empties the storage
 * directory first.
 */
package system;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import system.v30.V30SystemProperty;

public class ObjectStorage extends SystemProperty
{
	/**
	 * Defaults copied into the instance fields by the constructor; a file name is header, aid,
	 * separator, tid, separator, pid.
	 */
	static private final String DefaultDirectory = "storagetemporary";
	static private final String DefaultFilenameHeader = "storage";
	static private final String DefaultFilenameSeparator = "_";
	
	/**
	 * Written into every file name, and used by removeAllFiles to tell this instance's files from
	 * others in the shared directory when it does not remove all.
	 */
	private int mAid = 0;
	/**
	 * These two settings apply to later writes only; stored entries keep the flags captured in
	 * their Storage record.
	 */
	private boolean mExternal = false;
	private boolean mCipher = false;

	private StorageVector mStorage = null;

	private String mDirectory = null;
	private String mFilenameHeader = null;
	private String mFilenameSeparator = null;

	public ObjectStorage(int aid)
	{
		this(aid, false, false, true);
	}

	public ObjectStorage(int aid, boolean external, boolean cipher)
	{
		this(aid, external, cipher, true);
	}

	public ObjectStorage(int aid, boolean external, boolean cipher, boolean refresh)
	{
		mAid = aid;
		mExternal = external;
		mCipher = cipher;

		mStorage = new StorageVector();

		// The table and key are random and held only in this instance, so files it scrambles can
		// be read back only through the same instance.
		mEncryptionTable = makeEncryptionTable();
		mKeyCode = makeKeyCode();

		mDirectory = DefaultDirectory;
		mFilenameHeader = DefaultFilenameHeader;
		mFilenameSeparator = DefaultFilenameSeparator;

		// Refresh runs before makeDirectory because refreshObject(true) deletes the directory
		// itself; the reverse order would leave an external store without its directory.
		if (refresh)
		{
			refreshObject(true);
		}

		if (isExternal())
		{
			makeDirectory();
		}
	}

	public void setCipher(boolean cipher)
	{
		mCipher = cipher;
	}

	public boolean getCipher()
	{
		return mCipher;
	}

	public boolean isCipher()
	{
		return( mCipher);
	}

	public void setExternal(boolean external)
	{
		mExternal = external;
	}

	public boolean getExternal()
	{
		return mExternal;
	}

	public boolean isExternal()
	{
		return (mExternal);
	}

	/**
	 * Stores o under tid and pid using Java serialization; o must be Serializable, otherwise
	 * changeObjectToByte logs the IOException and returns null.
	 */
	public void setObject(int tid, int pid, Object o)
	{
		setByteData(tid, pid, changeObjectToByte(o));
	}

	/**
	 * Returns the complete serialized form, or null after logging when writing fails; the flush
	 * before toByteArray pushes out bytes still buffered in the object stream.
	 */
	protected byte[] changeObjectToByte(Object o)
	{
		ByteArrayOutputStream baos;
		ObjectOutputStream oos;

		baos = null;
		oos = null;

		try
		{
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			oos.writeObject(o);
			oos.flush();
			
			byte[] buffer = baos.toByteArray();

			if ( null != oos )
			{ 
				oos.close();
				oos = null;
			}

			if ( null != baos )
			{
				baos.close();
				baos = null;
			}

			return buffer;
		}
		catch (IOException ioe)
		{
			V30SystemProperty.println(2, ( ioe.getClass() + ":" + ioe.getMessage() ) );
		}
		return null;
	}

	/**
	 * Returns null both when no entry matches and when its bytes are missing or cannot be
	 * deserialized, so null does not tell these cases apart.
	 */
	public Object getObject(int tid, int pid)
	{
		if (-1 == mStorage.indexOf(tid, pid))
		{
			return(null);
		}
		return(changeByteToObject(getByteData(mStorage.elementAt(mStorage.indexOf(tid, pid)))));
	}

	protected Object changeByteToObject(byte[] buffer)
	{
		ByteArrayInputStream bais = null;
		ObjectInputStream ois = null;
		Object obj = null;

		// A null buffer makes the ByteArrayInputStream constructor throw NullPointerException,
		// which is caught below so the method returns null.
		try
		{
			bais = new ByteArrayInputStream(buffer);
			ois = new ObjectInputStream(bais);
			obj = ois.readObject();
			ois.close();
			bais.close();

			return obj;
		}
		catch (IOException ioe)
		{
			V30SystemProperty.println(2, ioe.getClass());
		}
		catch (ClassNotFoundException cnfe)
		{
			V30SystemProperty.println(2, cnfe.getClass());
		}
		catch (NullPointerException npe)
		{
			V30SystemProperty.println(2, npe.getClass());
		}
		return null;
	}

	public boolean isObject(int tid, int pid)
	{
		if (-1 != mStorage.indexOf(tid, pid))
		{
			return( true);
		}
		return( false);
	}

	public void removeObject(int tid, int pid)
	{
		if(-1 == mStorage.indexOf(tid, pid))
		{
			return;
		}
		removeObjectLow(mStorage.indexOf(tid, pid));
	}

	/**
	 * Removes every entry with this tid, whatever its pid.
	 */
	public void removeObject(int tid)
	{
		if(0 == mStorage.countOf(tid))
		{
			return;
		}

		int [] indexes = mStorage.indexOf(tid);
		// Walking from the highest index down keeps the remaining indexes valid, since each
		// removal shifts only later elements; for matches at 1 and 4, removing 4 first leaves 1
		// where it was.
		for(int i = indexes.length - 1; 0 <= i; i--)
		{
			removeObjectLow(indexes[i]);
		}
	}

	/**
	 * Deletes the backing file of an external entry before dropping the entry, so the file does
	 * not outlive its index entry.
	 */
	private void removeObjectLow(int index)
	{
		Storage target = mStorage.elementAt(index);
		if(target.external)
		{
			File file = makeFile(target.tid, target.pid);
			if(file.exists())
			{
				file.delete();
			}
		}
		mStorage.removeElementAt(index);
	}

	/**
	 * Follows the entry's own flags: external entries are read from their file and unscrambled if
	 * written with cipher on, while in-memory entries return their stored array itself, not a
	 * copy. A missing or empty file yields null.
	 */
	protected byte[] getByteData(Storage target)
	{
		byte[] buffer = null, buffer2 = null;
		FileInputStream in = null;

		try
		{
			if (target.external)
			{
				File file = makeFile(target.tid, target.pid);
				if ((!file.exists()) || (0 == file.length()))
				{
					return( null);
				}
				in = new FileInputStream(file);
				buffer = new byte[(int) file.length()];
				in.read(buffer);
				in.close();

				if (target.cipher)
				{
					buffer2 = getDecodeData(buffer);
				}
				else
				{
					buffer2 = buffer;
				}
			}
			else
			{
				buffer2 = target.buffer;
			}
			return buffer2;
		}
		catch (FileNotFoundException fnfe)
		{
			V30SystemProperty.println(2, fnfe.getClass());
		}
		catch (IOException ioe)
		{
			V30SystemProperty.println(2, ioe.getClass());
		}
		return null;
	}

	/**
	 * With external set, writes the bytes to the entry's file, scrambled when cipher is set, and
	 * records an entry with a null buffer; otherwise the entry holds a copy of the bytes with
	 * cipher false.
	 */
	protected void setByteData(int tid, int pid, byte[] buffer)
	{
		Storage target;
		FileOutputStream out = null;
		File file = null;

		if (isExternal())
		{
			try
			{
				file = makeFile(tid, pid);
				out = new FileOutputStream(file);

				byte[] buffer2;
				if (isCipher())
				{
					buffer2 = getEncodeData(buffer);
				}
				else
				{
					buffer2 = buffer;
				}

				out.write(buffer2);
				out.close();

				target = new Storage(tid, pid, getCipher(), getExternal(), null);
			}
			catch (Exception ignore)
			{
				if (null != out)
				{
					try
					{
						out.close();
					}
					catch (IOException ioe)
					{
					}
					file.delete();
				}
				target = new Storage(tid, pid, false, false, buffer);
			}
		}
		else
		{
			target = new Storage(tid, pid, false, getExternal(), buffer);
		}
		mStorage.addElement(target);
	}

	/**
	 * For aid 3, tid 10 and pid 2 with the defaults this is storagetemporary, File.separator, then
	 * storage3_10_2.
	 */
	protected File makeFile(int tid, int pid)
	{
		return new File(getDirectory(true) + getFilenameHeader() + String.valueOf(getAid()) + getFilenameSeparator() + String.valueOf(tid) + getFilenameSeparator() + String.valueOf(pid));
	}

	/**
	 * Both modes clear the in-memory index; allRemove true deletes every file and the directory,
	 * false deletes only files whose aid matches this instance.
	 */
	protected void refreshObject(boolean allRemove)
	{
		mStorage.removeAllElements();
		removeAllFiles(allRemove);
	}

	private int getAid()
	{
		return mAid;
	}

	private void makeDirectory()
	{
		File file = new File(getDirectory(false));
		if (!file.exists())
		{
			file.mkdir();
		}
	}

	private void removeAllFiles(boolean allRemove)
	{
		File dir = new File(getDirectory(false));
		if (dir.exists())
		{
			if (dir.isDirectory())
			{
				String[] files = dir.list();
				for (int i = 0; i < files.length; i++)
				{
					boolean delete = true;
					File file = new File(dir, files[i]);
					if (!allRemove)
					{
						// For a name such as storage3_10_2 the first token is storage3, and
						// cutting off the header's length leaves 3, which is parsed and compared
						// with this instance's aid.
						StringTokenizer st = new StringTokenizer(file.getName(), getFilenameSeparator());
						if ( st.countTokens() > 0)
						{
							String aid = st.nextToken().substring(getFilenameHeader().length());
							if (getAid() != Integer.parseInt(aid))
							{
								delete = false;
							}
						}
					}
					if (delete)
					{
						file.delete();
					}
				}
			}
			if (allRemove)
			{
				dir.delete();
			}
		}
	}

	/**
	 * world true appends File.separator so a file name can be joined directly; an empty directory
	 * gives an empty prefix, placing files relative to the current directory.
	 */
	private String getDirectory(boolean world)
	{
		if (mDirectory.equals(""))
		{
			return mDirectory;
		}

		if (world)
		{
			return (mDirectory + File.separator);
		}
		return mDirectory;
	}

	private String getFilenameHeader()
	{
		return mFilenameHeader;
	}

	private String getFilenameSeparator()
	{
		return mFilenameSeparator;
	}

	/**
	 * Decoding and encoding call the same routine: XORing with the same key stream twice restores
	 * the original bytes.
	 */
	protected byte[] getDecodeData(byte[] buffer)
	{
		byte[] encode = EncodeRandomXorEncryption(getKeyCode(), getEncryptionTable(), buffer);
		return( encode);
	}

	protected byte[] getEncodeData(byte[] buffer)
	{
		byte[] encode = EncodeRandomXorEncryption(getKeyCode(), getEncryptionTable(), buffer);
		return( encode);
	}

	private short getKeyCode()
	{
		return mKeyCode;
	}

	/**
	 * Gives 0 to 65534 before the cast to short; EncodeRandomXorEncryption masks it back to 16
	 * unsigned bits.
	 */
	private short makeKeyCode()
	{
		return (short) (65535 * Math.random());
	}

	/**
	 * The table holds 512 bytes; the derived masks select key bits: 511 the low nine bits for the
	 * start offset, 3072 bits 10 and 11 for the step count, and NEXT_TABLE_OFFSET, which is -4096
	 * as a short, sign-extends to mask the top four bits.
	 */
	static private final short shMAX_ENCRYPTION_TABLE_COUNT = (short) 512;
	static private final short shENCRYPTION_KEY_FIRST_TABLE_OFFSET = (short) (shMAX_ENCRYPTION_TABLE_COUNT - 1);
	static private final short shENCRYPTION_KEY_RESERVED = shMAX_ENCRYPTION_TABLE_COUNT;
	static private final short shENCRYPTION_KEY_XOR_COUNT = (short) (shMAX_ENCRYPTION_TABLE_COUNT * 6);
	static private final short shENCRYPTION_KEY_NEXT_TABLE_OFFSET = (short) (0x10000 - (shENCRYPTION_KEY_XOR_COUNT / 3 * 4));

	private short mKeyCode = 0;
	private byte[] mEncryptionTable = null;

	private byte[] getEncryptionTable()
	{
		return mEncryptionTable;
	}

	/**
	 * Each entry is 0 to 254 before the cast, since Math.random() is below 1.
	 */
	private byte[] makeEncryptionTable()
	{
		byte[] buffer = new byte[shMAX_ENCRYPTION_TABLE_COUNT];

		for (int i = 0; i < shMAX_ENCRYPTION_TABLE_COUNT; i++)
		{
			buffer[i] = (byte) (255 * Math.random());
		}
		return buffer;
	}

	/**
	 * Produces output of the same length by XORing each input pair with step table pairs, moving
	 * count entries between them and wrapping at 512; start then moves on by 2 for the next input
	 * pair. For key 0x1C05, start is 5, step is 3+1=4 and count is 1+1=2, so the first pair meets
	 * the table pairs at 5, 7, 9 and 11 and the second those at 7, 9, 11 and 13. An empty input
	 * gives an empty array.
	 */
	private byte[] EncodeRandomXorEncryption(short shKeyCode, byte[] encryptionTable, byte[] buffer)
	{

		byte [] mark = new byte [ 2];
		byte [] xor = new byte [ 2];
		byte [] boundary = new byte [ 2];
		byte [] encrypt = new byte [ buffer.length];
		byte   bEncrypt;
		int i ;
		long counter = 0, counter2 = 0, base = 0;
		
		i = 0x0000;
		
		int en;

		en = shKeyCode;
		en &= 0x0000ffff;
		// Ranges: start 0 to 511, step 1 to 4, count 1 to 16.
		short start = (short) (en & shENCRYPTION_KEY_FIRST_TABLE_OFFSET);
		en &= 0x0000ffff;
		short step = (short) (((en & shENCRYPTION_KEY_XOR_COUNT) >> 10) + 1);
		en &= 0x0000ffff;
		short count = (short) (((en & shENCRYPTION_KEY_NEXT_TABLE_OFFSET) >> 12) + 1);

		// the pair starting at the last table entry wraps around to the first entry
		boundary [ 0 ] = encryptionTable [ shENCRYPTION_KEY_FIRST_TABLE_OFFSET ];
		boundary [ 1 ] = encryptionTable [ 0 ];

		short offset = start;
		counter = 0;
		base = 0;
		for (counter2 = 0; counter2 < (buffer.length / 2); counter2++)
		{
			xor [ 0 ] = buffer [ (int) (0 + counter * 2 + base + 0) ];
			xor [ 1 ] = buffer [ (int) (0 + counter * 2 + base + 1) ];
			offset = start;

			for (i = 0; i < step; i++)
			{
				if ( shENCRYPTION_KEY_FIRST_TABLE_OFFSET == offset)
				{
					mark [ 0 ] = boundary [ 0 ];
					mark [ 1 ] = boundary [ 1 ];
				}
				else
				{
					mark [ 0 ] = encryptionTable [ offset + 0 ];
					mark [ 1 ] = encryptionTable [ offset + 1 ];
				}

				xor [ 0 ] ^= mark [ 0 ];
				xor [ 1 ] ^= mark [ 1 ];
				offset += count;
				if ( shENCRYPTION_KEY_RESERVED <= offset)
				{
					offset = (short) (offset - shENCRYPTION_KEY_RESERVED);
				}
			}
			encrypt [ (int) (0 + counter * 2 + base + 0) ] = xor [ 0 ];
			encrypt [ (int) (0 + counter * 2 + base + 1) ] = xor [ 1 ];
			start += 2;
			if ( shENCRYPTION_KEY_RESERVED <= start)
			{
				start = (short) (start - shENCRYPTION_KEY_RESERVED);
			}
			counter++;
		}
		// A trailing odd byte is XORed with single table bytes along the same walk from the
		// current start.
		if (0 != (buffer.length % 2))
		{
			bEncrypt = buffer [ buffer.length - 1];
			offset = start;
			for ( i = 0 ; i < step ; i ++ )
			{
				bEncrypt ^= encryptionTable [ offset + 0 ];
				offset += count;
				if ( shENCRYPTION_KEY_RESERVED <= offset)
				{
					offset = (short) (offset - shENCRYPTION_KEY_RESERVED);
				}
			}
			// Here counter equals buffer.length / 2 and base is 0, so this writes the last index.
			encrypt [ (int) (0 + counter * 2 + base + 0) ] = bEncrypt;
		}
		return encrypt;
	}

	/**
	 * One index entry: an external entry keeps its data in the file named by tid and pid and has a
	 * null buffer, while an in-memory entry owns a private copy of the bytes made by the
	 * constructor.
	 */
	class Storage
	{
		int tid;
		int pid;
		boolean cipher;
		boolean external;
		byte[] buffer;

		public Storage()
		{
			this(0, 0, false, false, null);
		}

		public Storage(int tid, int pid, boolean cipher, boolean external, byte[] buffer)
		{
			this.tid = tid;
			this.pid = pid;
			this.cipher = cipher;
			this.external = external;
			if (null != buffer)
			{
				this.buffer = new byte[buffer.length];
				System.arraycopy(buffer, 0, this.buffer, 0, buffer.length);
			}
			else
			{
				this.buffer = null;
			}
		}
	}

	/**
	 * Insertion-ordered entries searched linearly, with tid and pid together as the key.
	 */
	class StorageVector
	{
		private Vector list = new Vector();

		public StorageVector()
		{
		}

		/**
		 * An entry whose tid and pid already occur is not added, so the first entry for a key
		 * stays in the list.
		 */
		public void addElement(Storage element)
		{
			try
			{
				if (!exists(element))
				{
					list.addElement(element);
				}
			}
			catch (Exception ignore)
			{
			}
		}

		public Storage elementAt(int index)
		{
			return (Storage) list.elementAt(index);
		}

		public void removeElementAt(int index)
		{
			list.removeElementAt(index);
		}

		public void removeAllElements()
		{
			list.removeAllElements();
		}

		public int countOf(int tid)
		{
			Storage target;
			int i = 0;
			for (Enumeration en = list.elements(); en.hasMoreElements();)
			{
				target = (Storage) en.nextElement();
				if (target.tid == tid)
				{
					i++;
				}
			}
			return i;
		}

		public int indexOf(int tid, int pid)
		{
			Storage target;
			int i = 0;
			for (Enumeration en = list.elements(); en.hasMoreElements();)
			{
				target = (Storage) en.nextElement();
				if ((target.tid == tid) && (target.pid == pid))
				{
					return i;
				}
				i++;
			}
			return -1;
		}

		/**
		 * Positions of all entries with this tid in ascending order, which removeObject(int)
		 * relies on when it walks them backwards.
		 */
		public int[] indexOf(int tid)
		{
			Vector v = new Vector();
			Storage target;
			int i = 0;

			for (Enumeration en = list.elements(); en.hasMoreElements();)
			{
				target = (Storage) en.nextElement();
				if (target.tid == tid)
				{
					v.addElement(new Integer(i));
				}
				i++;
			}

			int[] indexes = new int[v.size()];
			i = 0;
			for (Enumeration en = v.elements(); en.hasMoreElements(); i++)
			{
				indexes[i] = ((Integer) en.nextElement()).intValue();
			}
			return indexes;
		}

		public int indexOf(Storage element)
		{
			Storage target;
			int i = 0;
			for (Enumeration en = list.elements(); en.hasMoreElements();)
			{
				target = (Storage) en.nextElement();
				if ((target.tid == element.tid) && (target.pid == element.pid))
				{
					return i;
				}
				i++;
			}
			return -1;
		}

		public boolean exists(Storage element)
		{
			if (-1 != indexOf(element))
			{
				return( true);
			}
			return( false);
		}
	}
}
