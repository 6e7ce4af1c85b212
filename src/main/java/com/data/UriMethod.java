/*
 * Server paths: the relative ones feed ApiClient's annotations, while the statics ones are
 * absolute URLs with host and port built in.
 */
package com.data;

public class UriMethod {
    public static final String ADD_SURVEY = "/plott/survey/add";
    /**
     * Absolute prefixes ending in a slash, so a file name can be appended directly.
     */
    public static final String BANNER_IMAGE = "http://203.0.113.10:7001/plott/statics/banner/";
    public static final String CARTA_TUTORIALS_IMAGE = "http://203.0.113.10:7001/plott/statics/images/carta/";
    public static final String CARTA_TUTORIALS_VIDEO = "http://203.0.113.10:7001/plott/statics/videos/carta/";
    /**
     * Identical to CUBIT_VIDEOS; only the query parameters tell the two listings apart.
     */
    public static final String CARTA_VIDEOS = "/plott/tutorials/list";
    public static final String CONFIG_SERVICE = "/plott/config/global";
    public static final String CUBIT_TUTORIALS_IMAGE = "http://203.0.113.10:7001/plott/statics/images/cubit/";
    public static final String CUBIT_TUTORIALS_VIDEO = "http://203.0.113.10:7001/plott/statics/videos/cubit/";
    public static final String CUBIT_VIDEOS = "/plott/tutorials/list";
    public static final String VIDEO_DOWNLOAD = "/plott/file/download";
}
