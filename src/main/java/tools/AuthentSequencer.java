/*
 * Runs the listener's action under authentication, escalating only while it fails with
 * nFAILED_AUTHENTICATION: first as it is, then after refreshInformation for "user", then after
 * asking for a password in a modal dialog. Any other NwgException is rethrown at once. The
 * listener can be called up to three times with AUTHENT_SUCCESS and, when the password is refused
 * or the dialog cancelled, once more with AUTHENT_PROTECT.
 */
package tools;

import java.awt.Frame;

import util.nwg.NwgException;
import util.nwg.NwgManager;
import util.nwg.V3NwgCommand;

public class AuthentSequencer implements V3NwgCommand {
    private Frame mParentFrame;
    private NwgManager mNm;
    private AuthentSequencerListener mAsl;

    public AuthentSequencer(Frame ParentFrame, NwgManager nm,
                            AuthentSequencerListener asl) {
        mParentFrame = ParentFrame;
        mNm = nm;
        mAsl = asl;
    }

    public void execute() throws NwgException {
        try {
            mAsl.AuthentPerformed(new AuthentEvent(AuthentEvent.AUTHENT_SUCCESS));

        } catch (NwgException ne) {
            if (NwgException.nFAILED_AUTHENTICATION != ne.getErrorNumber())
                throw ne;

            try {
                mNm.refreshInformation("user", "");
                mAsl.AuthentPerformed(new AuthentEvent(AuthentEvent.AUTHENT_SUCCESS));

            } catch (NwgException ne2) {
                if (NwgException.nFAILED_AUTHENTICATION != ne2.getErrorNumber())
                    throw ne2;

                InputPasswordWindow ipw =
                        new InputPasswordWindow(mParentFrame, "パスワードの入力");
                // The dialog is modal, so show returns only after OK, Cancel or the window's close
                // button has disposed it.
                ipw.show();

                if (true == ipw.isOk()) {
                    String password = ipw.getPassword();

                    // getSelectedName works here because the dialog was built without a default
                    // name and so has its account choice panel.
                    if (InputPasswordWindow.AdministratorName.equals(ipw.getSelectedName()))
                        mNm.setAccessInformation("administrator", password);
                    else
                        mNm.setAccessInformation("user", password);

                    try {
                        mNm.getInformation();
                        mAsl.AuthentPerformed(new AuthentEvent(AuthentEvent.AUTHENT_SUCCESS));

                    } catch (NwgException ne3) {
                        if (NwgException.nFAILED_AUTHENTICATION != ne3.getErrorNumber()) {
                            throw ne3;
                        }
                        // A refused password is reported to the listener as AUTHENT_PROTECT
                        // instead of as an exception.
                        mAsl.AuthentPerformed(new AuthentEvent(AuthentEvent.AUTHENT_PROTECT));
                    }
                } else {
                    mAsl.AuthentPerformed(new AuthentEvent(AuthentEvent.AUTHENT_PROTECT));
                }
            }
        }
    }
}
