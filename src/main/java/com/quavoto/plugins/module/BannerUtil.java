/*
 * Keeps one static container for banners and supplies the container helpers that NativeUtil also
 * uses. Each public call first makes sure the container is on the activity stored in AppConfig,
 * then resizes it, places it or swaps its only child.
 */
package com.quavoto.plugins.module;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugins.item.ControlItem;

/**
 * The one banner container, laid over the game activity's content.
 */
public class BannerUtil {
    private static FrameLayout sContainer = null;

    /**
     * Returns container when it lies on the current game activity, else a new container added to
     * that activity's content.
     */
    static FrameLayout onContent(FrameLayout container) {
        // AppConfig's context must be an Activity. A container made on another context is left
        // where it was and a new one is added, which covers a recreated game activity.
        Activity activity = (Activity) AppConfig.getContext();
        if (container == null || container.getContext() != activity) {
            container = new FrameLayout(activity);
            // These params are FrameLayout.LayoutParams, which the cast in displayBanner relies
            // on.
            activity.addContentView(container, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        return container;
    }

    /**
     * Makes view the only child of container, taking it from its former parent.
     */
    static void showOnly(FrameLayout container, View view) {
        // Removing the children first clears view's parent when it was already in this container.
        // The detach below covers any other parent, since addView throws for a view that still has
        // one.
        container.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    public static void resetBannerSize(int width, int height) {
        // Sizes are pixels or a LayoutParams constant such as MATCH_PARENT. They persist across
        // later displayBanner calls, which change only the gravity.
        sContainer = onContent(sContainer);
        ViewGroup.LayoutParams params = sContainer.getLayoutParams();
        params.width = width;
        params.height = height;
        sContainer.setLayoutParams(params);
    }

    /**
     * Shows view in the banner container in place of the last banner, at the bottom of the
     * screen when atBottom is set, else at the top.
     */
    public static void displayBanner(ControlItem item, View view, boolean atBottom) {
        sContainer = onContent(sContainer);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sContainer.getLayoutParams();
        params.gravity = (atBottom ? Gravity.BOTTOM : Gravity.TOP) | Gravity.CENTER_HORIZONTAL;
        sContainer.setLayoutParams(params);
        showOnly(sContainer, view);
    }
}
