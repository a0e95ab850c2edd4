/*
 * Modal message popup with no buttons whose showing does not block the caller, because a worker
 * thread makes the blocking dialog.setVisible(true) call. Worker and callers hand off by wait and
 * notify on th: the constructor waits until the worker is parked, setVisible(true) wakes it and
 * polls until the dialog is on screen, and setVisible(false) disposes the dialog, waits until the
 * worker has parked again, then drops the dialog so the next show or changeMessage builds a new
 * one.
 */
package tools;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;

import util.com.ToolKitEx;

public class Popup0ButtonWindow implements Runnable {
    /**
     * Both the monitor for the hand-off and the worker's run flag; after stop it is null, so
     * setVisible and stop must not be called again.
     */
    private volatile Thread th;
    private Dialog dialog = null;
    private Frame frame;
    private String title;
    private Label label;
    private boolean show;
    private boolean close;

    public Popup0ButtonWindow(Frame parent, String title) {
        this.frame = parent;
        this.title = title;

        //create a thread
        InitDialog();
        th = new Thread(this);
        // Waiting until the worker notifies from inside its loop means it is already in wait when
        // the first setVisible(true) notifies, so that notify is not lost.
        synchronized (th) {
            th.start();
            try {
                th.wait();//wait on thread start
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Builds nothing without a parent frame; the dialog is modal, so showing it blocks only the
     * worker thread.
     */
    protected void InitDialog() {
        //no frame
        if (null == frame) return;
        //already exist
        if (null != dialog) return;

        //instance
        dialog = new Dialog(frame, title, true);
        label = new Label();
        Container p = new Panel();
        p.add(label);
        dialog.add(p, "Center");

        //set property
        dialog.setResizable(false);
        dialog.setBackground(new Color(SystemColor.control.getRGB()));
    }

    public void run() {
        while (null != th) {
            //thread stop check
            if (null == th) return;
            //wait on thread notify
            synchronized (th) {
                try {
                    th.notify();//notify on thread current
                    th.wait();//wait on thread current
                } catch (InterruptedException e) {
                }
            }
            dialog.pack();
            ToolKitEx.setStartUpPosition(dialog, ToolKitEx.POS_CENTEROWNER);
            dialog.setVisible(true);
        }
    }

    public void setVisible(boolean flag) {
        //show
        if (true == flag) {
            //re instance
            if (false == isValid()) InitDialog();

            //notify -> thread starts
            synchronized (th) {
                th.notify();
            }

            //wait on dialog displayed
            while (false == isShowing()) {
                try {
                    Thread.sleep(100);//interval long, is able to drawing
                } catch (InterruptedException ie) {
                } //ignore
            }
            dialog.toFront();
            return;
        }

        //reinstance check
        if (false == isValid()) return;

        // Holding th while disposing keeps the worker, whose show returns on dispose, from
        // reaching its notify until this thread is in wait below, so that wake-up is not missed.
        synchronized (th) {
            //dialogue select - close dialog
            dialog.dispose();
            //wait on till dialog close
            while (true == isShowing()) {
                System.out.println("STATUS : ***** setVisible(false) isShowing wait... *****");
                try {
                    Thread.sleep(100);//interval time, for manual operation
                } catch (InterruptedException ie) {
                }
            }

            //wait thread
            try {
                th.wait();
            } catch (InterruptedException e) {
            }
            ;

        }
        //delete instance
        dialog = null;
    }

    public void stop() {
        synchronized (th) {
            Thread dummy = this.th;
            this.th = null;
            dummy.notify();
        }
    }

    public boolean isShowing() {
        if (false == isValid()) return false;
        else return dialog.isShowing();
    }

    /**
     * Pads the text with spaces up to 22 bytes in the platform default charset, widening the label
     * before the next pack: "Done" is 4 bytes and gets 18 spaces, while a text of 22 bytes or more
     * is left as it is.
     */
    public void changeMessage(String msg) {
        if (false == isValid()) InitDialog();

        int count = 0;
        byte[] bytes = msg.getBytes();
        count = bytes.length;

        String space = "";
        if (count < 22)
            for (int i = 0; i < (22 - count); i++) {
                space += " ";
            }
        msg += space;
        label.setText(msg);
    }

    public boolean isValid() {
        if (null != dialog) return true;
        else return false;
    }
}
