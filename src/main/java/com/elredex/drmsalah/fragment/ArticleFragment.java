/*
 * Shows one article fetched by id. The view is built, a request for the article goes out at once,
 * and its response fills a title and a WebView with the lead image and body as HTML. The fragment
 * itself is the callback for that request and the click listener for both buttons. The stored
 * response, mArticle, is the shared state that gates sharing and printing, so neither button does
 * anything until a response with an ok status has arrived.
 */
package com.elredex.drmsalah.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elredex.drmsalah.LinkMasrApp;
import com.elredex.drmsalah.R;
import com.elredex.drmsalah.rest.response.ArticleResponse;
import com.elredex.drmsalah.utils.Helper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ArticleFragment extends Fragment implements Callback<ArticleResponse>, View.OnClickListener {
    /**
     * Bundle key for the article id. newInstance writes it and onCreate reads it back, so the two
     * must agree.
     */
    private static final String ARG_ARTICLE_ID = "ARG_ARTICLE_ID";

    private String mArticleID;
    private View rootView;

    private TextView tv_title;
    private Button btn_share,btn_print;
    private WebView webView;
    private ProgressBar pb_Loading;


    /**
     * Set only by a successful response whose status contains "ok"; it stays null after a failure
     * or any other status.
     */
    private ArticleResponse mArticle;


    public ArticleFragment() {
        // Required empty public constructor
    }

    /**
     * Passing the id through arguments rather than a field lets it come back when the system
     * recreates the fragment with the empty constructor.
     */
    public static ArticleFragment newInstance(String articleID) {
        ArticleFragment fragment = new ArticleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ARTICLE_ID, articleID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mArticleID stays null, and that null is what requestArticle sends.
        if (getArguments() != null) {
            mArticleID = getArguments().getString(ARG_ARTICLE_ID);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_article, container, false);
        initView();

        // The request goes out after initView so that the callbacks find the progress bar, title
        // and WebView already bound.
        requestArticle();
        return rootView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        btn_share = (Button) rootView.findViewById(R.id.btn_share);
        btn_print = (Button) rootView.findViewById(R.id.btn_print);
        webView = (WebView) rootView.findViewById(R.id.webView);
        pb_Loading = (ProgressBar) rootView.findViewById(R.id.pb_Loading);

        btn_share.setOnClickListener(this);
        btn_print.setOnClickListener(this);

        // The transparent background lets the layout behind show through; the article text is
        // coloured white in the HTML to match.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links tapped in the article load inside this WebView
        // instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    private void requestArticle() {
        // The call is asynchronous; the result comes back through success or failure on this
        // fragment.
        LinkMasrApp.getRestClient().getArticlesService().getArticle(mArticleID,this);
    }

    @Override
    public void success(ArticleResponse articleResponse, Response response) {
        // The spinner is hidden whatever the status, so an answer without "ok" leaves an empty
        // page with no spinner.
        pb_Loading.setVisibility(View.INVISIBLE);
        if(articleResponse.getStatus().contains("ok")){
            mArticle = articleResponse;

            tv_title.setText(articleResponse.getTitle());
            String imageURL = articleResponse.getImages().getImageIntro();
            // width='100%' scales the lead image to the width of the WebView.
            String imageTag = "<img src='" + imageURL + "' width='100%'>";

            String articleHTML = "<body align='center'>"+imageTag+
                    "<br><font color='#FFFFFF'>"+articleResponse.getContent()+"</font></body>";
            // The base URL and history URL are empty, so the image src is used exactly as the
            // response gives it.
            webView.loadDataWithBaseURL("", articleHTML, "text/html", "UTF-8", "");

        }

    }

    @Override
    public void failure(RetrofitError error) {
        pb_Loading.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // Both actions need the loaded article, so taps before a successful response are ignored.
        if(mArticle!=null){
            if(v==btn_share) {
                // For article id 42 this gives site_url followed by
                // /index.php?option=com_content&view=article&id=42.
                String articleURL = String.format("%s/index.php?option=com_content&view=article&id=%s",getString(R.string.site_url),mArticle.getId());
                String title = mArticle.getTitle();
                String content = mArticle.getContent();
                // The message is the title, a blank line, the content, a blank line, the from-app
                // line and then the URL, with every break written as CRLF.
                String shareArticle = String.format("%s\r\n\r\n%s\r\n\r\n from %s app \r\n%s",title,content, getString(R.string.app_name), articleURL);
                // This runs over the whole message after formatting, so the title and URL pass
                // through Helper.RemoveTags as well as the content.
                shareArticle = Helper.RemoveTags(shareArticle);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, shareArticle);
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
            }else if (v == btn_print){
                // Printing from a WebView needs API 19 (KitKat); older devices get a toast
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    PrintManager printManager = (PrintManager)getActivity()
                            .getSystemService(Context.PRINT_SERVICE);
                    PrintDocumentAdapter printAdapter =
                            webView.createPrintDocumentAdapter();
                    // The job name is the app name with the article id appended directly, with no
                    // separator.
                    String jobName = getString(R.string.app_name) +
                            mArticle.getId();
                    // No attributes are set on the builder, so the print framework's defaults
                    // apply.
                    printManager.print(jobName, printAdapter,
                            new PrintAttributes.Builder().build());
                }else{
                    Toast.makeText(getContext(),"Your android version doesn't support",Toast.LENGTH_LONG).show();
                }
            }
        }

    }
}
