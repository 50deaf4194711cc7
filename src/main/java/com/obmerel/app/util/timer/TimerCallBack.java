package com.obmerel.app.util.timer;

/**
 * Ticks of a TimerClock.
 */
public interface TimerCallBack {

    /**
     * @param time milliseconds left
     */
    void onProgress(long time);

    void onFinish();
}
