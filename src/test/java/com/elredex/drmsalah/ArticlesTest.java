/*
 * Drives the article, gallery and biography screens against the local ContentServer: paging of
 * list fragments, opening an article from a row, and the article's share and print buttons. A
 * shadow takes the place of PrintManager for the whole class, so print calls are recorded instead
 * of run. Paging ends when the adapter's load-more footer disappears.
 */
package com.elredex.drmsalah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.elredex.drmsalah.fragment.ArticleFragment;
import com.elredex.drmsalah.fragment.ArticlesFragment;
import com.elredex.drmsalah.fragment.GalleriesFragment;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ArticlesTest.RecordingPrintManager.class)
public class ArticlesTest extends ServerTestBase {

    /**
     * The print service is not part of Robolectric: this records the jobs handed to it.
     */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static, and never cleared by the shadow itself.
         */
        static String lastJobName;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter,
                                 PrintAttributes attributes) {
            lastJobName = printJobName;
            return null;
        }
    }

    /**
     * Scrolls to the end of the list, where the footer asks for the next page, until the footer
     * is gone.
     */
    private static UltimateViewAdapter scrollThroughAllPages(Fragment list) {
        UltimateViewAdapter adapter = listAdapter(list);
        await(() -> {
            // A scroll far past the content reaches the end, where the footer asks for the next
            // page; each await round repeats it until the last page removes the footer.
            recyclerView(list).scrollBy(0, 10000);
            return adapter.getCustomLoadMoreView() == null;
        });
        return adapter;
    }

    private static ArticleFragment openFirstArticle(MainActivity activity) {
        ArticlesFragment list = openFromHome(activity, R.id.btn_articles, ArticlesFragment.class);
        tap(row(list, 0));
        ArticleFragment article = awaitShown(activity, ArticleFragment.class);
        // The title is empty until the article request answers, so this waits for text, not just
        // for the fragment.
        await(() -> !title(article).isEmpty());
        return article;
    }

    @Test
    public void articlesListLoadsPageByPageUntilAShortPage() {
        MainActivity activity = launch().get();
        ArticlesFragment list = openFromHome(activity, R.id.btn_articles, ArticlesFragment.class);
        assertEquals("Articles", title(list));
        UltimateViewAdapter adapter = listAdapter(list);
        // The first page comes alone; the next waits for the user to scroll to the end.
        await(() -> adapter.getAdapterItemCount() == 5);
        // A footer still present means more pages are expected. With five-row pages, 13 rows is 5
        // + 5 + 3: the full pages keep the footer and the short one removes it.
        assertNotNull(adapter.getCustomLoadMoreView());
        // Then a short page of 3 ends the paging.
        assertEquals(13, scrollThroughAllPages(list).getAdapterItemCount());
    }

    @Test
    public void anEmptyPageEndsThePagingAfterFullOnes() {
        // The gallery category holds exactly one page of 5 entries.
        MainActivity activity = launch().get();
        GalleriesFragment list = openFromHome(activity, R.id.btn_gallery, GalleriesFragment.class);
        // Five rows with the footer gone: the second request returned nothing, and an empty page
        // ends the paging just as a short one does.
        assertEquals(5, scrollThroughAllPages(list).getAdapterItemCount());
    }

    @Test
    public void tappingARowOpensItsArticle() {
        ArticleFragment article = openFirstArticle(launch().get());
        assertEquals("On patience", title(article));
        // The shadow records the markup passed to loadDataWithBaseURL; the checks expect both the
        // intro image tag and the content paragraph in it.
        String page = shadowOf((WebView) article.getView().findViewById(R.id.webView))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<img src='images/articles/101.jpg' width='100%'>"));
        assertTrue(page.contains("<p>Patience is light.<br/>Gratitude is wealth.</p>"));
    }

    @Test
    public void shareSendsTheArticleTextWithoutTagsAndItsLink() {
        MainActivity activity = launch().get();
        openFirstArticle(activity).getView().findViewById(R.id.btn_share).performClick();
        // The button starts a chooser; the share intent itself travels inside it as EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // Expected shape: title, a blank line, the content with its br turned into CRLF and its
        // tags removed, a blank line, then the link.
        assertTrue(text.startsWith("On patience\r\n\r\nPatience is light.\r\nGratitude is wealth.\r\n\r\n"));
        assertFalse(text.contains("<"));
        // The link is site_url plus the article query for id 101.
        assertTrue(text.endsWith(activity.getString(R.string.site_url)
                + "/index.php?option=com_content&view=article&id=101"));
    }

    @Test
    public void printHandsThePageToThePrintManager() {
        MainActivity activity = launch().get();
        // Reset first, so the job name is not one left over from an earlier test.
        RecordingPrintManager.lastJobName = null;
        openFirstArticle(activity).getView().findViewById(R.id.btn_print).performClick();
        // The job name is app_name followed directly by the article id, for example app_name +
        // "101".
        assertEquals(activity.getString(R.string.app_name) + "101", RecordingPrintManager.lastJobName);
    }

    @Test
    public void biographyOpensArticle504() {
        MainActivity activity = launch().get();
        // The biography button opens an ArticleFragment directly, not a list; the test then waits
        // for its request to fill in the title.
        ArticleFragment article = openFromHome(activity, R.id.btn_biography, ArticleFragment.class);
        await(() -> title(article).equals("Biography"));
    }
}
