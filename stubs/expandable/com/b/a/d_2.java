// Stand-in for the expandable RecyclerView library's parent view holder (obfuscated name com.b.a.d_2):
// a tap on the row expands or collapses its parent.
package com.b.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class d_2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    boolean expanded;
    c_2 adapter;
    /** The row's place in the adapter's own rows, set at bind (a list with header rows shifts the recycler's positions). */
    int flatPosition = RecyclerView.NO_POSITION;

    public d_2(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /** Records whether the parent shown by this row is expanded. */
    public void a(boolean expanded) {
        this.expanded = expanded;
    }

    /** Told each time a tap expands (true) or collapses (false) the parent; rows override it to react. */
    public void b(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        if (adapter != null) {
            adapter.toggle(this);
        }
    }
}
