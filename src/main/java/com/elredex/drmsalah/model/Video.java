package com.elredex.drmsalah.model;

/**
 * A read-only video row carrying a single metaValue.
 */
public class Video {
    /**
     * The YouTube video id.
     */
    private String metaValue;

    public String getMetaValue() {
        return metaValue;
    }
}
