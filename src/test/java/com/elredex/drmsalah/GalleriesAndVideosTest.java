/*
 * Covers gallery entries, the videos topic tree and failing requests, with the app launched
 * against the local ContentServer. Slides are read from the slider's private adapter by
 * reflection, and the slide timer is watched by counting threads by name. The failure test stops
 * the server partway through and restarts it in finally, so later tests in the class find it
 * running.
 */
package com.elredex.drmsalah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.daimajia.slider.library.SliderAdapter;
import com.elredex.drmsalah.fragment.ArticlesFragment;
import com.elredex.drmsalah.fragment.GalleriesFragment;
import com.elredex.drmsalah.fragment.GalleryFragment;
import com.elredex.drmsalah.fragment.SubVideosFragment;
import com.elredex.drmsalah.fragment.VideosFragment;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.thefinestartist.ytpa.YouTubePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.locks.LockSupport;

@RunWith(RobolectricTestRunner.class)
public class GalleriesAndVideosTest extends ServerTestBase {

    /**
     * Waits for a list's first rows, and returns their titles.
     */
    private static String rows(Fragment list, int count) {
        // A semicolon follows each title, so two rows read as "A;B;"; row waits for each position
        // to be laid out first.
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < count; i++) {
            titles.append(((TextView) row(list, i).findViewById(R.id.tv_title)).getText()).append(';');
        }
        return titles.toString();
    }

    private static SubVideosFragment openTopic(MainActivity activity, int button) {
        VideosFragment videos = openFromHome(activity, R.id.btn_videos, VideosFragment.class);
        // The topic buttons are on the VideosFragment view, not on home, so they are clicked
        // directly.
        videos.getView().findViewById(button).performClick();
        return awaitShown(activity, SubVideosFragment.class);
    }

    private static long timerThreads() {
        // java.util.Timer names its threads Timer-N by default; callers compare counts from before
        // and after, not an absolute number.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().startsWith("Timer-")).count();
    }

    /**
     * Waits for a list's request to fail, then checks that its spinner is gone, that the user is
     * told, that a tap on the load-more footer left in the empty list opens nothing, and that no
     * second page was asked for while the first was on its way.
     */
    private static void assertFailedQuietly(MainActivity activity, Fragment list) {
        await(() -> "Check internet connection".equals(ShadowToast.getTextOfLatestToast()));
        // It must be exactly INVISIBLE; GONE would fail here.
        assertEquals(View.INVISIBLE, list.getView().findViewById(R.id.pb_Loading).getVisibility());
        await(() -> recyclerView(list).getLayoutManager().findViewByPosition(0) != null);
        tap(recyclerView(list).getLayoutManager().findViewByPosition(0));
        assertSame(list, shown(activity));
        // Exactly one toast shows that no second page request failed while the first was pending;
        // the reset lets the next list be counted from zero.
        assertEquals(1, ShadowToast.shownToastCount());
        ShadowToast.reset();
    }

    @Test
    public void galleryEntryOpensWithOneSlidePerImage() {
        MainActivity activity = launch().get();
        // Counted before opening, so threads the app or runner already had do not affect the
        // comparison after back.
        long timers = timerThreads();
        GalleriesFragment list = openFromHome(activity, R.id.btn_gallery, GalleriesFragment.class);
        assertEquals("Photo Gallery", title(list));
        tap(row(list, 0));
        GalleryFragment gallery = awaitShown(activity, GalleryFragment.class);
        assertEquals("Mosque visit", title(gallery));
        // Read by reflection from the slider's private mSliderAdapter field.
        SliderAdapter slides = ReflectionHelpers.getField(gallery.getView().findViewById(R.id.slider), "mSliderAdapter");
        // The first of the entry's two galleries.
        assertEquals(3, slides.getCount());
        // The first slide's URL must be site_url joined with the image's path.
        assertEquals(activity.getString(R.string.site_url) + "/images/gallery/201/1.jpg", slides.getSliderView(0).getUrl());
        // Leaving the gallery stops its slide timer.
        activity.onBackPressed();
        // Polled rather than checked once, because the timer thread can end a little after the
        // fragment leaves.
        await(() -> timerThreads() == timers);
    }

    @Test
    public void listsWhoseRequestFailsSayWhyAndStopTheirSpinner() throws Exception {
        MainActivity activity = launch().get();
        VideosFragment videos = openFromHome(activity, R.id.btn_videos, VideosFragment.class);
        // Stopped only after the videos screen is open, so just the requests of the screens opened
        // next fail.
        server.stop();
        // Drops earlier toasts, so assertFailedQuietly counts only this list's.
        ShadowToast.reset();
        try {
            videos.getView().findViewById(R.id.btn_fatawah).performClick();
            assertFailedQuietly(activity, awaitShown(activity, SubVideosFragment.class));
            // Two backs: the first leaves the topic list and the second the videos screen, back to
            // home.
            activity.onBackPressed();
            activity.onBackPressed();
            assertFailedQuietly(activity, openFromHome(activity, R.id.btn_articles, ArticlesFragment.class));
            activity.onBackPressed();
            assertFailedQuietly(activity, openFromHome(activity, R.id.btn_gallery, GalleriesFragment.class));
        } finally {
            // Runs even if an assertion fails; startServer also points the endpoint property at
            // the new server.
            startServer();
        }
    }

    @Test
    public void topicWithSubcategoriesListsThemAndOpensTheNextLevel() {
        MainActivity activity = launch().get();
        SubVideosFragment lectures = openTopic(activity, R.id.btn_lectures);
        assertEquals("Lectures", title(lectures));
        assertEquals("Friday lectures;Ramadan lectures;", rows(lectures, 2));
        tap(row(lectures, 1));
        // Waits for the old list to leave first, because awaitShown alone would accept the
        // lectures fragment, which is also a SubVideosFragment.
        await(() -> shown(activity) != lectures);
        SubVideosFragment ramadan = awaitShown(activity, SubVideosFragment.class);
        assertEquals("Ramadan lectures", title(ramadan));
        assertEquals("Ramadan night 1;", rows(ramadan, 1));
    }

    @Test
    public void topicWithTenSubcategoriesListsOnlyThem() {
        MainActivity activity = launch().get();
        SubVideosFragment tajweed = openTopic(activity, R.id.btn_tajwed);
        UltimateViewAdapter adapter = listAdapter(tajweed);
        await(() -> adapter.getAdapterItemCount() == 10);
        // Scrolling to the end must not add the topic's own entries under its subcategories.
        for (int i = 0; i < 10; i++) {
            recyclerView(tajweed).scrollBy(0, 10000);
            idle();
            // Sleeps 50 ms of real time per round, giving any stray page request time to reach the
            // server and answer; ten rounds come to about half a second.
            LockSupport.parkNanos(50000000);
        }
        idle();
        assertEquals(10, adapter.getAdapterItemCount());
    }

    @Test
    public void topicEntryStartsThePlayerWithItsVideo() {
        MainActivity activity = launch().get();
        SubVideosFragment fatawah = openTopic(activity, R.id.btn_fatawah);
        assertEquals("Fatawah", title(fatawah));
        assertEquals("Fatwa on fasting;Fatwa on travel;", rows(fatawah, 2));
        tap(row(fatawah, 1));
        // Polled with peek, which leaves the intent in place for getNextStartedActivity.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the tapped row's id in the video_id extra.
        assertEquals("travelQ3120", player.getStringExtra("video_id"));
    }
}
