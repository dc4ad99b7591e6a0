/*
 * Writes a known 1000-byte file to the offline cache location of one URI and checks how
 * FileRangeHandler serves it. The cases are the whole file, a byte range, an ETag conditional
 * request, and ranges that start at or run past the end. Each test sends an OfflineRequest with at
 * most one header through serve, reads the response stream fully with body, and compares the
 * result with slices of content. setUp runs before each test, so every test gets a freshly written
 * file and a new handler.
 */
package com.zalrerex.sdk.offline.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zalrerex.sdk.offline.OfflineCacheUtil;
import com.zalrerex.sdk.offline.mode.OfflineRequest;
import com.zalrerex.sdk.offline.mode.OfflineResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;

import fi.iki.elonen.NanoHTTPD.Response.Status;

@RunWith(RobolectricTestRunner.class)
public class FileRangeHandlerTest {
    /**
     * The same URI both locates the cache file written in setUp and is the path requested, so the
     * handler finds that file.
     */
    private static final String URI = "/course/1/lesson.mp4";
    private final byte[] content = new byte[1000];
    private File file;
    private FileRangeHandler handler;

    @Before
    public void setUp() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < content.length; i++) {
            // Values run 0..250 and repeat every 251 bytes, so a slice read from the wrong offset
            // does not match. For example, byte 200 holds 200 while byte 451 also holds 200, but
            // byte 256 holds 5.
            content[i] = (byte) (i % 251);
        }
        file = OfflineCacheUtil.getCacheFile(context, URI);
        // The cache directory may not exist yet, and FileOutputStream would fail without it.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(content);
        out.close();
        handler = new FileRangeHandler(context);
    }

    private OfflineResponse serve(String header, String value) {
        // A null header sends no header map at all rather than an empty one.
        return handler.serve(new OfflineRequest(URI,
                header == null ? null : Collections.singletonMap(header, value)));
    }

    private static byte[] body(OfflineResponse response) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = response.getData();
        byte[] buffer = new byte[64];
        int n;
        // The loop stops at the end of the stream, where read returns -1. With a 64-byte buffer,
        // 1000 bytes takes 16 reads.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    @Test
    public void servesTheWholeFile() throws IOException {
        OfflineResponse response = serve(null, null);
        assertEquals(Status.OK, response.getStatus());
        assertEquals("video/mp4", response.getMimeType());
        assertEquals("1000", response.getHeaders().get("Content-Length"));
        assertArrayEquals(content, body(response));
    }

    @Test
    public void servesAByteRange() throws IOException {
        // Both ends of a Range are inclusive, so 200-299 is 100 bytes, which matches
        // copyOfRange(200, 300) with its exclusive end.
        OfflineResponse response = serve("Range", "bytes=200-299");
        assertEquals(Status.PARTIAL_CONTENT, response.getStatus());
        assertEquals("bytes 200-299/1000", response.getHeaders().get("Content-Range"));
        assertEquals("100", response.getHeaders().get("Content-Length"));
        assertArrayEquals(Arrays.copyOfRange(content, 200, 300), body(response));
    }

    @Test
    public void answersAMatchingIfNoneMatchWith304() throws IOException {
        // The tag is path, modification time and length joined, hashed, then written in hex. The
        // 304 below shows the handler treats this value as the file's current tag.
        String eTag = Integer.toHexString((file.getAbsolutePath() + file.lastModified() + "" + file.length()).hashCode());
        OfflineResponse response = serve("If-None-Match", eTag);
        assertEquals(Status.NOT_MODIFIED, response.getStatus());
        // A 304 carries no body.
        assertEquals(0, body(response).length);

        // A tag that does not match is served in full with 200.
        assertEquals(Status.OK, serve("If-None-Match", "other").getStatus());
    }

    @Test
    public void rangePastTheFileEnd() throws IOException {
        OfflineResponse response = serve("Range", "bytes=1000-");
        assertEquals(Status.RANGE_NOT_SATISFIABLE, response.getStatus());
        assertEquals("bytes */1000", response.getHeaders().get("Content-Range"));

        // an end past the file is cut at its last byte
        response = serve("Range", "bytes=990-5000");
        // The end of 5000 is cut to 999, giving 999 - 990 + 1 = 10 bytes.
        assertEquals(Status.PARTIAL_CONTENT, response.getStatus());
        assertEquals("bytes 990-999/1000", response.getHeaders().get("Content-Range"));
        assertEquals("10", response.getHeaders().get("Content-Length"));
        assertArrayEquals(Arrays.copyOfRange(content, 990, 1000), body(response));
    }
}
