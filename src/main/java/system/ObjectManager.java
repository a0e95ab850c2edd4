/*
 * Keeps one registered Operation per client thread id, taken from request parameter 4, and decides
 * for each HTTP request whether to re-enter that operation, swap in a stored one, create a new one
 * or refuse. Request looks entries up in mObj, and Register stores operations in mOs and refreshes
 * an entry's time. A background thread started by the constructor calls remove every 60 seconds to
 * drop entries older than the configured expire time. Once dispose clears the shared State flag,
 * Request, Register and remove return early and the background loop ends.
 */
package system;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import java.security.SecureRandom;
import java.util.Date;
import java.util.Vector;

import system.v30.V30SystemProperty;

public final class ObjectManager extends SystemProperty implements Runnable
{
	/**
	 * OpRegister entries, at most one per thread id; Register adds them and remove drops them.
	 */
	private Vector mObj;
	private int mSerial;
	private OperationStorage mOs;
	/**
	 * Source of the random thread and sub numbers handed out by getSerial.
	 */
	private final SecureRandom mRandom = new SecureRandom();

	private State mState;

	public ObjectManager() {
		mObj = new Vector();
		mSerial = 0;
		mOs = new OperationStorage(1);

		mState = new State(true);

		// Starts the sweeper thread immediately; its first sweep comes after 60 seconds.
		new java.lang.Thread(this).start();
	}

	@Override public void run()
	{
		while(true == mState.isValid())
		{
			try
			{
				Thread.sleep(60000L);

				V30SystemProperty.println(2, "ObjectManager Wakeup!!");
			}
			catch(InterruptedException e)
			{
				V30SystemProperty.println(2, "Error !! : " + e.toString());
			}

			// Also runs after an interrupted sleep, so an interrupt only makes the sweep come
			// early.
			remove();
		}
	}

	public boolean isValid()
	{
		return mState.isValid();
	}

	synchronized public void dispose()
	{
		// The sweeper thread notices this only when it next wakes, up to 60 seconds later.
		mState.setValid(false);

		mOs.refreshObject(true);
	}

	synchronized private void remove()
	{
		if(false == mState.isValid())
		{
			return ;

		}

		long now = new Date().getTime();
		long expire = V30SystemProperty.getExpireTime();

		for(int i = 0;i < mObj.size();i++)
		{
			// An entry expires once its time plus expire is at or before now. Its stored
			// operations are then removed from mOs by thread id as well.
			if(((OpRegister)mObj.elementAt(i)).mTime + expire <= now)
			{
				int threadId = ((OpRegister)mObj.elementAt(i)).mThreadId;

				V30SystemProperty.println(2, "Removed thread(" + threadId + ").");

				mObj.removeElementAt(i);

				V30SystemProperty.println(2, "ObjectManager STATUS : ***** Remove Storage Object. *****");

				mOs.removeObject(threadId);

				// 削除で詰められた次の要素を再チェックする
				i--;
			}
		}
	}

	public boolean Request(HttpdThread mThread, HttpRequestAnalyzer mA)
	{
		if(false == mState.isValid())
		{
			return false;

		}

		// Parameter 4 is the thread id, and parameter 14 is the sub number of the stored operation
		// the client asks for.
		int threadId = mA.getParam(4);
		int subNumber = mA.getParam(14);

		synchronized(mObj)
		{
			for(int index = 0;index < mObj.size();index++)
			{
				// 申請スレッドIDのオブジェクト再入可能
				OpRegister temp = (OpRegister)mObj.elementAt(index);

				if(temp.mThreadId == threadId)
				{
					// An operation that is still handling an earlier request refuses the new one.
					if(true == temp.mOpObject.isInProcess())
					{
						return false;
					}

					// 再入可能
					if(true == mA.getMethod().equals("get"))
					{
						V30SystemProperty.println(2, "ObjectManager STATUS : ***** No Storage Object. *****");

						temp.mOpObject.ReEntry(mThread, mA);
					}
					else
					{
						// A non-GET request may only continue the stored operation for this exact
						// thread id and sub number. That operation replaces the current one, which
						// is stopped first, and it gets a fresh random sub number before ReStart.
						if(false == mOs.isObject(threadId, subNumber))
						{
							V30SystemProperty.println(2, "ObjectManager STATUS : ***** Unknown. *****");

							// 継続できるオブジェクトが無い
							return false;
						}

						V30SystemProperty.println(2, "ObjectManager STATUS : ***** Get Storage Object. *****");

						Operation oo = mOs.getOperationObject(threadId, subNumber);

						if(null == oo)
						{
							// 獲得を試みたが失敗
							return false;

						}

						temp.mOpObject.Stop();

						temp.mOpObject = oo;

						int newSubNumber = getSerial();
						temp.mOpObject.setNewThreadSubNumber(newSubNumber);

						temp.mOpObject.ReStart(this, mThread, mA);
					}

					return true;

				}

			}
		}

		// ここまで到達したということは申請スレッドIDのオブジェクトが見つからなかった
		// リミットチェックして、以下の条件のとき新規登録許可
		// GET時のみ新規申請処理を行う

		int objectCounter;

		synchronized(mObj)
		{
			objectCounter = mObj.size();
		}

		// New entries are refused once the number of registered thread ids reaches the access
		// limit.
		if(V30SystemProperty.getAccessLimitCount() <= objectCounter) // アクセス制限カウント
		{
			// 新規登録不許可
			return false;

		}

		// Only a GET of "/" starts a new Operation, with a random thread id and sub number; this
		// method does not add it to mObj.
		if(true == mA.getMethod().equals("get"))
		{
			if(false == mA.getRequestUri().equals("/"))
			{
				// 新規登録不許可
				return false;

			}

			V30SystemProperty.println(2, "ObjectManager STATUS : ***** New Object. *****");

			new Operation(this, mThread, mA, getSerial(), getSerial());

			return true;
		}

		// 新規登録不許可
		return false;
	}

	private int getSerial()
	{
		// Returns any int, negative values included.
		return mRandom.nextInt();
	}

	synchronized public void Register(int id, int sid, Operation op)
	{
		if(false == mState.isValid())
		{
			return ;

		}

		V30SystemProperty.println(2, "ObjectManager STATUS : ***** New Storage Object. *****");

		// The operation is stored even when the id already has an entry; for an existing id, only
		// its time is refreshed, which postpones its expiry.
		mOs.setOperationObject(id, sid, op);

		for(int i = 0;i < mObj.size();i++)
		{
			// 既に登録されています
			OpRegister temp = (OpRegister)mObj.elementAt(i);

			if(temp.mThreadId == id)
			{
				temp.mTime = new Date().getTime();

				return ;
			}
		}

		OpRegister opr = new OpRegister(id, op);

		mObj.addElement(opr);
	}

	/**
	 * Validity flag with synchronized accessors, so a change made by dispose is seen by the
	 * sweeper thread and by request threads.
	 */
	class State
	{
		private boolean mValid;

		public State()
		{
			mValid = false;
		}

		public State(boolean init)
		{
			mValid = init;
		}

		synchronized public boolean isValid()
		{
			return mValid;
		}

		synchronized public void setValid(boolean set)
		{
			mValid = set;
		}
	}
}
