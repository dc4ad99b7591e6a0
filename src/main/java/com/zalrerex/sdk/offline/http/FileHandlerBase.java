package com.zalrerex.sdk.offline.http;

import com.zalrerex.sdk.offline.mode.OfflineRequest;
import com.zalrerex.sdk.offline.mode.OfflineResponse;

/**
 * The serve template: serve keeps the request, loadConfig reads from it what the handler needs, and
 * respond builds the response, or null when there is nothing to serve. One request at a time.
 */
public abstract class FileHandlerBase {
    protected OfflineRequest request;

    public synchronized OfflineResponse serve(OfflineRequest request) {
        this.request = request;
        loadConfig();
        return respond();
    }

    abstract void loadConfig();

    abstract OfflineResponse respond();
}
