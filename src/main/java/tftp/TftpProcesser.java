/*
 * Receives one TFTP data transfer on its own thread and joins the blocks into one byte array.
 * Packets reach run through the FIFO: the constructor queues the first packet, and Wakeup queues
 * later ones from another thread and wakes run if it is waiting. run stores each next-in-order
 * block in m_vStock, acknowledges it through m_tbc to the sender of the first packet, and resends
 * the last ACK when the peer is silent. It ends only by a TftpClientException, whose number and
 * message are kept; callers poll isEnd, then read getErrorNumber, getErrorMessage and getData.
 */
package tftp;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.Vector;

import util.com.FIFO;

class TftpProcesser extends Thread
        implements TftpClientRelation {
    /**
     * nStartBlockNo counts as the block already received, so with 0 the first block accepted is
     * block 1; every ACK goes to the address and port of dp.
     */
    public TftpProcesser(TftpBCClient tbc, DatagramPacket dp, int nStartBlockNo) {
        m_tbc = tbc;
        m_nPhase = nStartBlockNo;

        m_iaTarget = dp.getAddress();
        m_nPeerPort = dp.getPort();
        m_fifo = new FIFO(dp);

        m_nErrorNumber = 0;
        m_baErrorMessage = null;
    }


    // ========================================================================
    // private members
    private TftpBCClient m_tbc;
    /* m_nPhase
    TFTP dialog progress phase counter
     0 : dialog is just started.
     1~ : received packet's block number
     */
    private int m_nPhase;
    private InetAddress m_iaTarget;
    private int m_nPeerPort;

    private Vector m_vStock = new Vector();
    private FIFO m_fifo;
    private int m_nErrorNumber;
    private byte[] m_baErrorMessage;

    private volatile boolean m_EndFlag = false;
    private boolean m_Sleep = false;

    // ========================================================================
    // Public Methods of This Class
    /* isEnd()
    Return :
    true when TftpProcesser is finished.
    false when TftpProcesser is not finish yet.
     */
    public boolean isEnd() {
        return m_EndFlag;
    }

    /* getErrorNumber()
    Return :
    error number
     */
    public int getErrorNumber() {
        return m_nErrorNumber;
    }

    /* getErrorMessage
    Return :
    error message - encoding byte[] code
     */
    public byte[] getErrorMessage() {
        // m_baErrorMessage is set only when run finishes, so call this after isEnd returns true;
        // the caller gets its own copy.
        byte[] A = new byte[m_baErrorMessage.length];
        System.arraycopy(m_baErrorMessage, 0, A, 0, A.length);
        return A;
    }

    /* getData()
   Return :
   receved data is byte[] format.
    */
    public byte[] getData() {
        byte[] abData;
        int i;

        if (0 == m_vStock.size())
            return null;

        // Every block but the last is taken as 512 bytes: three blocks whose last holds 100 bytes
        // give 2 * 512 + 100 = 1124.
        abData = new byte[
                (m_vStock.size() - 1) * 512 +
                ((byte[]) m_vStock.lastElement()).length
        ];

        for (i = 0; i < m_vStock.size(); i++) {
            byte[] A = (byte[]) m_vStock.elementAt(i);
            if (0 == A.length) continue;
            System.arraycopy(A, 0,
                    abData, 512 * i, A.length);
        }

        return abData;
    }

    /**
     * Called from another thread with each further packet from the peer. The packet is queued
     * before m_Sleep is cleared, and both happen under the monitor that run waits on, so when run
     * sees m_Sleep false the packet is already queued.
     */
    public synchronized void Wakeup(DatagramPacket dp) {
        m_fifo.put(dp);
        m_Sleep = false;
        notify();
    }

    // ========================================================================
    // Runnable Interface Implementation
    public void run() {
        try {
            DatagramPacket AckPacket;
            byte[] baAckPacket;
            boolean bEndFlag = false;

            while (true) {
                TftpDatagram td =
                        new TftpDatagram((DatagramPacket) m_fifo.get());
                boolean bSendAck = false;

                if (true == td.isDataPacket() &&
                        m_nPhase + 1 == td.getBlockNumber()) {
                    byte[] baTemp = td.getData();
                    // a data packet without payload is stored as an empty block
                    int nArrayLength = 0;
                    if (null != baTemp)
                        nArrayLength = baTemp.length;
                    byte[] ba = new byte[nArrayLength];

                    if (0 != ba.length)
                        System.arraycopy(
                                baTemp, 0, ba, 0, ba.length
                        );
                    m_vStock.addElement(ba);

                    // A block shorter than 512 bytes, an empty one included, is the last; run
                    // still goes on to wait, so a repeat of it can be acknowledged again.
                    if (512 != ba.length)
                        bEndFlag = true;

                    m_nPhase++;
                    bSendAck = true;
                } else if (true == td.isDataPacket() &&
                        m_nPhase == td.getBlockNumber()) {
                    // A repeat of the block just accepted, sent again because the ACK was lost or
                    // late, is acknowledged again but not stored.
                    bSendAck = true;
                } else if (true == td.isErrorPacket()) {
                    throw new TftpClientException(
                            td.getErrorNumber(), td.getErrorMessage()
                    );
                } else if (!(true == td.isDataPacket() &&
                        td.getBlockNumber() < m_nPhase)) {
                    // unknown packet
                    throw new TftpClientException(-2,
                            "Received unknown packet.");
                }

                // Data packets older than the phase reach here with bSendAck false and get no ACK.
                // The ACK names m_nPhase, the last block accepted, and is built even when not sent
                // because the retry loop below resends it.
                baAckPacket = TftpDatagram.makeAckPacket((short) m_nPhase);
                AckPacket = new DatagramPacket(
                        baAckPacket, baAckPacket.length, m_iaTarget, m_nPeerPort
                );

                if (true == bSendAck)
                    m_tbc.send(AckPacket);

                if (false == m_fifo.isEmpty())
                    continue;

                int i = 0;
                while (true) {
                    synchronized (this) {
                        // Checked under the same monitor Wakeup uses, so a packet queued between
                        // this check and the wait cannot be missed.
                        if (false == m_fifo.isEmpty())
                            break;
                        m_Sleep = true;
                        try {
                            wait(3000L);
                        } catch (InterruptedException ie) {
                        }
                        // m_Sleep still true means no Wakeup came during the 3-second wait, which
                        // is then handled as a timeout.
                        if (false == m_Sleep)
                            break;
                    }

                    if (true == bEndFlag) {
                        throw new TftpClientException(0,
                                "Normal finish.");
                    }

                    // i is compared before it increments, so the ACK is resent at i = 0 to 4, five
                    // times, and the sixth silent period, about 18 seconds after the last packet,
                    // fails with -1.
                    if (5 <=
                            i++) {
                        throw new TftpClientException(-1,
                                "TFTP server is no response, " +
                                        "and retry counter expired."
                        );
                    }
                    m_tbc.send(AckPacket);

                } // end of ack retry loop - while (true)

            } // end of normal loop - while (true)

        } catch (TftpClientException tce) {
            // Every way out of run passes here. A nonzero number discards the partial blocks so
            // getData returns null; the volatile m_EndFlag is written last, so a caller that sees
            // it true also sees the stored results.
            m_nErrorNumber = tce.getErrorNumber();
            m_baErrorMessage = tce.getByteArrayErrorMessage();

            if (0 != tce.getErrorNumber()) {
                m_vStock.removeAllElements();
            }

            m_EndFlag = true;

            return;
        } // end of finish processing.
    } // end of run()
}
