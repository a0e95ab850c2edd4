/*
 * Two-button form of Popup1ButtonWindow that records which button was pressed: the left one sets
 * Flag true, the right one or closing the window sets it false, and each disposes the dialog.
 * getResult is read after the modal show returns.
 */
package tools;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import system.v30.V30SystemProperty;

import util.com.ToolKitEx;

public class Popup2ButtonWindow extends Popup1ButtonWindow {
    private boolean Flag;

    public Popup2ButtonWindow(Frame ParnetFrame, String message,
                              String title,
                              String Button1label, String Button2label) {
        super(ParnetFrame, message, title, Button1label);
        // Runs after the superclass has built the one-button dialog, and extends it.
        Configurator(Button2label);
    }

    public Popup2ButtonWindow(Frame ParnetFrame, Panel SendPanel,
                              String title,
                              String Button1label, String Button2label) {
        super(ParnetFrame, SendPanel, title, Button1label);
        Configurator(Button2label);
    }

    private void Configurator(String Button2label) {
        // Removing the inherited listener leaves one listener on the left button; the new one is
        // this class's Button1Listener, which also sets Flag.
        button1.removeActionListener(button1listener);
        Button1Listener button1l = new Button1Listener();
        button1.addActionListener(button1l);

        Button button2 = new Button(Button2label);
        ButtonPanel.add(button2);
        Button2Listener button2listener = new Button2Listener();
        button2.addActionListener(button2listener);

        // Packed and centred again because the second button changes the size.
        pack();
        ToolKitEx.setStartUpPosition(this, ToolKitEx.POS_CENTEROWNER);

        Flag = false;
    }

    /**
     * Reached from the window-close handler the superclass installs, so closing counts as the
     * right button.
     */
    protected void close() {
        Flag = false;
        dispose();
    }

    public boolean getResult() {
        return (Flag);
    }

    class Button1Listener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Flag = true;
            V30SystemProperty.println(2, "Left button clicked!!");
            dispose();
        }
    }

    class Button2Listener extends Button1Listener {
        public void actionPerformed(ActionEvent e) {
            Flag = false;
            V30SystemProperty.println(2, "Right button clicked!!");
            dispose();
        }
    }
}
