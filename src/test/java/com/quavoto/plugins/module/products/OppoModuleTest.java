/*
 * Drives OppoModule through the sample game's buttons under Robolectric and checks, per ad type,
 * where the ad view is placed, which toast and log lines follow, and whether the next play is
 * reloaded or refused. A fresh game is started before every test, and the module from
 * OppoModule.getInstance is read back through getAdView and isLoadReady to inspect the ads the
 * clicks produced. Every stubbed SDK class calls its listener before load or show returns, so each
 * assertion can follow its click directly with no waiting. Units come from
 * PluginControlDataCenter, taking the first oppo unit of each type.
 */
package com.quavoto.plugins.module.products;

import static com.quavoto.game.oppo.TestGame.click;
import static com.quavoto.game.oppo.TestGame.lastLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.quavoto.game.oppo.MainActivity;
import com.quavoto.game.oppo.TestGame;
import com.quavoto.module.products.OppoModule;
import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.util.LogHelper;
import com.quavoto.plugins.PluginControlDataCenter;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.module.SProduct;
import com.quavoto.plugins.module.SType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OppoModuleTest {
    /**
     * Read back after clicks, so getAdView and isLoadReady here see the ads those clicks loaded.
     */
    private final Module module = OppoModule.getInstance();
    private MainActivity activity;

    @Before
    public void startGame() {
        activity = TestGame.start(true).get();
    }

    /**
     * get(0) is unchecked, so a type with no configured oppo unit fails the test with an index
     * exception rather than a null.
     */
    private static ControlItem unit(SType type) {
        return PluginControlDataCenter.findProductAllUnitsofType(SProduct.oppo, type, false).get(0);
    }

    @Test
    public void initialisesTheSdkWithTheConfiguredAppId() {
        // The text is the stub MobAdManager's own log line, so this proves init ran with the
        // configured app id and with debug left false.
        assertEquals("init appId=30000001 debug=false", lastLog("MobAdManager"));
    }

    @Test
    public void bannerShowsInTheBottomContainer() {
        click(activity, "Banner");
        // The stub BannerAd returns the same TextView on every call, so its parent is the
        // container the module placed it in.
        ViewGroup container = (ViewGroup) ((BannerAd) module.getAdView(unit(SType.Banner))).getAdView().getParent();
        assertSame(activity.findViewById(android.R.id.content), container.getParent());
        // Bottom-centre gravity on that container is what puts the banner at the foot of the
        // screen.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals("Banner result: true", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialIsReloadedForTheNextPlay() {
        click(activity, "Interstitial");
        // The stub interstitial can be shown once per load, so this second click only succeeds if
        // the module loaded again after the first close.
        click(activity, "Interstitial");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("ScreenAd result: true", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardedVideoRewardsOnceAndThrottlesTheNextPlay() {
        click(activity, "Rewarded video");
        // The close after a full watch reports no failure.
        assertTrue(ShadowLog.getLogsForTag(LogHelper.TAG).stream().noneMatch(log -> log.msg.contains("Video false")));
        // A single toast shows the result was reported once, even though the stub sends start,
        // complete, reward and close in one run.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Video result: true", ShadowToast.getTextOfLatestToast());
        // Clicked straight after the first play; the module answers with its waiting toast and a
        // not-played result instead of showing the video.
        click(activity, "Rewarded video");
        assertTrue(ShadowToast.showedToast("视频加载中，请稍后重试"));
        assertEquals("Video not played", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialVideoPlays() {
        click(activity, "Interstitial video");
        assertEquals("FullVideo result: true", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeShowsWhereThePlaceSaysAndHideReloads() {
        click(activity, "Native");
        INativeTempletAdView ad = (INativeTempletAdView) module.getAdView(unit(SType.Native));
        ViewGroup container = (ViewGroup) ad.getAdView().getParent();
        // The container is positioned by its top margin, taken from the unit's place.
        assertEquals(1000, ((FrameLayout.LayoutParams) container.getLayoutParams()).topMargin);

        click(activity, "Hide native");
        // Hiding empties the container and destroys the ad, which in the stub nulls its view; a
        // new ad object is then loaded and reported ready.
        assertEquals(0, container.getChildCount());
        assertNull(ad.getAdView());
        assertNotSame(ad, module.getAdView(unit(SType.Native)));
        assertTrue(module.isLoadReady(unit(SType.Native)));

        // Closed from inside the ad, the destroyed view is not shown again.
        click(activity, "Native");
        ((INativeTempletAdView) module.getAdView(unit(SType.Native))).getAdView().performClick();
        click(activity, "Native");
        assertEquals("Native not played", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashIsShownAndDismissedAtRequestTime() throws Exception {
        click(activity, "Splash");
        assertEquals("OpenScreen result: true", ShadowToast.getTextOfLatestToast());
        // The stub splash logs orientation, unit id, title and description, then shows and
        // dismisses at once inside its constructor.
        assertEquals("portrait splash 100006: 示例游戏 - 示例游戏", lastLog("SplashAd"));

        // Swapping the config is enough: the orientation is chosen when the splash is requested,
        // so this next play builds the landscape splash without a restart.
        AppConfig.setContext(TestGame.withConfig("adSplashLand=1"));
        // A null result listener is passed here; only the log line is checked.
        module.play(0, null, unit(SType.OpenScreen), null);
        assertEquals("landscape splash 100006: 示例游戏 - 示例游戏", lastLog("SplashAd"));
    }

    @Test
    public void answersAsOppoModuleComputes() {
        assertEquals(SProduct.oppo, module.getProduct());
        assertFalse(module.isSplashInMainActivity());
        for (SType type : SType.values()) {
            assertTrue(module.hasType(type));
        }
        // A banner counts as ready even when nothing was loaded; other types follow their load.
        assertTrue(module.isLoadReady(new ControlItem(SProduct.oppo, SType.Banner, "")));
        ControlItem blank = new ControlItem(SProduct.oppo, SType.ScreenAd, "");
        // A blank unit id makes the stub InterstitialAd fail its load at once, so this unit never
        // becomes ready.
        module.doLoadScreenAd(Collections.singletonList(blank));
        assertFalse(module.isLoadReady(blank));
    }

    @Test
    public void playWithoutAnAdReportsFailure() {
        List<Boolean> results = new ArrayList<>();
        // Unit 1 was never loaded, so play returns false and calls the listener exactly once, with
        // false.
        assertFalse(module.play(0, null, new ControlItem(SProduct.oppo, SType.FullVideo, "1"), results::add));
        assertEquals(Collections.singletonList(false), results);
    }

    @Test
    public void splashUnitsOfEveryProductAreTheSameObjects() {
        // With the flag true, the EMPTY product query yields the oppo splash unit itself; with
        // false it yields none.
        List<ControlItem> all = PluginControlDataCenter.findProductAllUnitsofType(SProduct.EMPTY, SType.OpenScreen, true);
        assertEquals(1, all.size());
        assertSame(unit(SType.OpenScreen), all.get(0));
        assertTrue(PluginControlDataCenter.findProductAllUnitsofType(SProduct.EMPTY, SType.OpenScreen, false).isEmpty());
    }
}
