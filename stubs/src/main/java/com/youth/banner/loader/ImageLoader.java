/* Stand-in for the unserved com.youth.banner library: the loader a Banner asks to put each of its
   images into the ImageView of a page. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * Shows the image that {@code path} names (whatever the list given to Banner.setImages holds)
     * in {@code imageView}.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
