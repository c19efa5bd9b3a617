/* Stand-in for OPPO's game-center SDK (not served by any registry): only what the project calls. */
package com.nearme.game.sdk.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public class AppUtil {
    /** Finishes the given activity and ends the game's process. */
    public static void exitGameProcess(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        Process.killProcess(Process.myPid());
    }
}
