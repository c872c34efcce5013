/*
 * Shows a titled image slider for one gallery. Its source argument is a JSON string that
 * BuildSlider parses into a GallerySource during onCreateView, adding one slide for each listed
 * path. onDestroyView stops the slider's auto-cycling when the view goes away.
 */
package com.elredex.drmsalah.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.gson.Gson;
import com.elredex.drmsalah.R;
import com.elredex.drmsalah.model.GallerySource;

/**
 * {@link Fragment} subclass.
 * Use the {@link GalleryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GalleryFragment extends Fragment {
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_SOURCE = "ARG_SOURCE";

    private static final String TAG = "GalleryFragment";

    /**
     * Both values come only from the arguments bundle. mSource must be JSON matching GallerySource
     * for BuildSlider to work.
     */
    private String mTitle,mSource;

    private TextView tv_title;

    private SliderLayout mSlider;



    public GalleryFragment() {
        // Required empty public constructor
    }

    public static GalleryFragment newInstance(String title, String source) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSource = getArguments().getString(ARG_SOURCE);
            mTitle = getArguments().getString(ARG_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        mSlider = (SliderLayout) rootView.findViewById(R.id.slider);

        tv_title.setText(mTitle);
        BuildSlider();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The slider's auto-cycle timer outlives its view unless it is stopped.
        mSlider.stopAutoCycle();
        super.onDestroyView();
    }

    private void BuildSlider(){
        Gson gson = new Gson();
        // Needs mSource to hold a JSON object; Gson returns null for a null or empty string.
        GallerySource gallery = gson.fromJson(mSource,GallerySource.class);
        for (String src :gallery.getSrc()){
            // Each path is appended to site_url after a slash, so images/a.jpg becomes site_url +
            // "/images/a.jpg". A path that already starts with a slash ends up with two.
            String image = String.format("%s/%s",getString(R.string.site_url),src);
            Log.d(TAG, "imageURL: " +image);
            TextSliderView textSliderView = new TextSliderView(getContext());
            textSliderView
                    .image(image)
                    .setScaleType(BaseSliderView.ScaleType.Fit);

            mSlider.addSlider(textSliderView);
        }

        mSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        // This is the interval between slides, in milliseconds.
        mSlider.setDuration(4000);
    }
}
