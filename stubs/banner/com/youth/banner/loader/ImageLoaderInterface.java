/*
 * Stand-in for the youth banner library's ImageLoaderInterface (com.youth.banner.loader), which
 * Maven Central does not serve: Banner makes each page's view with createImageView and fills it
 * with displayImage from the page's item (path).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
