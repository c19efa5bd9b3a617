/* Stand-in for OPPO's ad SDK (not served by any registry): only what the project calls. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

/** An interstitial that can be shown once a load; it is shown and closed at once. */
public class InterstitialAd {
    private final String mPosId;
    private boolean mReady = false;
    private IInterstitialAdListener mListener;

    public InterstitialAd(Activity activity, String posId) {
        mPosId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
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
        mListener.onAdClose();
    }
}
