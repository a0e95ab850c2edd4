/*
 * Calls Wakeup on the given caller every nInterval seconds from a thread the constructor starts,
 * until stop is called.
 */
package tools;

class IntervalTimer implements Runnable {
    private IntervalTimerCaller Notify;
    private int nInterval;

    private volatile boolean bEndRequest = false;

    public IntervalTimer(IntervalTimerCaller iCaller, int nInterval) {
        this.Notify = iCaller;
        nInterval *= 1000;
        this.nInterval = nInterval;

        new Thread(this).start();
    }

    public void run() {
        while (false == bEndRequest) {
            try {
                Thread.sleep(nInterval);
            } catch (InterruptedException ie) {
            }

            Notify.Wakeup();
        }
    }

    /**
     * Takes effect after the current sleep, which still ends with one more Wakeup.
     */
    public void stop() {
        bEndRequest = true;
    }
}
