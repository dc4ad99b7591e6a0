/*
 * Holds the download and explain strings for the usage instructions screen, with plain getters and
 * setters and no validation or defaults.
 */
package com.android.qizx.education.bean;

/**
 * 用途: 使用说明书
 */

public class InstructionsBean {


    /**
     * download : 1
     * explain : 2
     */

    private String download;
    private String explain;

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
