/*
 * Part of the stand-in for the daimajia swipe library (not served by Maven Central): the item
 * manager that RecyclerSwipeAdapter keeps in mItemManger. bindView finds the row's SwipeLayout
 * (by the adapter's getSwipeLayoutResourceId), shows it open or closed as its position was left,
 * and in Mode.Single closes the other open rows when one opens.
 */
package com.daimajia.swipe;

import android.view.View;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public class SwipeItemManager {

    private final RecyclerSwipeAdapter<?> adapter;
    private Attributes.Mode mode = Attributes.Mode.Single;
    private final Set<Integer> openPositions = new HashSet<>();
    private final WeakHashMap<SwipeLayout, Boolean> boundLayouts = new WeakHashMap<>();

    private final SwipeLayout.OpenListener openListener = new SwipeLayout.OpenListener() {
        @Override
        public void onOpenChanged(SwipeLayout layout, boolean open) {
            if (!open) {
                openPositions.remove(layout.position);
                return;
            }
            if (mode == Attributes.Mode.Single) {
                openPositions.clear();
                for (SwipeLayout other : new ArrayList<>(boundLayouts.keySet())) {
                    if (other != layout) {
                        other.close();
                    }
                }
            }
            openPositions.add(layout.position);
        }
    };

    public SwipeItemManager(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        openPositions.clear();
        for (SwipeLayout layout : new ArrayList<>(boundLayouts.keySet())) {
            layout.setOpenNow(false);
        }
    }

    public void bindView(View itemView, int position) {
        int id = adapter.getSwipeLayoutResourceId(position);
        View found = itemView.getId() == id ? itemView : itemView.findViewById(id);
        if (!(found instanceof SwipeLayout)) {
            return;
        }
        SwipeLayout layout = (SwipeLayout) found;
        layout.position = position;
        layout.openListener = openListener;
        boundLayouts.put(layout, Boolean.TRUE);
        layout.setOpenNow(openPositions.contains(position));
    }
}
