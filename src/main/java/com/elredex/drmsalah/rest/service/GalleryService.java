/*
 * Fetches gallery items filtered by cid, delivering the parsed GalleryResponse to the callback
 * asynchronously.
 */
package com.elredex.drmsalah.rest.service;

import com.elredex.drmsalah.rest.response.GalleryResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface GalleryService {
    @GET("/get/linkmasr/gallery")
    void getGallery(@Query("cid") String cid, Callback<GalleryResponse> callback);
}
