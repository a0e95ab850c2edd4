package tftp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * TFTP reader for one or many peers on one socket: a read request may go to a broadcast address,
 * and every peer that answers gets its own TftpProcesser. The Java system properties
 * nwg.tftp.target and nwg.tftp.port, when set, replace the target address and the port 69 of
 * every request.
 */
public class TftpBCClient {
    /** wait for an answer (ms) and number of resends, as in TftpProcesser */
    static final int TIMEOUT = 3000, RETRY = 5;

    private InetAddress m_iaSource;
    private InetAddress m_iaTarget;
    private String m_sMode;
    private DatagramSocket m_socket;

    /**
     * @param source local address to send from (null: any)
     * @param target address of the TFTP server(s)
     * @param mode transfer mode, "octet"
     */
    public TftpBCClient(InetAddress source, InetAddress target, String mode) {
        m_iaSource = source;
        m_iaTarget = target;
        m_sMode = mode;
    }

    /**
     * Reads a file from every peer that answers. The request is resent every 3 s until a first
     * peer answers (-1 after 5 resends); the read ends when every peer's transfer has ended.
     * @param sName file name
     * @return the ended transfers (TftpClientRelation), one per peer, in order of answer
     */
    public Vector readFiles(String sName) throws TftpClientException {
        Hashtable peers = new Hashtable();
        Vector order = new Vector();
        DatagramPacket rrq = open(TftpDatagram.RRQ, sName);
        try {
            long next = 0;
            for (int nTry = 0; ; ) {
                if (order.isEmpty() && System.currentTimeMillis() >= next) {
                    if (RETRY < nTry++)
                        throw new TftpClientException(-1, "TFTP server is no response, and retry counter expired.");
                    send(rrq);
                    next = System.currentTimeMillis() + TIMEOUT;
                }
                int nEnd = 0;
                for (int i = 0; i < order.size(); i++)
                    if (((TftpClientRelation) order.elementAt(i)).isEnd())
                        nEnd++;
                if (0 != nEnd && order.size() == nEnd)
                    return order;

                DatagramPacket dp = receive(200);
                if (null == dp)
                    continue;
                TftpProcesser tp = (TftpProcesser) peers.get(dp.getSocketAddress());
                if (null == tp) {
                    tp = new TftpProcesser(this, dp, 0);
                    peers.put(dp.getSocketAddress(), tp);
                    order.addElement(tp);
                    tp.start();
                } else {
                    tp.Wakeup(dp);
                }
            }
        } finally {
            m_socket.close();
        }
    }

    /** sends dp on the socket of the running transfer; a failed send counts as a lost packet. */
    public void send(DatagramPacket dp) {
        try {
            m_socket.send(dp);
        } catch (IOException e) {
        }
    }

    /**
     * Opens the socket of a transfer.
     * @return the request packet to send
     */
    protected DatagramPacket open(int nOpcode, String sName) throws TftpClientException {
        try {
            String sTarget = System.getProperty("nwg.tftp.target");
            InetAddress ia = (null == sTarget) ? m_iaTarget : InetAddress.getByName(sTarget);
            m_socket = new DatagramSocket(0, m_iaSource);
            m_socket.setBroadcast(true);
            byte[] ba = TftpDatagram.makeRequestPacket(nOpcode, sName, m_sMode);
            return new DatagramPacket(ba, ba.length, ia, Integer.getInteger("nwg.tftp.port", 69).intValue());
        } catch (IOException e) {
            throw new TftpClientException(-1, e.toString());
        }
    }

    /** @return the next packet, or null after nTimeout ms of silence */
    protected DatagramPacket receive(int nTimeout) throws TftpClientException {
        DatagramPacket dp = new DatagramPacket(new byte[1024], 1024);
        try {
            m_socket.setSoTimeout(nTimeout);
            m_socket.receive(dp);
            return dp;
        } catch (SocketTimeoutException e) {
            return null;
        } catch (IOException e) {
            throw new TftpClientException(-1, e.toString());
        }
    }

    /** closes the socket of the transfer. */
    protected void close() {
        m_socket.close();
    }
}
