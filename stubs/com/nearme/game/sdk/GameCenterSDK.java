/* Stand-in for OPPO's game-center SDK (not served by any registry): only what the project calls. */
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
    private static final String TAG = "GameCenterSDK";
    private static GameCenterSDK sInstance = null;

    public static void init(String appSecret, Context context) {
        // appSecret is ignored here; the real SDK uses it to register the game.
        Log.i(TAG, "initialised for " + context.getPackageName());
    }

    public static GameCenterSDK getInstance() {
        if (sInstance == null) {
            sInstance = new GameCenterSDK();
        }
        return sInstance;
    }

    /** The player confirms the exit at once. */
    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }

    /** No verified account exists here. */
    public void doGetVerifiedInfo(ApiCallback callback) {
        callback.onFailure("no verified account", -1);
    }

    public void jumpLeisureSubject() {
        Log.i(TAG, "leisure subject page asked for");
    }
}
