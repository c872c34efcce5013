/*
 * Lists the articles of one category page by page and, when one is tapped, looks up that article's
 * gallery and opens it in a GalleryFragment. Pages are fetched through the articles service with
 * the fragment as callback. Success appends to mArticles, which the adapter shares, and the
 * load-more listener asks for the next page. The counter page and the size of mArticles together
 * decide when another page may be requested and when the load-more footer goes away. A tap starts
 * a second, separate request to the gallery service, whose answer replaces the current screen
 * through UIManager.
 */
package com.elredex.drmsalah.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;
import com.elredex.drmsalah.LinkMasrApp;
import com.elredex.drmsalah.R;
import com.elredex.drmsalah.adapter.ArticleAdapter;
import com.elredex.drmsalah.model.Article;
import com.elredex.drmsalah.model.Gallery;
import com.elredex.drmsalah.rest.response.ArticlesResponse;
import com.elredex.drmsalah.rest.response.GalleryResponse;
import com.elredex.drmsalah.utils.Const;
import com.elredex.drmsalah.utils.UIManager;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link GalleriesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GalleriesFragment extends Fragment implements Callback<ArticlesResponse> , UltimateRecyclerView.OnLoadMoreListener {
    private static final String ARG_CATEGORY_ID = "CATEGORY_ID";
    private static final String ARG_CATEGORY_TITLE = "ARG_CATEGORY_TITLE";

    private String mCategoryID,mCategoryTitle;
    /**
     * Counts the pages requested so far, less those that failed. It is reset to 0 in onCreateView
     * and checked against mArticles.size() in loadMore.
     */
    private int page;
    private View rootView;
    private TextView tv_title;
    private UltimateRecyclerView listView;
    private ProgressBar pb_Loading;

    /**
     * This is the same list instance the adapter holds, so appended rows show up after
     * notifyDataSetChanged without handing over a new list.
     */
    private List<Article> mArticles = new ArrayList<>();
    private ArticleAdapter adapter;


    public GalleriesFragment() {
        // Required empty public constructor
    }

    public static GalleriesFragment newInstance(String categoryId,String categoryTitle) {
        GalleriesFragment fragment = new GalleriesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);
        args.putString(ARG_CATEGORY_TITLE, categoryTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCategoryID = getArguments().getString(ARG_CATEGORY_ID);
            mCategoryTitle = getArguments().getString(ARG_CATEGORY_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_sub_videos, container, false);
        initView();
        tv_title.setText(mCategoryTitle);
        // The fragment object and this list can outlive its view when it comes back from the back
        // stack. Clearing here, together with page = 0, keeps the old rows from being shown twice.
        mArticles.clear();
        adapter = new ArticleAdapter(mArticles);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        listView.enableLoadmore();
        listView.setOnLoadMoreListener(this);
        // The footer is the spinner shown below the last row while more pages may come; success
        // removes it once the list is known to be complete.
        adapter.setCustomLoadMoreView(LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_progress_bar, null));

        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getContext()).build();
        listView.addItemDecoration(itemDecoration);


        // Taps are picked up by a touch listener on the inner RecyclerView, not by the adapter's
        // rows.
        ItemTouchListenerAdapter itemTouchListenerAdapter = new ItemTouchListenerAdapter(listView.mRecyclerView,
                new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View clickedView, int position) {
                        // The load-more footer sits after the last row and opens nothing.
                        if (position >= mArticles.size())
                            return;
                        // The spinner stays up while the gallery lookup runs and is hidden again
                        // in both callbacks.
                        pb_Loading.setVisibility(View.VISIBLE);
                        // Declared final so the anonymous callback can still read the article's
                        // title once the gallery arrives.
                        final Article article = mArticles.get(position);
                        LinkMasrApp.getRestClient().getGalleryService().getGallery(article.getId(), new Callback<GalleryResponse>() {
                            @Override
                            public void success(GalleryResponse galleryResponse, Response response) {
                                pb_Loading.setVisibility(View.INVISIBLE);
                                // Here the status must equal "ok" exactly, while the page list
                                // only checks that it contains "ok".
                                if(galleryResponse.getStatus().equals("ok")){
                                    List<Gallery> galleries = galleryResponse.getGalleries();
                                    if(galleries!=null && !galleries.isEmpty()) {
                                        // Only the first gallery is opened, and its meta value is
                                        // passed on unparsed as the slider's source.
                                        Gallery gallery = galleries.get(0);
                                        UIManager.LoadFragment(getActivity(), GalleryFragment.newInstance(article.getTitle(), gallery.getMetaValue()));
                                    }
                                }

                            }

                            @Override
                            public void failure(RetrofitError error) {
                                // No message is shown on failure; the tap simply ends with the
                                // spinner hidden.
                                pb_Loading.setVisibility(View.INVISIBLE);
                            }
                        });

                    }

                    @Override
                    public void onItemLongClick(RecyclerView parent, View clickedView, int position) {

                    }
                });
        listView.mRecyclerView.addOnItemTouchListener(itemTouchListenerAdapter);

        // Each new view starts again from the first page.
        page = 0;
        requestArticles();
        return rootView;
    }

    private void requestArticles() {
        page++;
        // Page 1 gives offset 0. With QUERY_LIMIT 5, page 2 gives offset 5.
        int offset = (page-1)*Const.QUERY_LIMIT;

        LinkMasrApp.getRestClient().getArticlesService().getArticles(mCategoryID, Const.QUERY_LIMIT, offset,
                this);
    }

    private void initView() {
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        listView = (UltimateRecyclerView) rootView.findViewById(R.id.listView);
        pb_Loading = (ProgressBar) rootView.findViewById(R.id.pb_Loading);
    }

    @Override
    public void success(ArticlesResponse articlesResponse, Response response) {
        pb_Loading.setVisibility(View.INVISIBLE);
        // A status without "ok" adds nothing and does not undo page. From then on mArticles.size()
        // no longer equals page * QUERY_LIMIT, so loadMore asks for no further page.
        if(articlesResponse.getStatus().contains("ok")){
            List<Article> articles = articlesResponse.getArticles();
            mArticles.addAll(articles);
            adapter.notifyDataSetChanged();
            // The list is treated as complete when its size stops being a multiple of the limit or
            // a page comes back empty. With a limit of 5, pages of 5 and 3 give 8 rows and the
            // footer goes. Pages of 5 and 5 give 10, and the footer stays until the next, empty
            // page.
            if (mArticles.size() % Const.QUERY_LIMIT != 0 || articles.size()==0) {
                adapter.setCustomLoadMoreView(null);
            }

        }

    }

    /**
     * With a limit of 5, a failed second page takes page from 2 back to 1. The 5 rows then equal 1
     * * 5, so the next loadMore asks for page 2 again.
     */
    @Override
    public void failure(RetrofitError error) {
        pb_Loading.setVisibility(View.INVISIBLE);
        // The failed page is asked for again by the next request.
        page--;
        Toast.makeText(getContext(), "Check internet connection", Toast.LENGTH_LONG).show();
    }


    /**
     * With a limit of 5, after page 1 returns 5 rows, 5 == 1 * 5 and page 2 is asked for. While it
     * loads, page is 2 and 5 != 10, so further scrolling sends nothing more.
     */
    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        // The next page is asked for only once every page asked for has come in full, so none is
        // asked for while the first is on its way and pages keep their order.
        if (mArticles.size() == page * Const.QUERY_LIMIT)
            requestArticles();
    }
}
