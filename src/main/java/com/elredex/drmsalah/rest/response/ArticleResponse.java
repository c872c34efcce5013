/*
 * Body of a single-article request: a status string plus the article's id, title, content and a
 * nested images object whose imageIntro gives the intro picture.
 */
package com.elredex.drmsalah.rest.response;

public class ArticleResponse {
    private String status;
    private String id;
    private String title;
    private String content;
    private Images images;

    /**
     * Its own type, so the nested images object maps onto fields of its own.
     */
    public static class Images {
        private String imageIntro;

        public String getImageIntro() {
            return imageIntro;
        }
    }

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Images getImages() {
        return images;
    }
}
