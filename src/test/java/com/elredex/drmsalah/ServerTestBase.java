/*
 * Harness for the Robolectric tests: a ContentServer per test class, built from stubs/content.json
 * and published through the drmsalah.endpoint system property. Helpers launch MainActivity, drain
 * the main looper, and find the fragment in R.id.container and the views of its list. Every helper
 * that waits does so through await, so the ten-second limit and the looper draining apply
 * everywhere.
 */
package com.elredex.drmsalah;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elredex.drmsalah.fragment.MainFragment;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/**
 * Starts the content server stand-in and points the app at it; the app then starts from its
 * manifest as on a device.
 */
public abstract class ServerTestBase {

    /**
     * One server shared by all tests of a class; subclasses may stop and restart it.
     */
    protected static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ContentServer("stubs/content.json");
        // A subclass's @BeforeClass runs after this one, so it can overwrite the property, as
        // UnreachableServerTest does.
        System.setProperty("drmsalah.endpoint", server.getEndpoint());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so the next test class starts with no endpoint set.
        System.clearProperty("drmsalah.endpoint");
    }

    protected static ActivityController<MainActivity> launch() {
        // setup drives create, start, resume and visible, so the returned activity is already on
        // screen.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Runs what is due on the main looper.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, where Retrofit delivers its answers, until the condition holds.
     */
    protected static void await(BooleanSupplier condition) {
        // A wall-clock deadline of 10000 ms: a condition that never holds fails with "timed out"
        // after about ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles before checking, so queued callbacks such as a delivered response are applied
            // first.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // After this, each round parks for 20 ms, so the condition is checked about fifty
            // times a second.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Real time, for the server's answer; SystemClock.sleep only moves Robolectric's clock.
            LockSupport.parkNanos(20000000);
        }
    }

    protected static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Waits for a fragment of the given class to be shown, and returns it.
     */
    protected static <T extends Fragment> T awaitShown(MainActivity activity, Class<T> type) {
        // The view check matters: the fragment is already in the container before onCreateView has
        // run.
        await(() -> type.isInstance(shown(activity)) && shown(activity).getView() != null);
        return type.cast(shown(activity));
    }

    /**
     * Taps a home button once the root categories have loaded (until then a tap only toasts), and
     * returns the screen it opens.
     */
    protected static <T extends Fragment> T openFromHome(MainActivity activity, int button, Class<T> type) {
        View home = awaitShown(activity, MainFragment.class).getView();
        await(() -> {
            // Each round clicks again because an early tap is dropped; the loop stops once the
            // screen appears.
            home.findViewById(button).performClick();
            idle();
            return type.isInstance(shown(activity));
        });
        return awaitShown(activity, type);
    }

    protected static String title(Fragment fragment) {
        return ((TextView) fragment.getView().findViewById(R.id.tv_title)).getText().toString();
    }

    protected static RecyclerView recyclerView(Fragment list) {
        // The inner RecyclerView comes from UltimateRecyclerView's public mRecyclerView field.
        return ((UltimateRecyclerView) list.getView().findViewById(R.id.listView)).mRecyclerView;
    }

    protected static UltimateViewAdapter listAdapter(Fragment list) {
        return (UltimateViewAdapter) recyclerView(list).getAdapter();
    }

    /**
     * Waits for a list's row at that adapter position to be laid out, and returns it (the
     * load-more footer has no title).
     */
    protected static View row(Fragment list, int position) {
        RecyclerView.LayoutManager layout = recyclerView(list).getLayoutManager();
        await(() -> layout.findViewByPosition(position) != null
                && layout.findViewByPosition(position).findViewById(R.id.tv_title) != null);
        return layout.findViewByPosition(position);
    }

    /**
     * A finger's tap on a view, as the list's touch listener sees it.
     */
    protected static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view in window coordinates: a view at (0, 100) sized 200 by 80 is tapped
        // at (100, 140).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Dispatched from the root, so every parent's touch handling, including the list's item
        // listener, sees the event as it would a real tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, short enough to count as a tap rather than a long
        // press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
