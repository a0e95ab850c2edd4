/*
 * Modal dialog showing a message drawn by StringCanvas, or a caller's panel, above one button; the
 * button and the window's close button both dispose it, the latter through close so subclasses can
 * change what closing means. The button, its panel and its listener are protected so
 * Popup2ButtonWindow can swap the listener and add a second button.
 */
package tools;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import system.v30.V30SystemProperty;

import util.com.StringCanvas;
import util.com.ToolKitEx;

public class Popup1ButtonWindow extends Dialog {
    protected Button button1;
    protected Panel ButtonPanel;
    protected Button1Listener button1listener;

    public Popup1ButtonWindow(
            Frame ParentFrame, String message, String title, String button1label) {
        super(ParentFrame, true);

        StringCanvas sc = new StringCanvas(message, 0, 0);
        Panel p = new Panel();
        p.add(sc);

        Configurator(ParentFrame, p, title, button1label);
    }

    public Popup1ButtonWindow(
            Frame ParentFrame, Panel SendPanel, String title, String button1label) {
        super(ParentFrame, true);
        Configurator(ParentFrame, SendPanel, title, button1label);
    }

    /**
     * Shared by both constructors; being private, a subclass method of the same name does not
     * replace it.
     */
    private void Configurator(
            Frame ParentFrame, Panel SendPanel, String title, String button1label) {
        button1 = new Button(button1label);
        ButtonPanel = new Panel();
        ButtonPanel.add(button1);
        this.button1listener = new Button1Listener();
        button1.addActionListener(button1listener);

        add("Center", SendPanel);
        add("South", ButtonPanel);

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close();
            }
        });

        setTitle(title);
        // pack below resizes the dialog to its preferred size, replacing this 250 by 100.
        setSize(250, 100);
        setResizable(false);
        setBackground(new Color(SystemColor.control.getRGB()));

        pack();
        // Positioned after pack so the final size is used.
        ToolKitEx.setStartUpPosition(this, ToolKitEx.POS_CENTEROWNER);
    }

    protected void close() {
        dispose();
    }

    class Button1Listener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            V30SystemProperty.println(2, "Clicked!!");
            dispose();
        }
    }
}
