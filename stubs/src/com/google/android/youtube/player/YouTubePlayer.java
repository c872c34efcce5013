/*
 * Stand-in for the YouTube player API's player (com.google.android.youtube.player), which no
 * registry serves; only the player style that the app passes on is here.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /**
     * The YouTube player API's PlayerStyle also has MINIMAL and CHROMELESS, and its YouTubePlayer
     * declares playback methods, while this stub keeps only DEFAULT.
     */
    enum PlayerStyle {
        DEFAULT
    }
}
