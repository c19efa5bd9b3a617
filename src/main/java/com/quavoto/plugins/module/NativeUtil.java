/*
 * Keeps a second overlay container, separate from the banner one, plus the close callback of the
 * native ad now shown.
 */
package com.quavoto.plugins.module;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.item.DisplayInfo;

/**
 * The native ad container, laid over the game activity's content where DisplayInfo says.
 */
public class NativeUtil {
    private static FrameLayout sContainer = null;
    private static BooleanResultCB sCloseCallback = null;

    public static void showNative(View view, DisplayInfo info, BooleanResultCB closeCallback) {
        sContainer = BannerUtil.onContent(sContainer);
        // Fresh params on each show replace the previous place. With NATIVE_PLACE this gives full
        // width, wrapped height, 0 px from the left and 1000 px from the top.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(info.mWidth, info.mHeight, Gravity.TOP | Gravity.LEFT);
        params.leftMargin = info.mX;
        params.topMargin = info.mY;
        sContainer.setLayoutParams(params);
        BannerUtil.showOnly(sContainer, view);
        // A later show replaces the stored callback, so the earlier callback is never told of a
        // close.
        sCloseCallback = closeCallback;
    }

    /**
     * Empties the container and reports the close, once, to the callback of the last show.
     */
    public static void hideAdClear() {
        if (sContainer != null) {
            sContainer.removeAllViews();
        }
        // The callback is cleared before it is called, so a second hide, even one from inside the
        // callback, reports nothing.
        BooleanResultCB cb = sCloseCallback;
        sCloseCallback = null;
        if (cb != null) {
            cb.OnResult(true);
        }
    }
}
