/* Stand-in for OPPO's ad SDK (not served by any registry): only what the project calls. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/** A banner whose view reports onAdShow each time it is attached to a window. */
public class BannerAd {
    private final String mPosId;
    private final TextView mView;
    private IBannerAdListener mListener;

    public BannerAd(Activity activity, String posId) {
        mPosId = posId;
        mView = new TextView(activity);
        mView.setText("Banner ad " + posId);
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mListener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setAdListener(IBannerAdListener listener) {
        mListener = listener;
    }

    /**
     * Answers before returning here; the real SDK fetches over the network and calls back later.
     */
    public void loadAd() {
        if (TextUtils.isEmpty(mPosId)) {
            mListener.onAdFailed(-1, "unit id is blank");
        } else {
            mListener.onAdReady();
        }
    }

    public View getAdView() {
        return mView;
    }
}
