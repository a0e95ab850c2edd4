package tftp;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * TFTP client for one server (RFC 1350, 512-byte blocks, no options).
 */
public class TftpClient extends TftpBCClient {

    /**
     * @param source local address to send from (null: any)
     * @param target address of the TFTP server
     * @param mode transfer mode, "octet"
     */
    public TftpClient(InetAddress source, InetAddress target, String mode) {
        super(source, target, mode);
    }

    /**
     * Reads a file.
     * @param sName file name
     * @return the file
     * @exception TftpClientException error from the server (its code and text), or -1 without answer
     */
    public byte[] readFile(String sName) throws TftpClientException {
        TftpClientRelation tcr = (TftpClientRelation) readFiles(sName).firstElement();
        if (0 != tcr.getErrorNumber())
            throw new TftpClientException(tcr.getErrorNumber(), tcr.getErrorMessage());
        return tcr.getData();
    }

    /**
     * Writes a file: WRQ, then 512-byte DATA blocks to the port the server answered from, each
     * waiting for its ACK; the last block is shorter than 512 (empty when the length is a multiple
     * of 512).
     * @param sName file name
     * @param baData contents
     * @exception TftpClientException error from the server (its code and text), or -1 without answer
     */
    public void writeFile(String sName, byte[] baData) throws TftpClientException {
        DatagramPacket out = open(TftpDatagram.WRQ, sName);
        try {
            for (int nBlock = 0; ; nBlock++) {
                DatagramPacket ack = exchange(out, nBlock);
                int off = nBlock * 512;
                if (off > baData.length)
                    return;
                int len = Math.min(512, baData.length - off);
                byte[] ba = TftpDatagram.makeDataPacket(nBlock + 1, baData, off, len);
                out = new DatagramPacket(ba, ba.length, ack.getAddress(), ack.getPort());
            }
        } finally {
            close();
        }
    }

    /**
     * Sends out and waits for the ACK of nBlock, resending every 3 s.
     * @return the ACK
     */
    private DatagramPacket exchange(DatagramPacket out, int nBlock) throws TftpClientException {
        for (int i = 0; i <= RETRY; i++) {
            send(out);
            long end = System.currentTimeMillis() + TIMEOUT;
            for (long rest = TIMEOUT; 0 < rest; rest = end - System.currentTimeMillis()) {
                DatagramPacket in = receive((int) rest);
                if (null == in)
                    break;
                TftpDatagram td = new TftpDatagram(in);
                if (td.isErrorPacket())
                    throw new TftpClientException(td.getErrorNumber(), td.getErrorMessage());
                if (td.isAckPacket() && (nBlock & 0xffff) == td.getBlockNumber())
                    return in;
            }
        }
        throw new TftpClientException(-1, "TFTP server is no response, and retry counter expired.");
    }
}
