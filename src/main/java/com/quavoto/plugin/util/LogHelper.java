/*
 * Writes every plug-in log line under the single tag TOMATO, which the tests read back.
 */
package com.quavoto.plugin.util;

import android.util.Log;

public class LogHelper {
    public static final String TAG = "TOMATO";

    public static void printE(String msg) {
        Log.e(TAG, msg);
    }

    public static void printI(String msg) {
        Log.i(TAG, msg);
    }
}
