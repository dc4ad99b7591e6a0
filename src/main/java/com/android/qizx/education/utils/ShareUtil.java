package com.android.qizx.education.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareUtil {
    /**
     * Adds the picture that an image view shows to a share as image/jpeg: saved as a JPEG in the
     * cache and handed out through the app's file provider, so that the app the share goes to can
     * read it. While the view shows nothing it can draw, the share stays as it is.
     */
    public static void addPicture(Context context, Intent share, ImageView view) {
        view.setDrawingCacheEnabled(true);
        Bitmap picture = view.getDrawingCache();
        if (picture == null) {
            return;
        }
        File file = new File(context.getCacheDir(), "share/picture.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        share.setType("image/jpeg");
    }
}
