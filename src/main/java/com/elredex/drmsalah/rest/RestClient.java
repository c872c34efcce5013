/*
 * Builds one Retrofit RestAdapter and turns five annotated service interfaces into callable
 * proxies that share its endpoint and logging. The constructor creates every proxy up front, so
 * each getter returns the same instance for the client's lifetime and none returns null. Callers
 * get a service from a getter and invoke its methods with a Callback. Requests go to
 * Const.URL_END_POINT unless the drmsalah.endpoint system property overrides it.
 */
package com.elredex.drmsalah.rest;

import static com.elredex.drmsalah.utils.Const.URL_END_POINT;

import com.elredex.drmsalah.rest.service.ArticlesService;
import com.elredex.drmsalah.rest.service.CategoriesService;
import com.elredex.drmsalah.rest.service.GalleryService;
import com.elredex.drmsalah.rest.service.RegisterDeviceService;
import com.elredex.drmsalah.rest.service.VideosService;

import retrofit.RestAdapter;

public class RestClient {
    private RegisterDeviceService registerDeviceService;
    private CategoriesService categoriesService;
    private ArticlesService articlesService;
    private GalleryService galleryService;
    private VideosService videosService;

    public RestClient() {
        // LogLevel.FULL logs headers and bodies of every request and response. The system
        // property drmsalah.endpoint, when set, points the app at another server.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setEndpoint(System.getProperty("drmsalah.endpoint", URL_END_POINT))
                .build();
        // create() returns a proxy whose methods send the HTTP request described by the
        // interface's annotations; because every method takes a Callback and returns void,
        // Retrofit runs them asynchronously.
        registerDeviceService = restAdapter.create(RegisterDeviceService.class);
        categoriesService = restAdapter.create(CategoriesService.class);
        articlesService = restAdapter.create(ArticlesService.class);
        galleryService = restAdapter.create(GalleryService.class);
        videosService = restAdapter.create(VideosService.class);
    }

    public RegisterDeviceService getRegisterDeviceService() {
        return registerDeviceService;
    }

    public CategoriesService getCategoriesService() {
        return categoriesService;
    }

    public ArticlesService getArticlesService() {
        return articlesService;
    }

    public GalleryService getGalleryService() {
        return galleryService;
    }

    public VideosService getVideosService() {
        return videosService;
    }
}
