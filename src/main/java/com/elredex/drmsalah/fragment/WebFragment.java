/*
 * Carries a URL in its arguments bundle, filled by newInstance, and on view creation loads it into
 * a WebView that is the fragment's whole view.
 */
package com.elredex.drmsalah.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elredex.drmsalah.R;

/**
 * Shows one URL in a WebView.
 */
public class WebFragment extends Fragment {
    private static final String ARG_URL = "ARG_URL";

    public WebFragment() {
        // Required empty public constructor
    }

    /**
     * The URL goes into the arguments rather than a field, so it is still there when the framework
     * recreates the fragment.
     */
    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        WebView webView = (WebView) inflater.inflate(R.layout.fragment_web, container, false);
        // Links open in this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // getArguments is null for a fragment built with the bare constructor, so only instances
        // from newInstance can be shown.
        webView.loadUrl(getArguments().getString(ARG_URL));
        return webView;
    }
}
