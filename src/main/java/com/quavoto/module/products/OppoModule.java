/*
 * Adapts the OPPO mobile ad SDK (com.heytap.msp.mobad) to the plugin's Module contract, so one
 * controller can load and play banners, interstitials, rewarded videos, interstitial videos,
 * native templates and splash ads through a single interface. Each doLoad method builds one SDK ad
 * object per ControlItem, attaches a listener, stores the object with setVdView and then starts
 * loading, usually through loadAd, which reads it back with getAdView. Listeners report load
 * outcomes through onUnitLoadResult and play outcomes through onAdPlaySuc or onAdPlayFail. The
 * matching doPlay method fetches the stored object to show it, and doActivityOnCreate initialises
 * the SDK with the configured app id.
 */
package com.quavoto.module.products;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.LandSplashAd;
import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.helper.PropertyHelper;
import com.quavoto.plugin.util.LogHelper;
import com.quavoto.plugins.PluginControlDataCenter;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.DisplayInfo;
import com.quavoto.plugins.item.ProductConfig;
import com.quavoto.plugins.module.BannerUtil;
import com.quavoto.plugins.module.NativeUtil;
import com.quavoto.plugins.module.SProduct;
import com.quavoto.plugins.module.SType;
import com.quavoto.plugins.module.products.Module;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class OppoModule extends Module {
    private static OppoModule _instance = null;

    /**
     * Creates the instance lazily on the first call and hands back that same object on every later
     * call; the private constructor keeps other code from making more.
     */
    public static Module getInstance() {
        if (_instance == null) {
            _instance = new OppoModule();
        }
        return _instance;
    }

    private OppoModule() {}

    /**
     * Wall-clock time in milliseconds of the last rewarded video shown, which doPlayVideoAd uses
     * to refuse a new play within 30 seconds; starting at 0 lets the first play through.
     */
    private long lastVideoTime = 0;

    @Override
    public void doActivityOnCreate(Activity activity) {
        // Base-class handling for the activity runs before the SDK is initialised with that same
        // activity.
        super.doActivityOnCreate(activity);
        // 初始化OPPO sdk
        initAd(activity);
    }

    private void initAd(Activity activity) {
        // The app id comes from this module's ProductConfig and is logged before being passed to
        // MobAdManager; debug mode is switched off in the init parameters.
        final ProductConfig config = getConfig();
        InitParams initParams = new InitParams.Builder()
                .setDebug(false)
                .build();
        LogHelper.printE("oppo: appid=" + config.mAppId);
        MobAdManager.getInstance().init(activity, config.mAppId, initParams);

    }

    @Override
    public SProduct getProduct() {
        return SProduct.oppo;
    }

    @Override
    public boolean isLoadReady(ControlItem item) {
        switch (item.mType) {
            case Banner:
                return true;
            case ScreenAd:
            case Video:
            case OpenScreen:
            case FullVideo:
            case Native:
            default:
                return getAdStatus(item);
        }
    }


    @Override
    public boolean hasType(SType type) {
        switch (type) {
            case Banner:
            case ScreenAd:
            case OpenScreen:
            case Video:
            case FullVideo:
            case Native:
                return true;
            default:
                return false;
        }
    }


    @Override
    protected void loadAd(final ControlItem item) {
        // Resets the item's status flag to false before each request; the listeners later report
        // the real outcome through onUnitLoadResult.
        setVdStatus(item, false);
        switch (item.mType) {
            case Banner:
                // The banner object is the one doLoadBannerAd stored with setVdView for this item.
                BannerAd ad = (BannerAd) getAdView(item);
                ad.loadAd();
                break;
            case ScreenAd:
                InterstitialAd iAd = (InterstitialAd) getAdView(item);
                if (iAd == null) {
                    return;
                }
                iAd.loadAd();
                LogHelper.printE("-----------插屏加载中");
                break;
            case Video:
                RewardVideoAd videoAd = (RewardVideoAd) getAdView(item);
                if (videoAd == null) {
                    return;
                }
                // Rewarded videos are fetched with a 3000 ms timeout; the other types use the
                // SDK's plain load call.
                videoAd.loadAd(new RewardVideoAdParams.Builder()
                        .setFetchTimeout(3000L)
                        .build());
                LogHelper.printE("-----------视频加载中");
                break;
            case FullVideo:
                InterstitialVideoAd iVtAd = (InterstitialVideoAd) getAdView(item);
                if (iVtAd == null) {
                    return;
                }
                iVtAd.loadAd();
                LogHelper.printE("-----------插屏视频加载中");
                break;
            case Native:
                // For native items the cached rendered view is dropped first and the template
                // loader kept in nativeMap is asked to load again; if createNative never ran for
                // this item there is no loader and the method returns without loading.
                setVdView(item, null);
                NativeTempletAd nativeAd = nativeMap.get(item);
                if (nativeAd == null) {
                    return;
                }
                nativeAd.loadAd();
                break;
            // Splash ads are not preloaded here; doPlayOpenScreenAd builds and requests them at
            // play time.
            case OpenScreen:
            default:
        }
    }

    @Override
    protected boolean doLoadScreenAd(List<ControlItem> list) {
        // A null or empty list returns false and creates nothing; otherwise every item gets its
        // own interstitial and the method returns true before any load result has arrived.
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            // Declared final so the anonymous listener can capture it and report each callback
            // against the right unit.
            final ControlItem item = list.get(i);
            LogHelper.printE("oppo: screenad=" + item.mUnitParam);
            InterstitialAd iAd = new InterstitialAd(getActivity(), item.mUnitParam);
            // Only the two-argument onAdFailed reports a load failure; the message-only variant
            // just logs. A close is counted as a successful play.
            iAd.setAdListener(new IInterstitialAdListener() {

                @Override
                public void onAdShow() {
                    println("onAdShow");
                }

                @Override
                public void onAdReady() {
                    LogHelper.printE("插屏加载成功");
                    onUnitLoadResult(item, true, "");
                }

                @Override
                public void onAdFailed(String msg) {
                    LogHelper.printE("onAdFailed1： " + msg);
                }

                @Override
                public void onAdFailed(int code, String msg) {
                    LogHelper.printE("onAdFailed2： " + msg);
                    onUnitLoadResult(item, false, msg);
                }

                @Override
                public void onAdClose() {
                    LogHelper.printE("插屏播放完成");
                    onAdPlaySuc(item);
                }

                @Override
                public void onAdClick() {
                    println("onAdClick");
                }
            });
            // The ad must be stored before loadAd(item), because loadAd fetches it back with
            // getAdView and returns early when it finds nothing.
            setVdView(item, iAd);
            loadAd(item);
        }
        return true;
    }

    @Override
    protected boolean doPlayScreenAd(int placeType, ControlItem item) {
        // Without a stored interstitial the play is reported failed at once; otherwise showAd is
        // called and success is reported later, when the ad closes.
        InterstitialAd iAd = (InterstitialAd) getAdView(item);
        if (iAd == null) {
            LogHelper.printE("插屏缓存出错");
            onAdPlayFail(item, "插屏缓存出错");
            return false;
        }
        iAd.showAd();
        LogHelper.printE("插屏播放----------------");
        return true;
    }


    @Override
    protected boolean doLoadFullVideoAd(List<ControlItem> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            final ControlItem item = list.get(i);
            // The listener is passed to the constructor here rather than set afterwards; as with
            // interstitials, a close counts as a successful play.
            InterstitialVideoAd iVtAd = new InterstitialVideoAd(getActivity(), item.mUnitParam, new IInterstitialVideoAdListener() {

                @Override
                public void onAdFailed(String msg) {
                }

                @Override
                public void onVideoPlayComplete() {
                    LogHelper.printI("onVideoPlayComplete");
                }

                @Override
                public void onAdReady() {
                    LogHelper.printI("onAdReady");
                    onUnitLoadResult(item, true, "");
                }

                @Override
                public void onAdFailed(int code, String errMsg) {
                    LogHelper.printI("onAdFailed: " + code + ",errMsg=" + errMsg);
                    onUnitLoadResult(item, false, errMsg);
                }

                @Override
                public void onAdClose() {
                    LogHelper.printI("onAdClose");
                    onAdPlaySuc(item);
                }

                @Override
                public void onAdClick() {
                    LogHelper.printI("onAdClick");
                }

                @Override
                public void onAdShow() {
                    LogHelper.printI("onAdShow");
                }

            });
            // Unlike the other loaders, this calls the SDK's loadAd directly, so the setVdStatus
            // reset inside loadAd(item) is skipped for this first load.
            this.setVdView(item, iVtAd);
            iVtAd.loadAd();
        }
        return true;
    }


    @Override
    protected boolean doPlayFullVideoAd(int placeType, ControlItem item) {
        InterstitialVideoAd iVtAd = (InterstitialVideoAd) getAdView(item);
        if (iVtAd == null) {
            LogHelper.printE("插屏视频缓存出错");
            onAdPlayFail(item, "插屏视频缓存出错");
            return false;
        }
        iVtAd.showAd();
        LogHelper.printE("插屏视频播放----------------");
        return true;
    }

    @Override
    protected boolean doLoadVideoAd(List<ControlItem> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            final ControlItem item = list.get(i);
            LogHelper.printE("oppo: video=" + item.mUnitParam);
            // The reward callback, not the close, marks the play as successful; isEnd tracks, for
            // each ad object, whether the current video reached its end and is cleared again at
            // every start.
            RewardVideoAd ad = new RewardVideoAd(getActivity(), item.mUnitParam, new IRewardVideoAdListener() {
                boolean isEnd = false;

                @Override
                public void onReward(Object... objects) {
                    LogHelper.printE("onReward");
                    onAdPlaySuc(item);
                }

                @Override
                public void onAdSuccess() {
                    LogHelper.printE("onAdSuccess");
                    onUnitLoadResult(item, true, "");
                }

                @Override
                public void onAdFailed(String msg) {
                    LogHelper.printE("onAdFailed1： " + msg);
                }

                @Override
                public void onAdFailed(int code, String msg) {
                    LogHelper.printE("onAdFailed2： " + msg);
                    // The failure reason joins code and message, so code 5 with message m yields
                    // "code:5,m".
                    onUnitLoadResult(item, false, "code:" + code + "," + msg);
                }

                @Override
                public void onAdClick(long playedMillis) {
                    LogHelper.printE("onAdClick");
                }

                @Override
                public void onVideoPlayStart() {
                    LogHelper.printE("onVideoPlayStart");
                    isEnd = false;
                }

                @Override
                public void onVideoPlayComplete() {
                    LogHelper.printE("onVideoPlayComplete");
                    isEnd = true;
                }

                @Override
                public void onVideoPlayError(String msg) {
                    LogHelper.printE("onVideoPlayError： " + msg);
                    // A playback error reports failure directly, separately from the close check
                    // below.
                    onAdPlayFail(item, msg);
                }

                @Override
                public void onVideoPlayClose(long playedMillis) {
                    LogHelper.printE("onVideoPlayClose:" + playedMillis);
                    // A close before the video played to its end reports a play failure.
                    if (!isEnd) {
                        onAdPlayFail(item, "未完整观看");
                    }
                }

                @Override
                public void onLandingPageOpen() {
                    LogHelper.printE("onLandingPageOpen");
                }

                @Override
                public void onLandingPageClose() {
                    LogHelper.printE("onLandingPageClose");
                }
            });
            setVdView(item, ad);
            loadAd(item);
        }
        return true;
    }

    @Override
    protected boolean doPlayVideoAd(int placeType, ControlItem item) {
        // Throttles rewarded plays: with lastVideoTime at 100000 ms and a call at 120000 ms, the
        // 20000 ms gap is under 30000, so a toast is shown and false returned without touching the
        // ad.
        if (System.currentTimeMillis() - lastVideoTime < 30 * 1000) {
            Toast.makeText(AppConfig.getContext(), "视频加载中，请稍后重试", Toast.LENGTH_SHORT).show();
            return false;
        }
        // isReady keeps an unloaded video from being shown and reports the failure through
        // onAdPlayFail. The timestamp is taken only after showAd, so refused or failed attempts do
        // not restart the 30-second window.
        RewardVideoAd ad = (RewardVideoAd) getAdView(item);
        if (!ad.isReady()) {
            LogHelper.printE("视频缓存出错");
            onAdPlayFail(item, "视频缓存出错");
            return false;
        }
        ad.showAd();
        LogHelper.printE("视频播放----------------");
        lastVideoTime = System.currentTimeMillis();
        return true;
    }

    /**
     * Holds the NativeTempletAd loader for each native item, apart from the rendered view cached
     * through setVdView; loadAd reuses this loader for reloads.
     */
    private Map<ControlItem, NativeTempletAd> nativeMap = new HashMap<>();

    private Rect getScreenSize(Activity act) {
        Rect rect = new Rect();
        act.getWindowManager().getDefaultDisplay().getRectSize(rect);
        return rect;
    }

    @Override
    protected boolean doLoadBannerAd(List<ControlItem> list) {
        LogHelper.printE("doLoadBannerAd");
        if (list == null || list.isEmpty()) {
            return false;
        }
        // Banner size is reset to wrap content in both directions once per batch, before any
        // banner is built.
        BannerUtil.resetBannerSize(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        for (int i = 0; i < list.size(); i++) {
            final ControlItem item = list.get(i);
            LogHelper.printE("item===" + item.mUnitParam + "_" + item.mProduct + "_" + item.mType);
            BannerAd ad = new BannerAd(getActivity(), item.mUnitParam);
            // A ready banner reports a successful load, and banner play success is counted when
            // the ad is shown, not when it closes.
            ad.setAdListener(new IBannerAdListener() {
                @Override
                public void onAdReady() {
                    LogHelper.printE("banner===onAdReady");
                    onUnitLoadResult(item, true, "");
                }

                @Override
                public void onAdFailed(String msg) {
                    LogHelper.printE("banner===onAdFailed1" + msg);
                }

                @Override
                public void onAdFailed(int code, String msg) {
                    LogHelper.printE("banner===onAdFailed2" + msg);
                    onUnitLoadResult(item, false, msg);
                }

                @Override
                public void onAdShow() {
                    LogHelper.printE("banner===onAdShow");
                    onAdPlaySuc(item);
                }

                @Override
                public void onAdClose() {
                    LogHelper.printE("banner===onAdClose");
                }

                @Override
                public void onAdClick() {
                    LogHelper.printE("onAdClick");
                }
            });
            setVdView(item, ad);
            loadAd(item);
        }
        return true;
    }

    @Override
    protected boolean doPlayBannerAd(int placeType, DisplayInfo dinfo, ControlItem item) {
        // The SDK banner's own view is handed to BannerUtil.displayBanner with true; the method
        // returns true whatever the display does.
        BannerAd ad = (BannerAd) getAdView(item);
        View view = ad.getAdView();
        BannerUtil.displayBanner(item, view, true);
        return true;
    }

    @Override
    public boolean doLoadNativeAd(List<ControlItem> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            ControlItem item = list.get(i);
            createNative(item);
        }
        return true;
    }

    private void createNative(final ControlItem item) {
        // Native templates are requested at 360 by 200 dp.
        NativeAdSize nativeAdsize = new NativeAdSize.Builder()
                .setWidthInDp(360)
                .setHeightInDp(200)
                .build();
        NativeTempletAd ad = new NativeTempletAd(getActivity(), item.mUnitParam, nativeAdsize, new INativeTempletAdListener() {

            // Only the first returned view is kept. An empty or null list reports a failed load.
            public void onAdSuccess(List<INativeTempletAdView> nativeList) {
                LogHelper.printI("Native onAdSuccess");
                if (nativeList != null && nativeList.size() > 0) {
                    LogHelper.printI("native load success");
                    INativeTempletAdView adView = nativeList.get(0);
                    setVdView(item, adView);
                    onUnitLoadResult(item, true, "");
                } else {
                    LogHelper.printI("NOADReturn ");
                    onUnitLoadResult(item, false, "NOADReturn");
                }
            }

            public void onAdFailed(NativeAdError adError) {
                LogHelper.printI("Native onAdFailed:" + adError.msg + "," + adError.code);
                onUnitLoadResult(item, false, adError.msg + "," + adError.code);
            }

            public void onAdClick(INativeTempletAdView adView) {
                LogHelper.printI("Native onAdClick");
            }

            public void onAdShow(INativeTempletAdView adView) {
                LogHelper.printI("Native onAdShow");
            }

            // Closing from inside the ad clears the shared native container, destroys the view and
            // drops it from the cache, but does not trigger a reload.
            public void onAdClose(INativeTempletAdView adView) {
                NativeUtil.hideAdClear();
                if (adView != null) {
                    adView.destroy();
                }
                setVdView(item, null);
            }

            public void onRenderSuccess(INativeTempletAdView adView) {
                LogHelper.printI("Native onRenderSuccess");
            }

            public void onRenderFailed(NativeAdError adError, INativeTempletAdView adView) {
                LogHelper.printI("Native onRenderFailed");
            }
        });
        // The loader is stored in nativeMap after loading starts, so later reloads through loadAd
        // use this same object.
        ad.loadAd();
        nativeMap.put(item, ad);
    }

    @Override
    protected boolean doPlayNativeAd(int placeType, DisplayInfo dinfo, ControlItem item) {
        // Reads the view stored by onAdSuccess; if none is cached, a fresh load is started and
        // false is returned so the caller can retry later.
        INativeTempletAdView adView = (INativeTempletAdView) getAdView(item);
        if (adView == null) {
            LogHelper.printI("Native 缓存错误");
            load(item);
            return false;
        }
        final View nativeView = adView.getAdView();
        // The view goes to NativeUtil.showNative first and render is called afterwards, so
        // rendering happens once the view has been handed over; the close callback only logs its
        // result.
        NativeUtil.showNative(nativeView, dinfo, new BooleanResultCB() {
            @Override
            public void OnResult(boolean result) {
                LogHelper.printI("原生关闭" + result);
            }
        });
        adView.render();

        return true;
    }

    @Override
    public boolean doHideNativeAd(int placeType, ControlItem item) {
        // Clears the shared native container, destroys the current view if there is one, then
        // starts a new load so a view may be ready for the next play; always returns true.
        NativeUtil.hideAdClear();
        INativeTempletAdView adView = (INativeTempletAdView) getAdView(item);
        if (adView != null) {
            adView.destroy();
        }
        load(item);
        return true;
    }

    public String getAppName() {
        // The label resource id from PackageInfo is resolved to a string; any exception, such as a
        // label with no resource id (labelRes 0), is printed and the method returns null.
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    getActivity().getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return getActivity().getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected boolean doPlayOpenScreenAd(final Activity activity, final ControlItem data) {
        //开屏广告
        try {
            // The splash request uses a 3000 ms fetch timeout, the app name as both title and
            // description, and no preload page; getAppName runs once for each of the two fields.
            SplashAdParams splashAdParams = new SplashAdParams.Builder()
                    .setFetchTimeout(3000)
                    .setTitle(getAppName())
                    .setDesc(getAppName())
                    .setShowPreLoadPage(false)
                    .build();

            // The config value "adSplashLand" picks the variant: the default "0" builds a
            // SplashAd, any other value a LandSplashAd.
            String isLand = PropertyHelper.readConfig(AppConfig.getContext(), "adSplashLand", "0");
            if (!isLand.equals("0")) {
                // The splash objects are only constructed with their listener and parameters and
                // are not stored; no show call follows in this method.
                LandSplashAd landSplashAd = new LandSplashAd(activity, data.mUnitParam, new ISplashAdListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdDismissed() {
                        LogHelper.printE("onAdDismissed");
                        // Dismissal counts as a successful play, while failures are reported as
                        // load results through onUnitLoadResult rather than through onAdPlayFail.
                        onAdPlaySuc(data);
                    }

                    @Override
                    public void onAdFailed(String errMsg) {
                        LogHelper.printE("onAdFailed1: " + errMsg);
                    }

                    @Override
                    public void onAdFailed(int code, String errMsg) {
                        LogHelper.printE("onAdFailed2: " + errMsg);
                        onUnitLoadResult(data, false, errMsg);
                    }

                    @Override
                    public void onAdClick() {
                    }
                }, splashAdParams);

            } else {
                new SplashAd(activity, data.mUnitParam, new ISplashAdListener() {
                    @Override
                    public void onAdShow() {
                        LogHelper.printE("onAdShow");
                    }

                    @Override
                    public void onAdDismissed() {
                        LogHelper.printE("onAdDismissed");
                        onAdPlaySuc(data);
                    }

                    @Override
                    public void onAdFailed(String errMsg) {
                        LogHelper.printE("onAdFailed 1: " + errMsg);
                    }

                    @Override
                    public void onAdFailed(int code, String errMsg) {
                        LogHelper.printE("onAdFailed 2: " + errMsg);
                        onUnitLoadResult(data, false, errMsg);
                    }

                    @Override
                    public void onAdClick() {
                        LogHelper.printE("onAdClick");
                    }
                }, splashAdParams);
            }
        } catch (Exception e) {
            // An exception while building the splash is reported as a failed load for the item,
            // yet the method still returns true.
            e.printStackTrace();
            LogHelper.printE("doPlayOpenScreenAd:" + e.getMessage());
            onUnitLoadResult(data, false, e.getMessage());
        }
        return true;
    }

    private ControlItem getSplashData() {
        ArrayList<ControlItem> array = PluginControlDataCenter.findProductAllUnitsofType(SProduct.EMPTY, SType.OpenScreen, true);
        if (array == null || array.size() == 0) {
            return null;
        }
        int r = new Random().nextInt(array.size());
        return array.get(r);
    }

    @Override
    public boolean isSplashInMainActivity() {
        return false;
    }
}
