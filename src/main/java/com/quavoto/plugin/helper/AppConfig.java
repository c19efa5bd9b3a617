/*
 * A process-wide static slot for one Context, set by AbstractChannel.onCreate and read by the
 * config and view helpers; it is null until then.
 */
package com.quavoto.plugin.helper;

import android.content.Context;

/**
 * Holds the game's launcher activity, handed over by the channel's onCreate, for the plug-ins
 * that have no context of their own.
 */
public class AppConfig {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }
}
