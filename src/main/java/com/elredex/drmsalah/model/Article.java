package com.elredex.drmsalah.model;

/**
 * An article list row: its id and title, of which only the title has a setter.
 */
public class Article {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
