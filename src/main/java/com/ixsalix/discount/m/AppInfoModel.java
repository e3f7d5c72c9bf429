/*
 * A plain bean filled through its setters from each element of the getAppInfo reply; checkUpdate
 * compares only the first element's version string with the installed versionName.
 */
package com.ixsalix.discount.m;

/**
 * 服务器上的最新版本信息：版本号、安装包大小（MB）、更新说明、下载地址。
 */
public class AppInfoModel {
    private String version;
    private double apkSize;
    private String explain;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public double getApkSize() {
        return apkSize;
    }

    public void setApkSize(double apkSize) {
        this.apkSize = apkSize;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
