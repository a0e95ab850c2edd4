/*
 * Holds the result of an authentication attempt, AUTHENT_SUCCESS by default or AUTHENT_PROTECT,
 * for AuthentSequencerListener.
 */
package tools;

public class AuthentEvent {

    public final static int AUTHENT_SUCCESS = 0;
    public final static int AUTHENT_PROTECT = 1;

    private int mAuthentCommand;

    public AuthentEvent() {
        this(AUTHENT_SUCCESS);
    }

    public AuthentEvent(int mAuthentCommand) {
        this.mAuthentCommand = mAuthentCommand;
    }

    public int getAuthentCommand() {
        return mAuthentCommand;
    }
}
