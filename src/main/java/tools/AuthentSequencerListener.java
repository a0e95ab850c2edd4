/*
 * Receives each authentication outcome from AuthentSequencer; failures come back as NwgException.
 */
package tools;

import util.nwg.NwgException;

public interface AuthentSequencerListener {
    public void AuthentPerformed(AuthentEvent ae) throws NwgException;
}
