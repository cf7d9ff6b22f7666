package com.ralvalix.jkezt.model;

import java.io.Serializable;

// the answer of the version check; updateState "1" = up to date, '#' in the content = new line
public class VersionData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String updateState;
    private String versionName;
    private String downloadUrl;
    private String content;

    public String getUpdateState() { return updateState; }
    public void setUpdateState(String updateState) { this.updateState = updateState; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
