package com.qlzx.mylibrary.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The photo is handed over as a file:// Uri; allow that on Android 7+.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
        return file;
    }
}
