package com.android.qizx.education.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareUtil {
    /**
     * The picture that an image view shows, saved as a JPEG in the cache and handed out through
     * the app's file provider, so that the app a share goes to can read it; null while the view
     * shows nothing it can draw.
     */
    public static Uri pictureUri(Context context, ImageView view) {
        view.setDrawingCacheEnabled(true);
        Bitmap picture = view.getDrawingCache();
        if (picture == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "share/picture.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
