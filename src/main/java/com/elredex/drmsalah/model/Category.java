package com.elredex.drmsalah.model;

/**
 * A read-only category id and title from the categories list.
 */
public class Category {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
