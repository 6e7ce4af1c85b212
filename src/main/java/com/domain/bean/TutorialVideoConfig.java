/*
 * Parsed shape of the tutorial list response. Both getters return whatever parsing set, so data or
 * videos is null when absent.
 */
package com.domain.bean;

import java.util.List;

/**
 * The tutorial list (GET /plott/tutorials/list): {"data":{"videos":["folder/name", ...]}}.
 */
public class TutorialVideoConfig {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> videos;

        public List<String> getVideos() {
            return videos;
        }
    }
}
