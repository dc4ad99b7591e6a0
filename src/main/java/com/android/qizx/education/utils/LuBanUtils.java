/*
 * Compresses a set of image files with the Luban library, one asynchronous job per entry, and
 * hands back a map from each ImageView to its resulting file. The listener fires when the result
 * map holds as many entries as the input map. Each entry holds the compressed file, or the
 * original file if that job failed. An empty input is reported at once with an empty map.
 */
package com.android.qizx.education.utils;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LuBanUtils {
    public void getFileList(Context context, Map<ImageView, File> fileMap, OnCompressSuccessListener onCompressSuccessListener) {
        // This one result map is shared by every job's callbacks, and its size is the only record
        // of how many jobs have finished.
        Map<ImageView, File> list = new HashMap<>();
        if (fileMap.size() > 0) {
            for (Map.Entry<ImageView, File> entry : fileMap.entrySet()) {
                // ignoreBy(100) sets the size in kilobytes under which Luban returns a file
                // uncompressed. launch() only starts the job, so results arrive later through this
                // listener, not during the loop.
                Luban.with(context).load(entry.getValue()).ignoreBy(100).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Completion is counted by map size; an image whose compression reaches
                        // onError is counted with its original file.
                        list.put(entry.getKey(), file);
                        // report once every image has been compressed
                        if (list.size() == fileMap.size()) {
                            onCompressSuccessListener.onSuccess(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the original file stands in the result, so one bad image does
                        // not keep the listener from firing.
                        list.put(entry.getKey(), entry.getValue());
                        if (list.size() == fileMap.size()) {
                            onCompressSuccessListener.onSuccess(list);
                        }
                    }
                }).launch();
            }
        } else {
            onCompressSuccessListener.onSuccess(list);
        }
    }

    public interface OnCompressSuccessListener {
        void onSuccess(Map<ImageView, File> fileLis);
    }
}
