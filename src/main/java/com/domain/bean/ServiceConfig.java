package com.domain.bean;

import java.util.Map;

/**
 * The server's global config (GET /plott/config/global): {"data":{"banners":{key: click URL}}}.
 */
public class ServiceConfig {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Banner key (names the image /app/statics/banner/&lt;key&gt;.jpg) to the URL a tap opens.
         */
        private Map<String, String> banners;

        public Map<String, String> getBanners() {
            return banners;
        }
    }
}
