/* Stand-in for OPPO's ad SDK (not served by any registry): only what the project calls. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/** A portrait splash, shown and dismissed as soon as it is built. */
public class SplashAd {
    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        this(activity, posId, listener, params, "portrait");
    }

    protected SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params, String orientation) {
        if (TextUtils.isEmpty(posId)) {
            listener.onAdFailed(-1, "unit id is blank");
            return;
        }
        Log.i("SplashAd", orientation + " splash " + posId + ": " + params.title + " - " + params.desc);
        listener.onAdShow();
        listener.onAdDismissed();
    }
}
