package com.obmerel.app.util.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown whose ticks run on the main thread. Each tick reports the time left; the tick that
 * finds none left calls onFinish and ends the count.
 */
public class TimerClock {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimerCallBack callBack;
    private long finishTime;
    private long interval;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (callBack == null) return;
            long left = finishTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                callBack.onFinish();
                return;
            }
            callBack.onProgress(left);
            // onProgress may have destroyed the clock.
            if (callBack != null) {
                handler.postDelayed(this, Math.min(interval, left));
            }
        }
    };

    public void setCallBack(TimerCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * @param millis   length of the countdown
     * @param interval time between ticks
     * @param delayed  time before the first tick
     */
    public void start(long millis, long interval, long delayed) {
        this.interval = interval;
        finishTime = SystemClock.elapsedRealtime() + millis;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delayed);
    }

    /**
     * Stops the count; no callback runs after this.
     */
    public void onDestroy() {
        handler.removeCallbacks(tick);
        callBack = null;
    }
}
