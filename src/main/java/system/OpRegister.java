/*
 * Records an Operation together with its thread id and its creation time in epoch milliseconds.
 */
package system;

import java.util.Date;

class OpRegister
{
	long mTime;			// 設定時刻
	int  mThreadId;		// スレッドID
	Operation mOpObject;	// 操作オブジェクト

	OpRegister( int threadId, Operation o )
	{
		mTime = new Date().getTime();
		mThreadId = threadId;
		mOpObject = o;
	}
}
