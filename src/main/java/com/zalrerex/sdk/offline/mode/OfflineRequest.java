package com.zalrerex.sdk.offline.mode;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A request for a cached file: its path and its headers, whose names are kept in lower case as
 * NanoHTTPD's session gives them.
 */
public final class OfflineRequest {
    private final String uri;
    private final Map<String, String> headers = new HashMap<>();

    public OfflineRequest(String uri, Map<String, String> headers) {
        this.uri = uri;
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                this.headers.put(header.getKey().toLowerCase(Locale.US), header.getValue());
            }
        }
    }

    public String getUri() {
        return uri;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
