/*
 * A Robolectric test that drives MainActivity by button labels taken from a system property and
 * prints what happens, asserting nothing.
 */
package com.quavoto.game.oppo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.quavoto.privacy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, outside the test run: Robolectric launches MainActivity as Android would, and the
 * buttons named in -Dpress (comma-separated, as labelled; 同意 / 不同意 answer the consent dialog)
 * are pressed in turn, printing what each shows.
 * mvn -B -ntp test -Dtest=StartGame -Dpress=同意,Banner,Splash
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        // setup runs create, start and resume, so a consent dialog, if needed, is already showing.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog means consent was already stored.
        if (dialog != null) {
            System.out.println("dialog: " + ((TextView) dialog.findViewById(R.id.uniform_dialog_title)).getText());
        }
        for (String label : System.getProperty("press", "").split(",")) {
            // Skips the empty string that an unset property or a doubled comma yields.
            if (label.isEmpty()) {
                continue;
            }
            // Buttons are searched in the dialog while it is showing, else in the activity's
            // content; pressing OK or cancel dismisses the dialog, so later labels are looked up
            // in the activity.
            Button button = dialog != null && dialog.isShowing()
                    ? TestGame.find(dialog.getWindow().getDecorView(), label)
                    : TestGame.find(activity.findViewById(android.R.id.content), label);
            // Counting toasts before the click lets only a new toast be printed.
            int toasts = ShadowToast.shownToastCount();
            button.performClick();
            // Idling runs the work that the click posted to the main looper before the results are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("pressed " + label);
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Cancel on the dialog or Exit finishes the activity, which ends the run.
            if (activity.isFinishing()) {
                System.out.println("  game finished");
                return;
            }
        }
    }
}
