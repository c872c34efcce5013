/*
 * Body of an article-list page: a status string and that page's Article rows.
 */
package com.elredex.drmsalah.rest.response;

import com.elredex.drmsalah.model.Article;

import java.util.List;

public class ArticlesResponse {
    private String status;
    private List<Article> articles;

    public String getStatus() {
        return status;
    }

    public List<Article> getArticles() {
        return articles;
    }
}
