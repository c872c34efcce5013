/*
 * Requests one article by id, or a page of a category's articles, from the same path.
 */
package com.elredex.drmsalah.rest.service;

import com.elredex.drmsalah.rest.response.ArticleResponse;
import com.elredex.drmsalah.rest.response.ArticlesResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ArticlesService {
    @GET("/get/content/articles")
    void getArticle(@Query("id") String id, Callback<ArticleResponse> callback);

    /**
     * Retrofit leaves null query values out of the URL, so the paging values can be omitted.
     */
    @GET("/get/content/articles")
    void getArticles(@Query("catid") String catid, @Query("limit") Integer limit, @Query("offset") Integer offset, Callback<ArticlesResponse> callback);
}
