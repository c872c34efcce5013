/*
 * Shows six buttons, each bound to a fixed title text, and opens the list screen of the matching
 * category. newInstance hands in the category list as the same object the caller holds, and a
 * click searches it for the first title containing that button's text. When nothing matches, the
 * click opens nothing and shows no message.
 */
package com.elredex.drmsalah.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.elredex.drmsalah.R;
import com.elredex.drmsalah.model.Category;
import com.elredex.drmsalah.utils.Const;
import com.elredex.drmsalah.utils.UIManager;

import java.util.ArrayList;
import java.util.List;

public class VideosFragment extends Fragment implements View.OnClickListener {


    private View rootView;

    private ImageButton btn_fatawah, btn_reflections, btn_tendering, btn_tajwed, btn_lectures,
            btn_miscellaneous;

    /**
     * Set only by newInstance as a plain field, not through the arguments Bundle. An instance made
     * by the empty constructor therefore starts with an empty list, and every lookup returns null.
     */
    private List<Category> mCategories = new ArrayList<>();
    private String categoryId;
    private String mCategoryTitle;

    public VideosFragment() {
    }

    public static VideosFragment newInstance(List<Category> categories) {
        VideosFragment fragment = new VideosFragment();
        fragment.mCategories = categories;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_videos, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        btn_fatawah = (ImageButton) rootView.findViewById(R.id.btn_fatawah);
        btn_reflections = (ImageButton) rootView.findViewById(R.id.btn_reflections);
        btn_tendering = (ImageButton) rootView.findViewById(R.id.btn_tendering);
        btn_tajwed = (ImageButton) rootView.findViewById(R.id.btn_tajwed);
        btn_lectures = (ImageButton) rootView.findViewById(R.id.btn_lectures);
        btn_miscellaneous = (ImageButton) rootView.findViewById(R.id.btn_miscellaneous);

        btn_fatawah.setOnClickListener(this);
        btn_reflections.setOnClickListener(this);
        btn_tendering.setOnClickListener(this);
        btn_tajwed.setOnClickListener(this);
        btn_lectures.setOnClickListener(this);
        btn_miscellaneous.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btn_fatawah)
            categoryId = findCategoryId(Const.CATEGORY_VIDEOS_FATAWAH_TITLE);
        else if (v == btn_reflections)
            categoryId = findCategoryId(Const.CATEGORY_VIDEOS_REFLECTIONS_TITLE);
        else if (v == btn_tendering)
            categoryId = findCategoryId(Const.CATEGORY_VIDEOS_TENDERING_TITLE);
        else if (v == btn_tajwed)
            categoryId = findCategoryId(Const.CATEGORY_VIDEOS_TAJWEED_TITLE);
        else if (v == btn_lectures)
            categoryId = findCategoryId(Const.CATEGORY_VIDEOS_LECTURES_TITLE);
        else if (v == btn_miscellaneous)
            categoryId = findCategoryId(Const.CATEGORY_VIDEOS_MISCE_TITLE);
        // Each of the six buttons assigns categoryId before this check, so an id left from an
        // earlier click is not reused.
        if (categoryId != null) {
            UIManager.LoadFragment(getActivity(), SubVideosFragment.newInstance(categoryId, mCategoryTitle));
        }
    }

    /**
     * The first title in list order that contains the text wins, and that title is kept in
     * mCategoryTitle to become the heading of the next screen. A miss returns null.
     */
    private String findCategoryId(String title) {
        String strRetID = null;
        for (Category category : mCategories) {
            String t = category.getTitle();
            if (t.contains(title)) {
                mCategoryTitle = t;
                strRetID = category.getId();
                break;
            }
        }

        return strRetID;
    }
}
