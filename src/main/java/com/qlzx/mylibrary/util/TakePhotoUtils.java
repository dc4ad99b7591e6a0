package com.qlzx.mylibrary.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class TakePhotoUtils {

    /**
     * Starts the camera app for a photo written into a new file named after the given prefix in
     * the app's pictures folder, and returns that file; the result arrives in the activity's
     * onActivityResult with the request code.
     *
     * @throws IOException if the file cannot be created or no camera app is installed
     */
    public static File takePhoto(Activity activity, String fileName, int requestCode) throws IOException {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = File.createTempFile(fileName, ".jpg", dir);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            throw new IOException("no camera app");
        }
        // The camera app can't write into this app's folders by path: it gets a content Uri from
        // the app's file provider, with leave to write it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return file;
    }
}
