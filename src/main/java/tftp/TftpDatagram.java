package tftp;

import java.net.DatagramPacket;

import util.com.ByteEx;

/**
 * A TFTP packet (RFC 1350): parser of a received packet and builders of the packets the clients
 * send.
 */
class TftpDatagram {
    static final int RRQ = 1, WRQ = 2, DATA = 3, ACK = 4, ERROR = 5;

    private int m_nOpcode;
    /** block number (DATA, ACK) or error code (ERROR) */
    private int m_nNumber;
    private byte[] m_baData = new byte[0];

    /** parses dp; a packet shorter than 4 bytes has opcode 0. */
    public TftpDatagram(DatagramPacket dp) {
        byte[] b = dp.getData();
        int off = dp.getOffset();
        if (4 > dp.getLength())
            return;
        m_nOpcode = ((b[off] & 0xff) << 8) | (b[off + 1] & 0xff);
        m_nNumber = ((b[off + 2] & 0xff) << 8) | (b[off + 3] & 0xff);
        m_baData = new byte[dp.getLength() - 4];
        System.arraycopy(b, off + 4, m_baData, 0, m_baData.length);
    }

    /** true for DATA */
    public boolean isDataPacket() {
        return DATA == m_nOpcode;
    }

    /** true for ACK */
    public boolean isAckPacket() {
        return ACK == m_nOpcode;
    }

    /** true for ERROR */
    public boolean isErrorPacket() {
        return ERROR == m_nOpcode;
    }

    /** block number, 0-65535 */
    public int getBlockNumber() {
        return m_nNumber;
    }

    /** data of a DATA packet (may be empty) */
    public byte[] getData() {
        return m_baData;
    }

    /** error code of an ERROR packet */
    public int getErrorNumber() {
        return m_nNumber;
    }

    /** text of an ERROR packet, up to its NUL */
    public byte[] getErrorMessage() {
        return ByteEx.CByteTrim(m_baData);
    }

    /** 00 04 hi lo */
    public static byte[] makeAckPacket(short nBlock) {
        return new byte[] { 0, ACK, (byte) (nBlock >> 8), (byte) nBlock };
    }

    /** RRQ or WRQ: opcode, name, 0, mode, 0 */
    public static byte[] makeRequestPacket(int nOpcode, String sName, String sMode) {
        byte[] n = sName.getBytes(), m = sMode.getBytes();
        byte[] packet = new byte[4 + n.length + m.length];
        packet[1] = (byte) nOpcode;
        System.arraycopy(n, 0, packet, 2, n.length);
        System.arraycopy(m, 0, packet, 3 + n.length, m.length);
        return packet;
    }

    /** 00 03 hi lo, then len bytes of data from off */
    public static byte[] makeDataPacket(int nBlock, byte[] baData, int off, int len) {
        byte[] packet = new byte[4 + len];
        packet[1] = DATA;
        packet[2] = (byte) (nBlock >> 8);
        packet[3] = (byte) nBlock;
        System.arraycopy(baData, off, packet, 4, len);
        return packet;
    }
}
