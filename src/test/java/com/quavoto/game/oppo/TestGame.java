/*
 * Helpers for Robolectric tests: start MainActivity with a chosen consent flag, click its buttons
 * by label, read back logs, and make an activity whose config asset holds given text.
 */
package com.quavoto.game.oppo;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quavoto.privacy.SharedInfoService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Starts the game as Android would and presses its buttons. */
public class TestGame {
    public static ActivityController<MainActivity> start(boolean agreed) {
        // The flag is written before the activity is built, so onCreate takes the stored branch:
        // true starts the plug-ins with no dialog, false shows the dialog.
        SharedInfoService.getInstance(RuntimeEnvironment.getApplication()).setIsAgreeProtocl(agreed);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    public static void click(Activity activity, String label) {
        find(activity.findViewById(android.R.id.content), label).performClick();
        // Idling runs posted main-thread work, so the click's effects are complete when this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first with children in order, and returns the first Button whose text matches
     * exactly, or null.
     */
    static Button find(View view, String label) {
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = find(((ViewGroup) view).getChildAt(i), label);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    public static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Returns the newest message for the tag, or null when nothing was logged under it.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /** An activity whose config.properties holds only the given text. */
    public static Activity withConfig(String properties) throws IOException {
        final AssetManager assets = mock(AssetManager.class);
        // Mockito returns this same stream object on every open, so only the first read sees the
        // text and later reads find the stream at its end. Unstubbed asset names give null.
        when(assets.open("config.properties"))
                .thenReturn(new ByteArrayInputStream(properties.getBytes(StandardCharsets.UTF_8)));
        // The activity is never attached or created; only its getAssets is overridden.
        return new Activity() {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }
}
