/*
 * Fetches categories under rootid; the fixed recursive and countitems flags in the path are sent
 * with it.
 */
package com.elredex.drmsalah.rest.service;

import com.elredex.drmsalah.rest.response.CategoriesResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface CategoriesService {
    @GET("/get/content/categories?recursive=1&countitems=1")
    void getCategories(@Query("rootid") String rootid, Callback<CategoriesResponse> callback);
}
