/*
 * Serves as the home screen, where nine image buttons share one click handler and open a web page,
 * a category screen, a share chooser or the about screen. The first time a view is built while no
 * categories are held, it asks the REST service for the children of "root" and keeps the returned
 * list. Category buttons find their target by searching that list for a title containing a
 * constant. Until the list has arrived, the search fails, a loading toast appears and the click
 * opens nothing.
 */
package com.elredex.drmsalah.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import com.elredex.drmsalah.LinkMasrApp;
import com.elredex.drmsalah.R;
import com.elredex.drmsalah.model.Category;
import com.elredex.drmsalah.rest.response.CategoriesResponse;
import com.elredex.drmsalah.utils.Const;
import com.elredex.drmsalah.utils.UIManager;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MainFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private ImageButton btn_twitter, btn_facebook, btn_youtube, btn_videos, btn_articles, btn_gallery
            , btn_biography, btn_share, btn_about_app;

    /**
     * Root categories from the last accepted response. The list stays empty until then, and
     * because it lives on the instance, a later view creation with a filled list skips the
     * request.
     */
    private List<Category> mCategories = new ArrayList<>();
    private String categoryId;
    /**
     * Full title of the category last matched by findCategoryId. The articles and gallery branches
     * read it straight after the lookup, so the lookup must run first.
     */
    private String mCategoryTitle;

    public MainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        initView();

        // Only an empty list triggers the request, so after a failed or non-ok reply the next view
        // creation tries again.
        if (mCategories.size() == 0) {
            requestCategories();
        }
        return rootView;
    }

    private void requestCategories() {
        LinkMasrApp.getRestClient().getCategoriesService().getCategories("root", new Callback<CategoriesResponse>() {
            @Override
            public void success(CategoriesResponse categoriesResponse, Response response) {
                // Any status containing "ok" is accepted. Otherwise the list is left as it was and
                // no message is shown.
                if (categoriesResponse.getStatus().contains("ok")) {
                    mCategories = categoriesResponse.getCategories();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(getContext(), "Check internet connection", Toast.LENGTH_LONG).show();
            }

        });
    }


    private void initView() {
        btn_twitter = (ImageButton) rootView.findViewById(R.id.btn_twitter);
        btn_facebook = (ImageButton) rootView.findViewById(R.id.btn_facebook);
        btn_youtube = (ImageButton) rootView.findViewById(R.id.btn_youtube);
        btn_videos = (ImageButton) rootView.findViewById(R.id.btn_videos);
        btn_articles = (ImageButton) rootView.findViewById(R.id.btn_articles);
        btn_gallery = (ImageButton) rootView.findViewById(R.id.btn_gallery);
        btn_biography = (ImageButton) rootView.findViewById(R.id.btn_biography);
        btn_share = (ImageButton) rootView.findViewById(R.id.btn_share);
        btn_about_app = (ImageButton) rootView.findViewById(R.id.btn_about_app);

        btn_twitter.setOnClickListener(this);
        btn_facebook.setOnClickListener(this);
        btn_youtube.setOnClickListener(this);
        btn_videos.setOnClickListener(this);
        btn_articles.setOnClickListener(this);
        btn_gallery.setOnClickListener(this);
        btn_biography.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        btn_about_app.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == btn_twitter) {
            UIManager.LoadFragment(getActivity(), WebFragment.newInstance(getString(R.string.s_twitter_url)));

        } else if (v == btn_facebook) {
            UIManager.LoadFragment(getActivity(), WebFragment.newInstance(getString(R.string.s_facebook_url)));

        } else if (v == btn_youtube) {
            UIManager.LoadFragment(getActivity(), WebFragment.newInstance(getString(R.string.s_youtube_url)));

        } else if (v == btn_videos) {
            // The lookup here only proves the root list has loaded. The videos screen receives the
            // whole root list and does its own title search within it.
            categoryId = findCategoryId(Const.CATEGORY_VIDEOS_TITLE);
            if (categoryId != null) {
                UIManager.LoadFragment(getActivity(), VideosFragment.newInstance(mCategories));
            }

        } else if (v == btn_articles) {
            categoryId = findCategoryId(Const.CATEGORY_ARTICLES_TITLE);
            if (categoryId != null) {
                UIManager.LoadFragment(getActivity(), ArticlesFragment.newInstance(categoryId, mCategoryTitle));
            }
        } else if (v == btn_gallery) {
            categoryId = findCategoryId(Const.CATEGORY_GALLERY_TITLE);
            if (categoryId != null) {
                UIManager.LoadFragment(getActivity(), GalleriesFragment.newInstance(categoryId, mCategoryTitle));
            }
        } else if (v == btn_biography) {
            // Lookup only checks that the categories have loaded; the biography is a fixed article
            categoryId = findCategoryId(Const.CATEGORY_VIDEOS_TITLE);
            if (categoryId != null) {
                UIManager.LoadFragment(getActivity(), ArticleFragment.newInstance(Const.BIOGRAPHY_ID));
            }
        } else if (v == btn_share) {
            // Offers the app name as subject and the app link as text to any app that handles
            // plain-text sends, through a system chooser titled with the share string.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_url));
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
        } else if (v == btn_about_app) {
            UIManager.LoadFragment(getActivity(), new AboutFragment());
        }

    }

    /**
     * Returns the id of the first category, in list order, whose title contains the given text,
     * and records that title in mCategoryTitle. With no match, including an empty list, it returns
     * null, leaves mCategoryTitle unchanged and shows a loading toast.
     */
    private String findCategoryId(String title) {
        String strRetID = null;
        for (Category category : mCategories) {
            String t = category.getTitle();
            if (t.contains(title)) {
                mCategoryTitle=t;
                strRetID = category.getId();
                break;
            }
        }

        if (strRetID == null)
            Toast.makeText(getContext(), "Loading ...", Toast.LENGTH_LONG).show();

        return strRetID;
    }
}
