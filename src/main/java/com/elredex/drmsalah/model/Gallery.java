/*
 * A read-only gallery row whose single field is parsed separately.
 */
package com.elredex.drmsalah.model;

public class Gallery {
    /**
     * JSON that maps onto GallerySource: the gallery's image paths.
     */
    private String metaValue;

    public String getMetaValue() {
        return metaValue;
    }
}
