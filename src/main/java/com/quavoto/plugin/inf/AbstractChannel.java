/*
 * Base for channel adapters that stores the game activity in AppConfig; subclasses that override
 * onCreate must call super to keep that.
 */
package com.quavoto.plugin.inf;

import android.app.Activity;

import com.quavoto.plugin.helper.AppConfig;

public abstract class AbstractChannel implements ChannelBase {
    /**
     * Hands the game's activity to AppConfig, where the channel and the ad modules read it.
     */
    @Override
    public void onCreate(Activity context) {
        AppConfig.setContext(context);
    }
}
