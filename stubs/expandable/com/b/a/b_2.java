// Stand-in for the expandable RecyclerView library's child view holder (obfuscated name com.b.a.b_2).
package com.b.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class b_2 extends RecyclerView.ViewHolder {

    public b_2(View itemView) {
        super(itemView);
    }
}
