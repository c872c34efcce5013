/*
 * Holds app-wide constants: the default API base URL that RestClient falls back to, a preference
 * key, section and video category titles, a page size and a fixed content id.
 */
package com.elredex.drmsalah.utils;

public class Const {
    public static final String URL_END_POINT = "https://content-portal.example/api";

    public static final String PREFERENCE_NOTIFICATION_MESSAGE = "NotificationMessage";

    public static final String CATEGORY_ARTICLES_TITLE = "Articles";
    public static final String CATEGORY_GALLERY_TITLE = "Gallery";
    public static final String CATEGORY_VIDEOS_TITLE = "Videos";

    public static final String CATEGORY_VIDEOS_FATAWAH_TITLE = "Fatawah";
    public static final String CATEGORY_VIDEOS_LECTURES_TITLE = "Lectures";
    public static final String CATEGORY_VIDEOS_REFLECTIONS_TITLE = "Reflections";
    public static final String CATEGORY_VIDEOS_TAJWEED_TITLE = "Tajweed";
    public static final String CATEGORY_VIDEOS_TENDERING_TITLE = "Tendering";
    public static final String CATEGORY_VIDEOS_MISCE_TITLE = "Miscellaneous";

    /**
     * Boxed Integer so it can be passed directly as the Integer limit of
     * ArticlesService.getArticles.
     */
    public static final Integer QUERY_LIMIT = 5;

    public static final String BIOGRAPHY_ID = "504";
}
