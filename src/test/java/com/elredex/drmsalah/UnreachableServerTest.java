/*
 * Starts the app with an endpoint where nothing answers, then checks that the failed categories
 * request is toasted and that a home button afterwards only toasts "Loading ..." instead of
 * opening a screen.
 */
package com.elredex.drmsalah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elredex.drmsalah.fragment.MainFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class UnreachableServerTest extends ServerTestBase {

    /**
     * Points the app, before it starts, at a port that nothing listens on.
     */
    @BeforeClass
    public static void pointAtAClosedPort() throws Exception {
        // Port 0 lets the system pick a free port; the socket closes at the end of the try, so
        // nothing listens there once the app starts.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("drmsalah.endpoint", "http://127.0.0.1:" + socket.getLocalPort());
        }
    }

    @Test
    public void unreachableServerIsReportedAndButtonsWaitForTheCategories() {
        MainActivity activity = launch().get();
        await(() -> "Check internet connection".equals(ShadowToast.getTextOfLatestToast()));
        awaitShown(activity, MainFragment.class).getView().findViewById(R.id.btn_articles).performClick();
        assertEquals("Loading ...", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof MainFragment);
    }
}
