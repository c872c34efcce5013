/*
 * Checks the home buttons and the back key: the social links open a WebFragment, share and about
 * behave, back on home asks before closing, and push registration and messages reach the server
 * and the user. Back is sent as a real key down and up pair, so the activity's own key handling
 * runs instead of a direct onBackPressed call.
 */
package com.elredex.drmsalah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.elredex.drmsalah.fragment.AboutFragment;
import com.elredex.drmsalah.fragment.MainFragment;
import com.elredex.drmsalah.fragment.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ServerTestBase {

    private static void pressBack(MainActivity activity) {
        // Both halves are sent because back is acted on at key up; idle then runs whatever
        // transaction it caused.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void socialButtonsOpenTheirPagesInAWebView() {
        MainActivity activity = launch().get();
        int[][] links = {{R.id.btn_twitter, R.string.s_twitter_url},
                {R.id.btn_facebook, R.string.s_facebook_url}, {R.id.btn_youtube, R.string.s_youtube_url}};
        for (int[] link : links) {
            // Home is awaited again each round, because the previous round's back returns to it
            // asynchronously.
            awaitShown(activity, MainFragment.class).getView().findViewById(link[0]).performClick();
            WebView webView = (WebView) awaitShown(activity, WebFragment.class).getView();
            // getLastLoadedUrl records the URL given to loadUrl, which WebFragment takes from its
            // arguments.
            assertEquals(activity.getString(link[1]), shadowOf(webView).getLastLoadedUrl());
            pressBack(activity);
        }
    }

    @Test
    public void shareOffersTheAppLink() {
        MainActivity activity = launch().get();
        awaitShown(activity, MainFragment.class).getView().findViewById(R.id.btn_share).performClick();
        // getNextStartedActivity also removes the intent from the shadow's queue.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.app_url), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutOpensAndBackReturnsHome() {
        MainActivity activity = launch().get();
        awaitShown(activity, MainFragment.class).getView().findViewById(R.id.btn_about_app).performClick();
        awaitShown(activity, AboutFragment.class);
        // Remembered, so a close dialog opened by back would show up as a newer latest dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        pressBack(activity);
        awaitShown(activity, MainFragment.class);
        // The same latest dialog as before means back popped the about screen instead of asking to
        // close.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnHomeAsksBeforeClosing() {
        MainActivity activity = launch().get();
        awaitShown(activity, MainFragment.class);
        pressBack(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> !dialog.isShowing());
        assertFalse(activity.isFinishing());

        pressBack(activity);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // A different dialog on the second back shows that a new one is built for each press.
        assertNotSame(dialog, again);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);
    }

    @Test
    public void pushTokenIsRegisteredAtTheServer() {
        // Measured from the current size, because the server's token list keeps growing across the
        // tests of the class.
        int before = server.getTokens().size();
        launch();
        await(() -> server.getTokens().size() > before);
        launch();
        await(() -> server.getTokens().size() > before + 1);
        // The install keeps one token across launches.
        assertEquals(server.getTokens().get(before), server.getTokens().get(before + 1));
    }

    @Test
    public void pushMessageIsShownOnceOnTheNextLaunch() {
        Bundle data = new Bundle();
        data.putString("message", "Lecture tonight");
        // The message arrives while one activity runs; the checks below look only at the launches
        // after it.
        launch().get().onMessage("sender", data);

        launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Lecture tonight", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        launch();
        // The third launch shows no newer dialog, so the message appears only once.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
