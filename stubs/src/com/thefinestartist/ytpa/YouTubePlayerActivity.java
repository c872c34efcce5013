/*
 * Stand-in for the video player activity (com.thefinestartist.ytpa), which no registry serves and
 * which is not rebuilt here: it opens from the app's intent and shows the id of the video it was
 * asked to play.
 */
package com.thefinestartist.ytpa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class YouTubePlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("Video player stand-in: " + getIntent().getStringExtra("video_id"));
        setContentView(textView);
    }
}
