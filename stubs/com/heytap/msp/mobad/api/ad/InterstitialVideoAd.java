/* Stand-in for OPPO's ad SDK (not served by any registry): only what the project calls. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

/** An interstitial video that can be shown once a load; it plays to its end and closes at once. */
public class InterstitialVideoAd {
    private final String mPosId;
    private boolean mReady = false;
    private final IInterstitialVideoAdListener mListener;

    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(mPosId)) {
            mListener.onAdFailed(-1, "unit id is blank");
        } else {
            mReady = true;
            mListener.onAdReady();
        }
    }

    public void showAd() {
        if (!mReady) {
            mListener.onAdFailed(-2, "no ad loaded");
            return;
        }
        // Cleared first: a listener may load the next ad before this one has closed.
        mReady = false;
        mListener.onAdShow();
        mListener.onVideoPlayComplete();
        mListener.onAdClose();
    }
}
