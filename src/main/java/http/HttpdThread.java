/*
 * Serves one accepted connection on its own thread. run wraps the socket streams, parses the
 * request with HttpRequestAnalyzer and passes itself and the analyzer to ObjectManager.Request. If
 * that returns true, it blocks on its own monitor until mResult is non-null, then writes those
 * bytes and flushes. A producer must call wakeup(byte[]) and then wakeup() for the waiting thread
 * to resume. The socket is closed after every handled outcome.
 */
package http;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import system.ObjectManager;
import system.SystemProperty;
import system.v30.V30SystemProperty;

public final class HttpdThread extends SystemProperty
    implements java.lang.Runnable {

    private Socket                mClientSocket  = null;
    private HttpInputStream           mClientInputStream;
    private DataOutputStream          mClientOutputStream;
    private ObjectManager           mOm;

    private byte[]                 mResult;

    public HttpdThread(Socket socket, ObjectManager om) {
        mClientSocket  = socket;
        mOm = om;

        Thread r = new Thread(this);
        // NORM_PRIORITY is 5, so this thread runs at 4.
        r.setPriority(r.NORM_PRIORITY - 1); // slightly below normal priority
        r.start(); // call run().
    }

    /**
     * Only stores the result and does not notify. Being synchronized makes the value visible to
     * the wait loop, which still needs wakeup() to leave wait().
     */
    public synchronized void wakeup(byte[] result)
    {
        mResult = result;
    }
    
    public synchronized void wakeup()
    {
        notify();
    }
    
    public void run() {
        
        try {
            V30SystemProperty.println (2, "building iostreams...");

            mClientInputStream = new HttpInputStream (mClientSocket.getInputStream());
            mClientOutputStream = new DataOutputStream (mClientSocket.getOutputStream());

            if (null != mClientOutputStream && null != mClientInputStream) {
                try {

                    HttpRequestAnalyzer ra = new HttpRequestAnalyzer(mClientInputStream);

                    // When Request returns false, nothing is written and the connection is simply
                    // closed below.
                    if(true == mOm.Request(this, ra)) {
                        synchronized(this) {
                            // Rechecking mResult after each wake means a notify or interrupt that
                            // arrives before a result exists just waits again. The
                            // InterruptedException is swallowed.
                            while(null == mResult) {
                                try {
                                    wait();
                                } catch(InterruptedException ex) {}
                                    V30SystemProperty.println(2, "Wake up!!");
                            }
                        }

                        // The whole array is written; a zero-length result passes the null check
                        // and sends nothing.
                        mClientOutputStream.write(mResult, 0, mResult.length); 
                        mClientOutputStream.flush();                    
                    }                  

                } catch (OutOfMemoryError ex) {
                    V30SystemProperty.println (2, "Memory error occurred : " + ex );
                    // After an OutOfMemoryError, only a collection hint is made and the socket is
                    // still closed below.
                    System.gc();
                } catch (IOException | RuntimeException ex) {
                    V30SystemProperty.println (2, "I/O error occurred : " + ex );
                }
            } else {
                if (null == mClientOutputStream) {
                    V30SystemProperty.println (2, "mClientOutputStream null!");
                }
                if (null == mClientInputStream) {
                    V30SystemProperty.println (2, "mClientInputStream null!");
                }
            }

            V30SystemProperty.println (2, "closing mClientSocket...");
            try {
                mClientSocket.close();
            } catch (Exception ex) {
                V30SystemProperty.println (2, "mClientSocket.close() threw: " + ex);
            }
            mClientSocket = null;

            V30SystemProperty.println (2, "done with cleanup...");
        } catch (IOException ex) {
            V30SystemProperty.println (2, "HttpConnectionMgr run ioEx: " + ex);
            try {
                mClientSocket.close();
            } catch (Exception closeEx) {
                V30SystemProperty.println (2, "mClientSocket.close() threw: " + closeEx);
            }
            mClientSocket = null;
        }
    }    
}
