/*
 * Shows one category either as a list of its subcategories or as a paged list of its articles,
 * depending on what the server returns. Each view creation clears the rows and requests the
 * category's children. A non-empty answer fills the rows with placeholder articles holding only
 * the child titles, and tapping one opens a new instance of this screen for that child. An empty
 * answer starts article paging: the fragment itself is the Retrofit callback for each page, and
 * requestArticles, failure and loadMore share the page counter. Tapping an article fetches its
 * videos and starts a YouTube player on the first one.
 */
package com.elredex.drmsalah.fragment;

import android.content.Intent;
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

import com.google.android.youtube.player.YouTubePlayer;
import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;
import com.thefinestartist.ytpa.YouTubePlayerActivity;
import com.thefinestartist.ytpa.enums.Orientation;
import com.elredex.drmsalah.LinkMasrApp;
import com.elredex.drmsalah.R;
import com.elredex.drmsalah.adapter.ArticleAdapter;
import com.elredex.drmsalah.model.Article;
import com.elredex.drmsalah.model.Category;
import com.elredex.drmsalah.model.Video;
import com.elredex.drmsalah.rest.response.ArticlesResponse;
import com.elredex.drmsalah.rest.response.CategoriesResponse;
import com.elredex.drmsalah.rest.response.VideosResponse;
import com.elredex.drmsalah.utils.Const;
import com.elredex.drmsalah.utils.UIManager;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SubVideosFragment extends Fragment implements Callback<ArticlesResponse>,
        UltimateRecyclerView.OnLoadMoreListener {

    /**
     * Argument keys for the id and title passed in by newInstance. onCreate reads them back from
     * the arguments Bundle, so a recreated fragment keeps its category.
     */
    private static final String ARG_CATEGORY_ID = "CATEGORY_ID";
    private static final String ARG_CATEGORY_TITLE = "ARG_CATEGORY_TITLE";
    private View rootView;
    private UltimateRecyclerView listView;
    private ArticleAdapter adapter;
    private TextView tv_title;

    /**
     * Row data for the adapter, which is built on this same list, so rows change by mutating it
     * and then calling notifyDataSetChanged. It holds either title-only placeholders for
     * subcategories or fetched articles.
     */
    private List<Article> mArticles = new ArrayList<>();
    private String mCategoryID;
    private String mCategoryTitle;
    /**
     * Non-empty when the rows show subcategories. Row positions match its indexes because the
     * placeholder rows were added in its order.
     */
    private List<Category> mCategories = new ArrayList<>();
    /**
     * Count of article pages requested so far. Zero means paging has not begun, which keeps
     * loadMore idle.
     */
    private int page;
    private ProgressBar pb_Loading;

    public SubVideosFragment() {
    }

    public static SubVideosFragment newInstance(String categoryId, String categoryTitle) {
        SubVideosFragment fragment = new SubVideosFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sub_videos, container, false);
        initView();
        tv_title.setText(mCategoryTitle);

        // The list outlives the view, so clearing it here stops rows from an earlier view from
        // showing again beside the ones requestCategories adds.
        mArticles.clear();

        adapter = new ArticleAdapter(mArticles);

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);

        listView.enableLoadmore();
        listView.setOnLoadMoreListener(this);
        // Footer row shown while more pages may exist. success removes it once the last page is
        // detected.
        adapter.setCustomLoadMoreView(LayoutInflater.from(getContext())
                .inflate(R.layout.custom_bottom_progress_bar, null)
        );

        listView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .build()
        );

        //ItemTouchListenerAdapter
        ItemTouchListenerAdapter itemTouchListenerAdapter = new ItemTouchListenerAdapter(listView.mRecyclerView,
                new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View clickedView, int position) {
                        // The load-more footer sits after the last row and opens nothing.
                        if (position >= mArticles.size())
                            return;
                        // A subcategory row opens a nested screen for that child, so each deeper
                        // level of the tree reuses this fragment.
                        if (mCategories.size() > 0) {
                            Category category = mCategories.get(position);
                            UIManager.LoadFragment(getActivity(),
                                    SubVideosFragment.newInstance(category.getId(), category.getTitle()));
                        } else {
                            // The spinner stays up until the video request ends, whether it
                            // succeeds or fails.
                            pb_Loading.setVisibility(View.VISIBLE);
                            Article article = mArticles.get(position);
                            LinkMasrApp.getRestClient().getVideosService().getVideos(article.getId(), new Callback<VideosResponse>() {
                                @Override
                                public void success(VideosResponse videosResponse, Response response) {
                                    pb_Loading.setVisibility(View.INVISIBLE);
                                    // Only an exact "ok" status plays anything. A missing or empty
                                    // video list does nothing beyond the spinner already being
                                    // hidden.
                                    if (videosResponse.getStatus().equals("ok")) {
                                        List<Video> videos = videosResponse.getVideos();
                                        if (videos != null && !videos.isEmpty()) {
                                            Video video = videos.get(0);
                                            Intent intent = new Intent(getActivity(), YouTubePlayerActivity.class);
                                            // Only the first video is played, and its meta value
                                            // is passed to the player as the video id.
                                            intent.putExtra("video_id", video.getMetaValue());
                                            intent.putExtra("player_style", YouTubePlayer.PlayerStyle.DEFAULT);
                                            intent.putExtra("orientation", Orientation.AUTO);
                                            intent.putExtra("show_audio_ui", true);
                                            intent.putExtra("handle_error", true);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    pb_Loading.setVisibility(View.INVISIBLE);
                                }
                            });
                        }
                    }

                    @Override
                    public void onItemLongClick(RecyclerView parent, View clickedView, int position) {

                    }
                });

        listView.mRecyclerView.addOnItemTouchListener(itemTouchListenerAdapter);

        // Resetting the counter before the category request keeps loadMore idle until
        // requestArticles has asked for the first page.
        page = 0;
        requestCategories();
        return rootView;
    }

    /**
     * Decides the screen's mode. Children that are found become placeholder rows and the spinner
     * is hidden, while an ok answer with no children moves on to the first article page.
     */
    private void requestCategories() {
        LinkMasrApp.getRestClient().getCategoriesService().getCategories(mCategoryID, new Callback<CategoriesResponse>() {
            @Override
            public void success(CategoriesResponse categoriesResponse, Response response) {
                if (categoriesResponse.getStatus().contains("ok")) {
                    mCategories = categoriesResponse.getCategories();
                    if (mCategories.size() > 0) {

                        for (Category category : mCategories) {
                            Article article = new Article();
                            article.setTitle(category.getTitle());
                            mArticles.add(article);
                        }
                        adapter.notifyDataSetChanged();
                        pb_Loading.setVisibility(View.INVISIBLE);
                    } else
                        requestArticles();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                pb_Loading.setVisibility(View.INVISIBLE);
                Toast.makeText(getContext(), "Check internet connection", Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Advances the page before computing the offset, so page 1 starts at offset 0. With a limit of
     * 10, page 3 would ask for items from offset 20. The response comes back to this fragment's
     * success or failure.
     */
    private void requestArticles() {
        page++;
        int offset = (page - 1) * Const.QUERY_LIMIT;
        LinkMasrApp.getRestClient().getArticlesService().getArticles(mCategoryID, Const.QUERY_LIMIT, offset, this);
    }


    private void initView() {
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        listView = (UltimateRecyclerView) rootView.findViewById(R.id.listView);
        pb_Loading = (ProgressBar) rootView.findViewById(R.id.pb_Loading);
    }

    /**
     * Appends the received page to the rows and then decides whether more pages can exist.
     */
    @Override
    public void success(ArticlesResponse articlesResponse, Response response) {
        pb_Loading.setVisibility(View.INVISIBLE);
        if (articlesResponse.getStatus().contains("ok")) {
            List<Article> articles = articlesResponse.getArticles();
            mArticles.addAll(articles);
            adapter.notifyDataSetChanged();

            // A total that is not a multiple of the limit, or an empty page, marks the end, and
            // the footer is removed. With a limit of 10, pages of 10 and then 7 give 17 and drop
            // the footer. Pages of 10 and 10 give 20, so the footer stays and loadMore asks for
            // page 3, and an empty reply to that removes the footer.
            if (mArticles.size() % Const.QUERY_LIMIT != 0 || articles.size() == 0)
                adapter.setCustomLoadMoreView(null);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        pb_Loading.setVisibility(View.INVISIBLE);
        // The failed page is asked for again by the next request.
        page--;
        Toast.makeText(getContext(), "Check internet connection", Toast.LENGTH_LONG).show();
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        // Paging starts once requestCategories has found no subcategories and asked for page 1.
        // Only a list whose size is a whole number of full pages may have more. Any other size,
        // or a list of subcategories, makes scrolling to the end request nothing.
        if (page > 0 && mArticles.size() % Const.QUERY_LIMIT == 0)
            requestArticles();
    }
}
