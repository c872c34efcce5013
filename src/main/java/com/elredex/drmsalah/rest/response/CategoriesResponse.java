/*
 * Body of the categories request: a status string and the Category rows it returns.
 */
package com.elredex.drmsalah.rest.response;

import com.elredex.drmsalah.model.Category;

import java.util.List;

public class CategoriesResponse {
    private String status;
    private List<Category> categories;

    public String getStatus() {
        return status;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
