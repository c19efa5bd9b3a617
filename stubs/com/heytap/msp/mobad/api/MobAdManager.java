/* Stand-in for OPPO's ad SDK (not served by any registry): only what the project calls. */
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager {
    private static MobAdManager sInstance = null;

    public static MobAdManager getInstance() {
        if (sInstance == null) {
            sInstance = new MobAdManager();
        }
        return sInstance;
    }

    public void init(Context context, String appId, InitParams params) {
        // Only logs here, where the real SDK sets up ad serving.
        Log.i("MobAdManager", "init appId=" + appId + " debug=" + params.debug);
    }
}
