package com.data;

public class UrlRoot {
    public static final String API_PATH = "http://203.0.113.10:7001";
    public static final String API_PATH_DEBUG = "http://192.168.0.0:7001";
    public static final String PORT = "7001";
    public static final String ROOT_PATH = "http://203.0.113.10:";
    public static final String ROOT_PATH_DEBUG = "http://192.168.0.0:";
}
