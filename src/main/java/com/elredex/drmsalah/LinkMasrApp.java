/*
 * Creates one RestClient when the process starts and hands it out statically, so every screen
 * shares that single client.
 */
package com.elredex.drmsalah;

import android.app.Application;

import com.elredex.drmsalah.rest.RestClient;

/**
 * Application that holds the one RestClient every screen reads the content server through.
 */
public class LinkMasrApp extends Application {

    /**
     * Null until onCreate has run.
     */
    private static RestClient restClient;

    @Override
    public void onCreate() {
        super.onCreate();
        restClient = new RestClient();
    }

    public static RestClient getRestClient() {
        return restClient;
    }
}
