/*
 * Checks the privacy dialog shown on a first start: its title and text, the two links in its
 * agreement tip and the pages they open, and what OK, the remember tick and Cancel do. Every test
 * starts its own game with TestGame.start(false) and picks the dialog up with
 * ShadowDialog.getLatestDialog, so the newest dialog is always the one under test. OK hands the
 * activity to OppoModule, while only a ticked OK stops later starts from asking again.
 */
package com.quavoto.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavoto.game.oppo.MainActivity;
import com.quavoto.game.oppo.TestGame;
import com.quavoto.module.products.OppoModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ProtocolDialogTest {
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The cast holds only while the tip is set as styled text; a plain String would throw
     * ClassCastException here.
     */
    private static Spanned tip(Dialog dialog) {
        return (Spanned) ((TextView) dialog.findViewById(R.id.agree_tip)).getText();
    }

    @Test
    public void firstStartShowsTheDialogWithItsLinks() {
        MainActivity activity = TestGame.start(false).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog && dialog.isShowing());
        assertEquals(activity.getString(R.string.protocol_title), text(dialog, R.id.uniform_dialog_title));
        assertEquals(activity.getString(R.string.protocol_content), text(dialog, R.id.center_content));
        Spanned tip = tip(dialog);
        // The tip carries exactly two link spans; the test expects getSpans to list the user
        // agreement first and the privacy policy second.
        NoLineClickableSpan[] links = tip.getSpans(0, tip.length(), NoLineClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("示例游戏公司用户协议", tip.subSequence(tip.getSpanStart(links[0]), tip.getSpanEnd(links[0])).toString());
        assertEquals("示例游戏公司隐私政策", tip.subSequence(tip.getSpanStart(links[1]), tip.getSpanEnd(links[1])).toString());
        // A fresh paint, so the colour and underline read back come only from the span's
        // updateDrawState.
        TextPaint paint = new TextPaint();
        links[1].updateDrawState(paint);
        assertEquals(activity.getColor(R.color.dark_blue), paint.getColor());
        assertFalse(paint.isUnderlineText());
    }

    @Test
    public void eachLinkOpensItsPage() throws Exception {
        MainActivity activity = TestGame.start(false).get();
        Spanned tip = tip(ShadowDialog.getLatestDialog());
        NoLineClickableSpan[] links = tip.getSpans(0, tip.length(), NoLineClickableSpan.class);
        String[][] pages = {{"user_agreement.html", "示例游戏公司用户协议"}, {"privacy_policy.html", "示例游戏公司隐私政策"}};
        for (int tag = 0; tag < pages.length; tag++) {
            // A null view is passed, so the span must open its page without using the view it was
            // clicked on.
            links[tag].onClick(null);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // The link index travels as the tag extra; -1 as the default makes a missing extra
            // fail rather than match link 0.
            assertEquals(tag, intent.getIntExtra("tag", -1));
            // Built from the captured intent, so the WebActivity sees the same tag the link sent.
            WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("file:///android_asset/" + pages[tag][0], shadowOf(view).getLastLoadedUrl());
            // The asset is also read directly, to show the file exists and is the page whose title
            // matches the link text.
            try (InputStream page = web.getAssets().open(pages[tag][0])) {
                assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + pages[tag][1]));
            }
        }
    }

    @Test
    public void okStartsThePlugInsAndOnlyATickIsRemembered() {
        MainActivity activity = TestGame.start(false).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK without the tick: the plugins start on this activity, but the choice is not
        // remembered.
        dialog.findViewById(R.id.base_okBtn).performClick();
        assertSame(activity, OppoModule.getInstance().getActivity());
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Because nothing was remembered, the next MainActivity start raises a new dialog.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());

        dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.prompt_check_box)).setChecked(true);
        // With the tick set, OK dismisses the dialog and starts the plugins on the newer activity.
        dialog.findViewById(R.id.base_okBtn).performClick();
        assertFalse(dialog.isShowing());
        assertSame(next, OppoModule.getInstance().getActivity());
        Robolectric.buildActivity(MainActivity.class).setup();
        // A further start shows no dialog, so the latest one is still the ticked one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelFinishesTheGame() {
        MainActivity activity = TestGame.start(false).get();
        ShadowDialog.getLatestDialog().findViewById(R.id.base_cancelBtn).performClick();
        // Cancel finishes the activity that showed the dialog.
        assertTrue(activity.isFinishing());
    }
}
