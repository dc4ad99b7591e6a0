/*
 * Maps request paths to files under the app cache's offline folder and keeps each file's response
 * headers in a sibling file with the .header suffix. Failures are logged and turned into null, or
 * ignored, rather than thrown.
 */
package com.zalrerex.sdk.offline;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.log.ZalreRexLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import fi.iki.elonen.NanoHTTPD;

/**
 * Where cached files live and the response headers saved beside them.
 */
public final class OfflineCacheUtil {
    private static final String CACHE_DIR = "offline";
    private static final String HEADER_SUFFIX = ".header";

    private OfflineCacheUtil() {
    }

    /**
     * The cached copy of a request path: cacheDir/offline/path, without the query. Null for a path
     * that would lead out of that folder.
     */
    public static File getCacheFile(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return null;
        }
        // The query is dropped, so /a/b.mp4?t=1 and /a/b.mp4 share the cached file
        // offline/a/b.mp4.
        int query = uri.indexOf('?');
        if (query >= 0) {
            uri = uri.substring(0, query);
        }
        try {
            File root = new File(context.getCacheDir(), CACHE_DIR).getCanonicalFile();
            File file = new File(root, uri).getCanonicalFile();
            // Both paths are canonical, so /../x resolves outside root and gets null; adding the
            // separator also rejects root itself (the path /) and a sibling folder whose name
            // merely starts with offline.
            return file.getPath().startsWith(root.getPath() + File.separator) ? file : null;
        } catch (IOException e) {
            ZalreRexLogger.e("bad cache path " + uri, e);
            return null;
        }
    }

    public static String getMimeType(String fileName) {
        return NanoHTTPD.getMimeTypeForFile(fileName);
    }

    /**
     * The headers saved beside the file ("Name:Value" pairs joined by commas), or null if none.
     */
    public static String readHeaders(File file) {
        File headerFile = new File(file.getPath() + HEADER_SUFFIX);
        if (!headerFile.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(headerFile);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // Reads 1 KB at a time until the stream reports end of file, then decodes all of it as
            // UTF-8.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            ZalreRexLogger.e("cannot read " + headerFile, e);
            return null;
        } finally {
            close(in);
        }
    }

    public static void writeHeaders(File file, String headers) {
        File headerFile = new File(file.getPath() + HEADER_SUFFIX);
        OutputStream out = null;
        try {
            // Creates or overwrites the header file; a failure is only logged and the caller is
            // not told.
            out = new FileOutputStream(headerFile);
            out.write(headers.getBytes("UTF-8"));
        } catch (IOException e) {
            ZalreRexLogger.e("cannot write " + headerFile, e);
        } finally {
            close(out);
        }
    }

    /**
     * Closes quietly and skips null, so it can run in a finally block whether or not the stream
     * was opened.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing left to do
            }
        }
    }
}
