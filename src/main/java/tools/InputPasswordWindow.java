/*
 * Modal dialog that asks for a password and, unless built for a named account, whether it is for
 * Administrator or User. OK sets Flag true, while Cancel or the window's close button set it
 * false; each disposes the dialog, so the caller's show returns and it can then read isOk,
 * getSelectedName and getPassword.
 */
package tools;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import system.v30.V30SystemProperty;

import util.com.ToolKitEx;

public class InputPasswordWindow extends Dialog {
    public final static String AdministratorName = "Administrator";
    public final static String UserName = "User";
    private final static String DefaultOkButtonName = "ＯＫ";
    private final static String DefaultCancelButtonName = "キャンセル";
    private CheckBoxPanel cbp;
    private PasswordFieldPanel pfp;
    /**
     * True only after OK was pressed; starts false so closing without a button reads as cancel.
     */
    private boolean Flag;

    public InputPasswordWindow(Frame ParentFrame, String message) {
        this(ParentFrame, message, "");
    }

    public InputPasswordWindow(Frame ParentFrame, String message, String DefaultUserName) {
        super(ParentFrame, true);

        Container PrePanel;
        PrePanel = new Panel(new FlowLayout());

        // A DefaultUserName of Administrator or User goes into the title and gets an empty label
        // instead of the account panel, which leaves cbp null.
        if (DefaultUserName.equals(AdministratorName)) {
            setTitle(AdministratorName + message);
            PrePanel.add(new Label(""));

        } else if (DefaultUserName.equals(UserName)) {
            setTitle(UserName + message);
            PrePanel.add(new Label(""));

        } else {
            setTitle(message);
            String Temp[] = new String[2];
            Temp[0] = AdministratorName;
            Temp[1] = UserName;
            // Index 1 preselects User.
            cbp = new CheckBoxPanel(Temp, 1);
            PrePanel.add(cbp);
        }

        pfp = new PasswordFieldPanel("パスワード：", 16);

        Button1Listener Button1L;
        Button2Listener Button2L;
        Button1L = new Button1Listener();
        Button2L = new Button2Listener();
        TwoButtonPanel tbp = new TwoButtonPanel(
                DefaultOkButtonName, Button1L, DefaultCancelButtonName, Button2L
        );

        // Dialog uses BorderLayout by default, so these fill its North, Center and South areas.
        add(PrePanel, "North");
        add(pfp, "Center");
        add(tbp, "South");

        addWindowListener(new WindowDestroyListener(this));
        setResizable(false);
        setBackground(new Color(SystemColor.control.getRGB()));

        // Packed first so the position is computed from the final size.
        pack();
        ToolKitEx.setStartUpPosition(this, ToolKitEx.POS_CENTEROWNER);

        Flag = false;
    }

    public boolean isOk() {
        if (true == Flag)
            return true;

        return false;
    }

    public boolean isCancel() {
        if (false == Flag)
            return true;

        return false;
    }

    /**
     * Only for a dialog built with the account panel; otherwise cbp is null and this throws
     * NullPointerException.
     */
    public String getSelectedName() {
        return (cbp.getCurrentSelect());
    }

    public String getPassword() {
        return (pfp.getPassword());
    }

    /**
     * A static nested class, so it holds the dialog explicitly in order to reset Flag and dispose
     * it.
     */
    static class WindowDestroyListener extends WindowAdapter {
        private final InputPasswordWindow outer;

        WindowDestroyListener(InputPasswordWindow outer) {
            this.outer = outer;
        }

        public void windowClosing(WindowEvent e) {
            outer.Flag = false;
            V30SystemProperty.println(2, "Window close button clicked!!");
            outer.dispose();
        }
    }

    class Button1Listener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Flag = true;
            V30SystemProperty.println(2, "Left button clicked!!");
            dispose();
        }
    }

    /**
     * Extends Button1Listener but overrides its only method, so only the false result and its own
     * log line apply.
     */
    class Button2Listener extends Button1Listener {
        public void actionPerformed(ActionEvent e) {
            Flag = false;
            V30SystemProperty.println(2, "Right button clicked!!");
            dispose();
        }
    }
}
