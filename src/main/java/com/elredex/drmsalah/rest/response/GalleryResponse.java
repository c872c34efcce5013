/*
 * Body of a gallery request: a status string and its Gallery rows, each with an unparsed
 * metaValue.
 */
package com.elredex.drmsalah.rest.response;

import com.elredex.drmsalah.model.Gallery;

import java.util.List;

public class GalleryResponse {
    private String status;
    private List<Gallery> galleries;

    public String getStatus() {
        return status;
    }

    public List<Gallery> getGalleries() {
        return galleries;
    }
}
