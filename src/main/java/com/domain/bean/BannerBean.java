package com.domain.bean;

/**
 * One banner of the device screen's carousel: the URL a tap opens, and either a remote image or a
 * bundled drawable.
 */
public class BannerBean {
    private String bannerUrl;
    private String filePath;
    private int drawableRes;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
