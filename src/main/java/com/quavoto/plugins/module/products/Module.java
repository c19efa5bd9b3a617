/*
 * Routes the game's load and play calls by ad type to a product's abstract hooks, and records what
 * the hooks report. Per-unit maps hold the load status, the SDK ad objects and the pending play
 * callback, all keyed by ControlItem identity, so units must come from PluginControlDataCenter.
 * Subclasses report back through onUnitLoadResult, onAdPlaySuc and onAdPlayFail; the last two pass
 * the result to the caller once and queue reloads of used-up types. doActivityOnCreate should run
 * before play, since a splash play reads the stored activity.
 */
package com.quavoto.plugins.module.products;

import android.app.Activity;

import com.quavoto.plugin.util.LogHelper;
import com.quavoto.plugins.PluginControlDataCenter;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.DisplayInfo;
import com.quavoto.plugins.item.ProductConfig;
import com.quavoto.plugins.module.SProduct;
import com.quavoto.plugins.module.SType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The base of every ad product's adapter. It keeps a load status and an SDK ad object per unit,
 * and hands the game's load and play calls to the product's doLoad and doPlay methods.
 */
public abstract class Module {
    private Activity mActivity;
    /**
     * A missing entry means the unit never reported a load, and getAdStatus reads that as not
     * loaded.
     */
    private final Map<ControlItem, Boolean> mAdStatus = new HashMap<>();
    private final Map<ControlItem, Object> mAdViews = new HashMap<>();
    /** The callback of each unit's play that has not had its first result yet. */
    private final Map<ControlItem, BooleanResultCB> mPlayCallbacks = new HashMap<>();

    public void doActivityOnCreate(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public ProductConfig getConfig() {
        return PluginControlDataCenter.getProductConfig(getProduct());
    }

    public abstract SProduct getProduct();

    public abstract boolean isLoadReady(ControlItem item);

    public abstract boolean hasType(SType type);

    public abstract boolean isSplashInMainActivity();

    protected abstract void loadAd(ControlItem item);

    protected abstract boolean doLoadBannerAd(List<ControlItem> list);

    protected abstract boolean doLoadScreenAd(List<ControlItem> list);

    protected abstract boolean doLoadVideoAd(List<ControlItem> list);

    protected abstract boolean doLoadFullVideoAd(List<ControlItem> list);

    protected abstract boolean doLoadNativeAd(List<ControlItem> list);

    protected abstract boolean doPlayBannerAd(int placeType, DisplayInfo dinfo, ControlItem item);

    protected abstract boolean doPlayScreenAd(int placeType, ControlItem item);

    protected abstract boolean doPlayVideoAd(int placeType, ControlItem item);

    protected abstract boolean doPlayFullVideoAd(int placeType, ControlItem item);

    protected abstract boolean doPlayNativeAd(int placeType, DisplayInfo dinfo, ControlItem item);

    protected abstract boolean doPlayOpenScreenAd(Activity activity, ControlItem item);

    public abstract boolean doHideNativeAd(int placeType, ControlItem item);

    /**
     * Loads every unit of this product of one type. Splash units are requested when played, so
     * they have nothing to load.
     */
    public boolean load(SType type) {
        // An empty list is passed when the type has no units; handling that is left to the hook.
        List<ControlItem> list = PluginControlDataCenter.findProductAllUnitsofType(getProduct(), type, false);
        switch (type) {
            case Banner:
                return doLoadBannerAd(list);
            case ScreenAd:
                return doLoadScreenAd(list);
            case Video:
                return doLoadVideoAd(list);
            case FullVideo:
                return doLoadFullVideoAd(list);
            case Native:
                return doLoadNativeAd(list);
            case OpenScreen:
            default:
                return false;
        }
    }

    /**
     * Reloads one unit, as onPlayResult does after a play has used it up.
     */
    public void load(ControlItem item) {
        loadAd(item);
    }

    /**
     * Plays one unit and returns whether the play started. cb gets the first result that the
     * play reports; later ones for the same play are dropped.
     */
    public boolean play(int placeType, DisplayInfo dinfo, ControlItem item, BooleanResultCB cb) {
        // The callback is stored before dispatch so that a result reported during doPlay is still
        // delivered. A second play of the same unit before the first reports replaces its
        // callback. A null cb is also stored, so its result counts as delivered rather than
        // dropped.
        mPlayCallbacks.put(item, cb);
        switch (item.mType) {
            case Banner:
                return doPlayBannerAd(placeType, dinfo, item);
            case ScreenAd:
                return doPlayScreenAd(placeType, item);
            case Video:
                return doPlayVideoAd(placeType, item);
            case FullVideo:
                return doPlayFullVideoAd(placeType, item);
            case Native:
                return doPlayNativeAd(placeType, dinfo, item);
            case OpenScreen:
                return doPlayOpenScreenAd(getActivity(), item);
            default:
                return false;
        }
    }

    protected void onAdPlaySuc(ControlItem item) {
        onPlayResult(item, true, "");
    }

    protected void onAdPlayFail(ControlItem item, String msg) {
        onPlayResult(item, false, msg);
    }

    /**
     * Hands the first result of a play to its callback. Interstitials and videos are used up by
     * a play, so they are then loaded again for the next one.
     */
    private void onPlayResult(ControlItem item, boolean result, String msg) {
        // containsKey is used rather than get because a null callback is a valid pending entry. No
        // entry means the result already came or no play was made.
        if (!mPlayCallbacks.containsKey(item)) {
            println("play result dropped: " + item.mType + " " + result + " " + msg);
            return;
        }
        // Removing the entry before the call makes a second report, e.g. a fail after a success,
        // fall into the dropped branch.
        BooleanResultCB cb = mPlayCallbacks.remove(item);
        println("play result: " + item.mType + " " + result + " " + msg);
        if (cb != null) {
            cb.OnResult(result);
        }
        // Banner, Native and splash units are not reloaded here.
        if (item.mType == SType.ScreenAd || item.mType == SType.Video || item.mType == SType.FullVideo) {
            load(item);
        }
    }

    protected void onUnitLoadResult(ControlItem item, boolean success, String msg) {
        println("load result: " + item.mType + " " + item.mUnitParam + " " + success + " " + msg);
        setVdStatus(item, success);
    }

    protected boolean getAdStatus(ControlItem item) {
        // Boolean.TRUE.equals makes a missing entry read as false.
        return Boolean.TRUE.equals(mAdStatus.get(item));
    }

    protected void setVdStatus(ControlItem item, boolean status) {
        mAdStatus.put(item, status);
    }

    protected Object getAdView(ControlItem item) {
        return mAdViews.get(item);
    }

    protected void setVdView(ControlItem item, Object view) {
        mAdViews.put(item, view);
    }

    protected void println(String msg) {
        LogHelper.printI(getProduct() + ": " + msg);
    }
}
