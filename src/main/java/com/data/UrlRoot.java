package com.data;

public class UrlRoot {
    public static final String API_PATH = server("http://203.0.113.10:7001");
    public static final String API_PATH_DEBUG = server("http://192.168.0.0:7001");
    public static final String PORT = "7001";
    public static final String ROOT_PATH = "http://203.0.113.10:";
    public static final String ROOT_PATH_DEBUG = "http://192.168.0.0:";

    /**
     * The server the app talks to: the system property "plott.server" (e.g. http://127.0.0.1:7001)
     * when set before this class loads, else the given host.
     */
    public static String server(String host) {
        return System.getProperty("plott.server", host);
    }
}
