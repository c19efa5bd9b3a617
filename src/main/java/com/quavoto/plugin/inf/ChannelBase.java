/*
 * Contract between the game activity and a channel: onCreate comes first, and the pause and resume
 * hooks follow the activity's own lifecycle.
 */
package com.quavoto.plugin.inf;

import android.app.Activity;

import com.quavoto.plugins.callbacks.BooleanResultCB;

/**
 * What the game calls on its distribution channel.
 */
public interface ChannelBase {
    void onCreate(Activity context);

    boolean exitGame();

    boolean login(BooleanResultCB cb);

    void moreGame();

    void onGamePause(Activity activity);

    void onGameResume(Activity activity);
}
