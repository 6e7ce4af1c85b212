/*
 * A plain holder with no checks, so any field may be null until set. Being Serializable, an
 * instance can be written out whole, with all three strings, for example as an Intent or Bundle
 * extra.
 */
package com.ralralio.qingpu.smarttools.v2.model;

import java.io.Serializable;

/**
 * One tutorial video: its title, the video's URL and its preview image's URL.
 */
public class TutorialData implements Serializable {
    private String title;
    private String videoUrl;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
