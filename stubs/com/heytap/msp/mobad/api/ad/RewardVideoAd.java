/* Stand-in for OPPO's ad SDK (not served by any registry): only what the project calls. */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/** A rewarded video: ready from a successful load until it is shown, then played to its end. */
public class RewardVideoAd {
    private final String mPosId;
    private final IRewardVideoAdListener mListener;
    private boolean mReady = false;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        if (TextUtils.isEmpty(mPosId)) {
            mListener.onAdFailed(-1, "unit id is blank");
        } else {
            mReady = true;
            mListener.onAdSuccess();
        }
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd() {
        // Cleared first: a listener may load the next video before this one has closed.
        mReady = false;
        long start = SystemClock.elapsedRealtime();
        mListener.onVideoPlayStart();
        mListener.onVideoPlayComplete();
        mListener.onReward();
        // Near zero here, since the whole video runs inside showAd; the real SDK reports actual
        // watch time.
        mListener.onVideoPlayClose(SystemClock.elapsedRealtime() - start);
    }
}
