/*
 * Stand-in for the AVLoadingIndicatorView that XRecyclerView carries
 * (com.jcodecraeer.xrecyclerview.progressindicator), which Maven Central does not serve.
 * Own code, written from its one use: a busy sign in the message_load_more layout that
 * MessageLoadMore shows and hides. The platform's turning spinner does that work.
 */
package com.jcodecraeer.xrecyclerview.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
