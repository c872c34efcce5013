/*
 * Parsed form of a Gallery's metaValue, exposing its list of image paths read-only.
 */
package com.elredex.drmsalah.model;

import java.util.List;

/**
 * A gallery's meta value, {"src": [image paths relative to site_url]}.
 */
public class GallerySource {
    private List<String> src;

    public List<String> getSrc() {
        return src;
    }
}
