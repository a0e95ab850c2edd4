package tftp;

/**
 * TFTP error: 0 = normal end (inside TftpProcesser) or TFTP error 0 with a text, 1-7 = TFTP error
 * code from the peer, -1 = no response after the retries, -2 = unexpected packet.
 */
public class TftpClientException extends Exception {
    private int m_nErrorNumber;
    private byte[] m_baErrorMessage;

    /** error nErrorNumber with a text */
    public TftpClientException(int nErrorNumber, String sErrorMessage) {
        this(nErrorNumber, sErrorMessage.getBytes());
    }

    /** error nErrorNumber with a text as received */
    public TftpClientException(int nErrorNumber, byte[] baErrorMessage) {
        super(new String(baErrorMessage));
        m_nErrorNumber = nErrorNumber;
        m_baErrorMessage = baErrorMessage;
    }

    /** error number */
    public int getErrorNumber() {
        return m_nErrorNumber;
    }

    /** error text as received */
    public byte[] getByteArrayErrorMessage() {
        return m_baErrorMessage;
    }

    /** error text */
    public String getErrorMessage() {
        return new String(m_baErrorMessage);
    }
}
