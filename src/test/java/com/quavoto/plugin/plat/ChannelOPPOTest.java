/*
 * Robolectric tests of the OPPO channel, run through MainActivity and checked through the log tags
 * it writes.
 */
package com.quavoto.plugin.plat;

import static com.quavoto.game.oppo.TestGame.lastLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.quavoto.game.oppo.MainActivity;
import com.quavoto.game.oppo.TestGame;
import com.quavoto.plugin.helper.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ChannelOPPOTest {
    @Test
    public void configuredSecretInitialisesTheSdk() {
        // Starting with consent stored runs startPlugins, which must leave the game activity in
        // AppConfig.
        MainActivity activity = TestGame.start(true).get();
        assertSame(activity, AppConfig.getContext());
        assertEquals("initialised for com.quavoto.game.oppo", lastLog("GameCenterSDK"));
    }

    @Test
    public void blankSecretLeavesTheSdkUninitialised() throws Exception {
        // A config whose appSecret value is empty, handed straight to onCreate, must log the error
        // under TOMATO and leave no GameCenterSDK line.
        ChannelOPPO.getInstance().onCreate(TestGame.withConfig("appSecret="));
        assertEquals("oppo must have appSecret config", lastLog("TOMATO"));
        assertNull(lastLog("GameCenterSDK"));
    }

    @Test
    public void exitFinishesTheGameAndItsProcess() {
        MainActivity activity = TestGame.start(true).get();
        // Exit must both finish the activity and kill the process, as recorded by ShadowProcess.
        TestGame.click(activity, "Exit");
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void moreGamesOpensTheLeisurePage() {
        TestGame.click(TestGame.start(true).get(), "More games");
        assertEquals("leisure subject page asked for", lastLog("GameCenterSDK"));
    }

    @Test
    public void loginAnswersFalseAndLifecycleReachesTheChannel() {
        ActivityController<MainActivity> game = TestGame.start(true);
        // Pausing and resuming runs onPause and onResume, which forward to the channel; this part
        // passes if neither throws. login with a null callback must answer false.
        game.pause().resume();
        assertFalse(ChannelOPPO.getInstance().login(null));
    }
}
