/*
 * Fetches videos filtered by cid, delivering the parsed VideosResponse to the callback
 * asynchronously.
 */
package com.elredex.drmsalah.rest.service;

import com.elredex.drmsalah.rest.response.VideosResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface VideosService {
    @GET("/get/linkmasr/video")
    void getVideos(@Query("cid") String cid, Callback<VideosResponse> callback);
}
