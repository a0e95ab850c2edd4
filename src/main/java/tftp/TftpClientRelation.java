package tftp;

import java.net.DatagramPacket;

/**
 * One transfer of a TftpBCClient with one peer (TftpProcesser).
 */
interface TftpClientRelation {
    /** true when the transfer is over. */
    boolean isEnd();

    /** error number: 0 normal end, 1-7 TFTP error from the peer, -1 no response, -2 unknown packet. */
    int getErrorNumber();

    /** error text, valid once isEnd() is true. */
    byte[] getErrorMessage();

    /** received data, null after an error. */
    byte[] getData();

    /** hands over a packet that came from the peer. */
    void Wakeup(DatagramPacket dp);
}
