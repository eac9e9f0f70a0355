/*
 * Stand-in for CretinAutoUpdateLibrary (com.cretin.www.cretinautoupdatelibrary, 2.x; not served by any
 * registry here). The update offer the app builds from its version-check answer, with chained setters.
 */
package com.cretin.www.cretinautoupdatelibrary.model;

public class DownloadInfo {

    private String apkUrl;
    private int prodVersionCode;
    private String prodVersionName;
    private int forceUpdateFlag;
    private String updateLog;

    public DownloadInfo setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * This stub keeps the version code only for toString and has no getter for it, unlike the
     * library, whose DownloadInfo gives it back through getProdVersionCode.
     */
    public DownloadInfo setProdVersionCode(int prodVersionCode) {
        this.prodVersionCode = prodVersionCode;
        return this;
    }

    public DownloadInfo setProdVersionName(String prodVersionName) {
        this.prodVersionName = prodVersionName;
        return this;
    }

    public DownloadInfo setForceUpdateFlag(int forceUpdateFlag) {
        this.forceUpdateFlag = forceUpdateFlag;
        return this;
    }

    public DownloadInfo setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getProdVersionName() {
        return prodVersionName;
    }

    public int getForceUpdateFlag() {
        return forceUpdateFlag;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    @Override
    public String toString() {
        return "DownloadInfo{apkUrl=" + apkUrl + ", prodVersionCode=" + prodVersionCode
                + ", prodVersionName=" + prodVersionName + ", forceUpdateFlag=" + forceUpdateFlag
                + ", updateLog=" + updateLog + "}";
    }
}
