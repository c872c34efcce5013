/*
 * Body of a videos request: a status string and the Video rows it returns.
 */
package com.elredex.drmsalah.rest.response;

import com.elredex.drmsalah.model.Video;

import java.util.List;

public class VideosResponse {
    private String status;
    private List<Video> videos;

    public String getStatus() {
        return status;
    }

    public List<Video> getVideos() {
        return videos;
    }
}
