/*
 * A lazily created singleton wrapping a Handler bound to the main looper, so callers on any thread
 * can have work run on the UI thread.
 */
package com.quavoto.plugin.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread.
 */
public class GlobalHandler {
    private static GlobalHandler _instance = null;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static GlobalHandler getInstance() {
        if (_instance == null) {
            _instance = new GlobalHandler();
        }
        return _instance;
    }

    /**
     * Runs the task at once when called on the main thread, else posts it to the main looper.
     */
    public void executeOnMainThread(Runnable task) {
        // Comparing loopers tells whether the caller is on the main thread; running inline there
        // keeps the task synchronous instead of queueing it behind pending messages.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mHandler.post(task);
        }
    }
}
