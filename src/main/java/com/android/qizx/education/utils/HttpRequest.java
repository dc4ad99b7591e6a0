package com.android.qizx.education.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a form POST on a background thread and answers on the main thread, so the listener can
 * touch views (LiveNativeActivity logs in to the live platform with it).
 */
public class HttpRequest {

    private static final int TIMEOUT = 15000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The context is the caller's screen; the request itself does not need it.
     */
    public HttpRequest(Context context) {
    }

    /**
     * params is the url-encoded body ("a=1&b=2"). A reply with status 2xx goes to
     * onRequestCompleted as text; a failed connection or any other status goes to onIOError.
     */
    public void sendRequestWithPost(final String url, final String params, final IHttpRequestListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(TIMEOUT);
                    connection.setReadTimeout(TIMEOUT);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    out.write((params == null ? "" : params).getBytes("UTF-8"));
                    out.close();
                    int code = connection.getResponseCode();
                    if (code < 200 || code >= 300) {
                        postError("HTTP " + code, listener);
                        return;
                    }
                    final String response = read(connection.getInputStream());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onRequestCompleted(response);
                            }
                        }
                    });
                } catch (IOException e) {
                    postError(e.getMessage() == null ? e.toString() : e.getMessage(), listener);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }, "HttpRequest").start();
    }

    private void postError(final String message, final IHttpRequestListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onIOError(message);
                }
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    public interface IHttpRequestListener {
        void onRequestCompleted(String responseStr);

        void onIOError(String errorMessage);
    }
}
