/*
 * Mutable holder that a handler fills through its setters and returns. Each field stays null until
 * its setter is called, and nothing is checked or defaulted.
 */
package com.zalrerex.sdk.offline.mode;

import java.io.InputStream;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * The answer to an OfflineRequest: status, mime type, headers and body.
 */
public final class OfflineResponse {
    private NanoHTTPD.Response.Status status;
    private String mimeType;
    private Map<String, String> headers;
    /**
     * The body, stored as given; this class never reads or closes it.
     */
    private InputStream data;

    public NanoHTTPD.Response.Status getStatus() {
        return status;
    }

    public void setStatus(NanoHTTPD.Response.Status status) {
        this.status = status;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public InputStream getData() {
        return data;
    }

    public void setData(InputStream data) {
        this.data = data;
    }
}
