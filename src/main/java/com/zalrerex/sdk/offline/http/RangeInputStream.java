/*
 * Keeps a byte budget that each read lowers and skip leaves alone; at zero, reads report end of
 * stream whatever the file still holds.
 */
package com.zalrerex.sdk.offline.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;

/**
 * Reads at most length bytes of a file. skip moves through the file without using up that length,
 * so skip(start) followed by reads gives the bytes from start on.
 */
final class RangeInputStream extends FilterInputStream {
    private long remaining;

    RangeInputStream(FileHandlerBase handler, File file, long length) throws FileNotFoundException {
        super(new FileInputStream(file));
        remaining = length;
    }

    @Override
    public int read() throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        int b = super.read();
        if (b >= 0) {
            remaining--;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        // The request is cut to what is left: with 100 bytes remaining and a 4096-byte buffer, at
        // most 100 are read.
        int n = super.read(buffer, offset, (int) Math.min(count, remaining));
        if (n > 0) {
            remaining -= n;
        }
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n) {
            // Loops because one skip call may move less than asked; a step of zero or less ends
            // the loop, so near the end of the file the result can fall short of n.
            long step = in.skip(n - skipped);
            if (step <= 0) {
                break;
            }
            skipped += step;
        }
        return skipped;
    }

    @Override
    public int available() throws IOException {
        return (int) Math.min(remaining, super.available());
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
