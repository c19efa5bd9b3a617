/* Stand-in for OPPO's ad SDK (not served by any registry): only what the project calls. */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onReward(Object... objects);

    /** playedMillis: how long the video was watched. */
    void onVideoPlayClose(long playedMillis);

    void onVideoPlayError(String msg);

    void onAdClick(long playedMillis);

    void onLandingPageOpen();

    void onLandingPageClose();
}
