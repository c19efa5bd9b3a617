/* Stand-in for OPPO's ad SDK (not served by any registry): only what the project calls. */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;

import java.util.Collections;

/** A native template ad: each load returns one view of the asked size. */
public class NativeTempletAd {
    private final Context mContext;
    private final String mPosId;
    private final NativeAdSize mSize;
    private final INativeTempletAdListener mListener;

    public NativeTempletAd(Context context, String posId, NativeAdSize size, INativeTempletAdListener listener) {
        mContext = context;
        mPosId = posId;
        mSize = size;
        mListener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(mPosId)) {
            mListener.onAdFailed(new NativeAdError(-1, "unit id is blank"));
        } else {
            mListener.onAdSuccess(Collections.<INativeTempletAdView>singletonList(new TempletView()));
        }
    }

    private class TempletView implements INativeTempletAdView {
        private TextView mView;

        TempletView() {
            float density = mContext.getResources().getDisplayMetrics().density;
            mView = new TextView(mContext);
            mView.setText("Native ad " + mPosId);
            mView.setTextColor(Color.BLACK);
            mView.setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
            mView.setMinimumWidth((int) (mSize.widthInDp * density));
            mView.setMinimumHeight((int) (mSize.heightInDp * density));
            // A tap stands for the template's own close button.
            mView.setOnClickListener(v -> mListener.onAdClose(this));
        }

        @Override
        public View getAdView() {
            return mView;
        }

        @Override
        public void render() {
            // Succeeds at once and never calls onAdShow here, unlike the real SDK, which renders
            // and reports display later.
            mListener.onRenderSuccess(this);
        }

        /** Releases the view: getAdView returns null afterwards. */
        @Override
        public void destroy() {
            mView = null;
        }
    }
}
