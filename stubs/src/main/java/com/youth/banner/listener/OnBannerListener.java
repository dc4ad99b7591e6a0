/* Stand-in for the unserved com.youth.banner library: told which page of a Banner was clicked. */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** The page at {@code position} (an index into the list given to setImages) was clicked. */
    void OnBannerClick(int position);
}
