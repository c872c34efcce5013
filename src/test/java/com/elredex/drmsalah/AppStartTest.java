/*
 * Launches the app through its manifest and checks that the Application is LinkMasrApp and that
 * the home fragment shows all nine buttons, laid out and clickable.
 */
package com.elredex.drmsalah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elredex.drmsalah.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ServerTestBase {

    @Test
    public void appStartsOnTheHomeScreenWithItsNineButtons() {
        MainActivity activity = launch().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof LinkMasrApp);
        View home = awaitShown(activity, MainFragment.class).getView();
        int[] buttons = {R.id.btn_twitter, R.id.btn_facebook, R.id.btn_youtube, R.id.btn_videos,
                R.id.btn_articles, R.id.btn_gallery, R.id.btn_biography, R.id.btn_share, R.id.btn_about_app};
        for (int id : buttons) {
            View button = home.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            // A width above zero proves the button was measured and laid out, not just inflated;
            // hasOnClickListeners proves a handler is attached.
            assertTrue(button.getWidth() > 0 && button.hasOnClickListeners());
        }
    }
}
