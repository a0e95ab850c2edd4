package system;

import http.HttpRequestAnalyzer;
import http.HyperlinkDownload;
import http.HttpdThread;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import page.v30.P0000V30;

import sit.v3.SystemInformationTable;

import system.v30.V30SystemProperty;

import util.com.ByteArray;
import util.nwg.NwgManager;

/**
 * The controller of one browser session. A serialized copy is stored after every page, so a POST
 * goes on from the state in which its page was shown. The work of a request runs on its own
 * thread, and every request ends in a response.
 */
public class Operation implements Serializable, Runnable
{
	private transient ObjectManager mOm;
	private transient HttpdThread mThread;
	private transient HttpRequestAnalyzer mRequest;
	private transient volatile boolean mInProcess;
	private transient boolean mPost;
	private transient boolean mStopped;
	private transient int[] mTransition;

	private NwgManager mNm;
	private int mThreadId;
	private int mSubNumber;
	private SystemInformationTable[] mSit = new SystemInformationTable[2];
	private PageRelationManager mPrm = new PageRelationManager();

	/**
	 * A new session from "GET /": builds the start page named by the request as the root page.
	 */
	public Operation(ObjectManager om, HttpdThread ht, HttpRequestAnalyzer ra, int threadId, int subNumber)
	{
		mThreadId = threadId;
		mSubNumber = subNumber;
		mNm = new NwgManager();
		int n = getPage(ra);
		if(0 <= n)
		{
			mPrm.setParam(n, null, newPit(n, n));
		}
		start(om, ht, ra, false);
	}

	/**
	 * True from the acceptance of a request until just before its response is handed over.
	 */
	public boolean isInProcess()
	{
		return mInProcess;
	}

	/**
	 * A GET for this session: shows page 0003 again without a POST.
	 */
	public void ReEntry(HttpdThread ht, HttpRequestAnalyzer ra)
	{
		start(mOm, ht, ra, false);
	}

	/**
	 * A POST on a stored copy: handles the posted page, then shows the next one.
	 */
	public void ReStart(ObjectManager om, HttpdThread ht, HttpRequestAnalyzer ra)
	{
		start(om, ht, ra, true);
	}

	/**
	 * This instance is replaced by a stored copy: it never answers nor registers again.
	 */
	public void Stop()
	{
		mStopped = true;
		mThread = null;
		mRequest = null;
	}

	/**
	 * The sub number the next page carries in its forms and is registered under.
	 */
	public void setNewThreadSubNumber(int sub)
	{
		mSubNumber = sub;
	}

	/** @return the thread id of the session */
	public int getThreadId()
	{
		return mThreadId;
	}

	/** @return the sub number of the page being built */
	public int getSubNumber()
	{
		return mSubNumber;
	}

	/**
	 * Records the move asked by the page's endPage (mode 0 same level, 1 child, 2 return).
	 */
	public void setTransition(boolean restore, int next, int mode)
	{
		mTransition = new int[] { restore ? 1 : 0, next, mode };
	}

	private void start(ObjectManager om, HttpdThread ht, HttpRequestAnalyzer ra, boolean post)
	{
		mOm = om;
		mThread = ht;
		mRequest = ra;
		mPost = post;
		mInProcess = true;
		new Thread(this).start();
	}

	/**
	 * The worker of one request.
	 */
	public void run()
	{
		byte[] out = null;
		int n = getPage(mRequest);
		if(0 > n && false == mPost)
		{
			out = "HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes();
		}
		else
		{
			try
			{
				out = mPost ? post(n) : mRequest.existence("0013") ? new HyperlinkDownload(mThread, mRequest, mNm).getResponse(mSit[1]) : build(n, top(n), pit(n));
			}
			catch(Throwable e)
			{
				V30SystemProperty.println(2, "Operation : " + e);
			}
			if(null == out)
			{
				try
				{
					out = build(9901, n, move(false, 9901, 1, top(n)));
				}
				catch(Throwable e)
				{
					V30SystemProperty.println(2, "Operation : " + e);
				}
			}
			if(null == out)
			{
				out = "HTTP/1.0 500 Internal Server Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes();
			}
			else if(false == mStopped && null != mOm)
			{
				mOm.Register(mThreadId, mSubNumber, this);
			}
		}
		HttpdThread ht = mThread;
		mInProcess = false;
		ht.wakeup(out);
		ht.wakeup();
	}

	/**
	 * The POST cycle: processPOST on page x, the move it asked for, buildHTML on the next page.
	 */
	private byte[] post(int x) throws Exception
	{
		PageInformationTable pit = pit(x);
		mTransition = null;
		int ret = create(x, x, pit).processPOST();
		setPit(x, pit);
		int[] t = mTransition;
		if(null == t || t[1] != ret)
		{
			t = new int[] { 0, (0 < ret) ? ret : x, 0 };
		}
		return build(t[1], x, move(1 == t[0], t[1], t[2], x));
	}

	/**
	 * Applies a move from page x to page n on the page stack; returns the table for page n.
	 * Restore discards the working table on a return (mode 2) and is ignored on the other modes.
	 */
	private PageInformationTable move(boolean restore, int n, int mode, int x) throws Exception
	{
		if(0 == mode && n != x)
		{
			if(mPrm.find(n) || false == mPrm.find(x))
			{
				mode = mPrm.find(n) ? 2 : 1;
			}
			else
			{
				PageRelationMgrFields f = mPrm.getParam(x);
				f.mPageNumber = n;
				f.mPIT = newPit(n, f.mPIT.getParentPageNumber());
				mPrm.setParam(x, f);
			}
		}
		if(1 == mode && false == mPrm.find(n))
		{
			mPrm.setParam(n, (SystemInformationTable)copy(mSit[1]), newPit(n, x));
		}
		else if(0 != mode)
		{
			if(mPrm.find(n))
			{
				int above = mPrm.getPageNumber(mPrm.getIndex(n) + 1);
				if(-1 != above)
				{
					if(restore && 2 == mode)
					{
						mSit[1] = mPrm.getParam(above).mSIT;
					}
					mPrm.removeParam(above);
				}
			}
			else
			{
				mPrm.removeParam(mPrm.getPageNumber(0));
				mPrm.setParam(n, (SystemInformationTable)copy(mSit[1]), newPit(n, n));
			}
		}
		return pit(n);
	}

	/**
	 * Builds page n (p = the page current when the request came) and wraps it as the response.
	 */
	private byte[] build(int n, int p, PageInformationTable pit) throws Exception
	{
		P0000V30 page = create(n, p, pit);
		page.buildHTML();
		setPit(n, pit);
		byte[] body = page.getResponse();
		if(null == body)
		{
			return null;
		}
		byte[] head = ("HTTP/1.0 200 OK\r\nContent-Type: text/html; charset=Shift_JIS\r\nContent-Length: "
				+ body.length + "\r\nConnection: close\r\n\r\n").getBytes("SJIS");
		return ByteArray.catByteArray(head, body);
	}

	/**
	 * Makes page.P#### of page n by reflection.
	 */
	private P0000V30 create(int n, int p, PageInformationTable pit) throws Exception
	{
		Class c = Class.forName("page.P" + String.format("%04d", n));
		return (P0000V30)c.getConstructor(Operation.class, HttpdThread.class, HttpRequestAnalyzer.class,
				NwgManager.class, int.class, int.class, PageInformationTable[].class,
				SystemInformationTable[].class, PageRelationManager.class).newInstance(this, mThread,
				mRequest, mNm, n, p, new PageInformationTable[] { pit }, mSit, mPrm);
	}

	/** @return the page number asked by the request (0003), -1 when there is none */
	private static int getPage(HttpRequestAnalyzer ra)
	{
		try
		{
			return ra.existence("0003") ? Integer.parseInt(ra.getParam("0003")) : -1;
		}
		catch(NumberFormatException e)
		{
			return -1;
		}
	}

	/** @return the top page of the stack, n when it is empty */
	private int top(int n)
	{
		int i = 0;
		while(-1 != mPrm.getPageNumber(i))
		{
			i++;
		}
		return (0 == i) ? n : mPrm.getPageNumber(i - 1);
	}

	/** @return the stored table of page n, or a fresh one whose parent is the top page */
	private PageInformationTable pit(int n)
	{
		PageRelationMgrFields f = mPrm.getParam(n);
		return (null != f) ? f.mPIT : newPit(n, top(n));
	}

	/** Stores the table of page n back into its stack entry (a page outside the stack keeps none). */
	private void setPit(int n, PageInformationTable pit)
	{
		int i = mPrm.getIndex(n);
		if(-1 != i)
		{
			((PageRelationMgrFields)mPrm.mVector.elementAt(i)).mPIT = pit;
		}
	}

	private static PageInformationTable newPit(int n, int parent)
	{
		PageInformationTable pit = new PageInformationTable();
		pit.setThisPageNumber(n);
		pit.setParentPageNumber(parent);
		return pit;
	}

	/** @return a deep copy through serialization (null for null) */
	private static Object copy(Object o) throws Exception
	{
		if(null == o)
		{
			return null;
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bos);
		oos.writeObject(o);
		oos.close();
		return new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray())).readObject();
	}
}
