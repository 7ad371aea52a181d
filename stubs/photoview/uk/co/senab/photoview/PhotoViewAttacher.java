/*
 * Stand-in for PhotoView's PhotoViewAttacher (uk.co.senab.photoview), which Maven Central does not
 * serve. The app uses only its tap listener type.
 */
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {

    /** Told of a tap on the photo, with x and y as fractions (0..1) of the shown photo's size. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
