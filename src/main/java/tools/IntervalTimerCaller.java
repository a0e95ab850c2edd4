/*
 * Callback that IntervalTimer runs on its own thread after each interval.
 */
package tools;

abstract class IntervalTimerCaller {
    abstract void Wakeup();
}
