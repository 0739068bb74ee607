/*
 * Measures frame rate by chaining Choreographer frame callbacks: start posts the callback, and
 * each frame computes fps from the gap since the previous frame, reports it to the one Watcher,
 * and reposts while running. All state lives in one shared instance from get.
 */
package com.talsanix.miniarch.utils;

import android.view.Choreographer;

public class FPSWatcher {

    static class Inner {
        /**
         * The holder class is loaded on the first get, which creates the instance lazily.
         */
        private static final FPSWatcher watcher = new FPSWatcher();
    }

    public interface Watcher {
        void watch(int fps);
    }

    private Watcher watcher;

    private FPSWatcher() {
    }

    public void addWatcher(Watcher watcher) {
        // Replaces any earlier watcher; only one is kept.
        this.watcher = watcher;
    }

    private long mLastFrameTimeNanos = 0;
    private boolean isRunning = false;

    public void start() {
        if (isRunning) return;
        // Zero makes the first frame only record its timestamp.
        mLastFrameTimeNanos = 0;
        isRunning = true;
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    public void stop() {
        mLastFrameTimeNanos = 0;
        // The callback already posted still runs once, then stops reposting.
        isRunning = false;
    }

    Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long l) {
            int fps;
            if (mLastFrameTimeNanos != 0) {
                long frameDeltaNanos = l - mLastFrameTimeNanos;
                if (frameDeltaNanos != 0) {
                    // Rounds up any fraction: a 20,000,000 ns gap gives 50 + 0.999, truncated to
                    // 50.
                    fps = (int) (1E09 / frameDeltaNanos + 0.999);
                    if (watcher != null) {
                        watcher.watch(fps);
                    }
                }
            }
            mLastFrameTimeNanos = l;
            if (isRunning) {
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    };

    public static FPSWatcher get() {
        return FPSWatcher.Inner.watcher;
    }

}
