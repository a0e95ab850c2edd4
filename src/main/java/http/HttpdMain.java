/*
 * Runs an HTTP listener on its own thread, started from the constructor, so a caller only needs to
 * construct the object. A port of 0 becomes 80. run binds a ServerSocket and loops on accept. Each
 * connection from an address that isTrustIp accepts is handed to a new HttpdThread, and every
 * handler shares the one ObjectManager. The loop ends when mContinueListening is false or an
 * exception escapes, and the listen socket is then closed.
 */
package http;

import java.net.ServerSocket;
import java.net.Socket;

import system.ObjectManager;
import system.SystemProperty;
import system.v30.V30SystemProperty;

public final class HttpdMain extends SystemProperty
    implements java.lang.Runnable {
    public final static int HTTPD_DEFAULT_PORT = 80;

    protected int mPort;
    
    protected ServerSocket    mMainListenSocket = null;
    /**
     * This flag is checked only between accepts, so clearing it takes effect after the next accept
     * returns.
     */
    public    boolean         mContinueListening = true;
    protected ObjectManager   mOm;
   
    public HttpdMain(int port, ObjectManager om) {

        if (0 == port)
            port = HTTPD_DEFAULT_PORT;

        mPort     = port;

        mOm = om;
          
        // The thread starts last, after mPort and mOm are set, so run sees both values because
        // Thread.start orders those writes before it.
        Thread r = new Thread(this);
        r.start();

        V30SystemProperty.println (2, "done instantiating...");
    }

    public void run() {
        try {
            V30SystemProperty.println (2, "building mMainListenSocket...");
            // Binding throws if the port is in use or not permitted; the catch logs it and
            // returns.
            mMainListenSocket = new ServerSocket(mPort);
        } catch (Exception ex) {
            V30SystemProperty.println (2, "build mMainListenSocket threw: " + ex);
            return;
        }
        finally {
            // The finally also runs after the catch's return, so a failed bind prints this
            // termination banner and a successful one prints the ready banner.
            if(mMainListenSocket == null) {
                V30SystemProperty.println(1);
                V30SystemProperty.println(1, "Specified port(" + mPort + ") couldn't be used.");
                V30SystemProperty.println(1, "Program terminated.");
                V30SystemProperty.println(1);
                return;
            } else {
                V30SystemProperty.println(1, "Initialized on Port.." + mPort);
                V30SystemProperty.println(1);
                V30SystemProperty.println(1, "Ready now.....");
                V30SystemProperty.println(1);
            }
        }
        
        try {
            while (mContinueListening) {

                V30SystemProperty.println (2, "server accepting...");

                Socket clientSocket = null;
                clientSocket = mMainListenSocket.accept();

                if (null != clientSocket) {
                    if (true == V30SystemProperty.isTrustIp(clientSocket.getInetAddress())) {
                        // HttpdThread starts its own thread in its constructor, so ns is not used
                        // further.
                        HttpdThread ns = new HttpdThread (clientSocket, mOm);

                        clientSocket = null;
                    } else {
                        // connections from untrusted addresses are dropped
                        clientSocket.close();
                        clientSocket     = null;
                    }
                }
            }
        } catch (Exception ex) {
            V30SystemProperty.println (2, "main loop ex: " + ex);
        } finally {
            try {
                // Reached on both a normal loop exit and an exception, so the listening port is
                // released either way.
                mMainListenSocket.close();
            } catch (Exception ex) {
                V30SystemProperty.println (2, "close mMainListenSocket threw: " + ex);
            }
        }
    }
}
