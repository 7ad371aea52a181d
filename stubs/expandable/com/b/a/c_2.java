// Stand-in for the expandable RecyclerView library's adapter (obfuscated name com.b.a.c_2): lists each
// parent, followed by its children while it is expanded.
package com.b.a;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class c_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<? extends com.b.a.a.b_2> parents;
    private final Set<Object> expandedParents = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private final Set<Object> knownParents = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    /** One row each: {parent index, child index or -1 for the parent row}. */
    private final List<int[]> rows = new ArrayList<>();

    public c_2(List<? extends com.b.a.a.b_2> parents) {
        this.parents = parents;
        flatten();
    }

    public abstract d_2 d(ViewGroup parent, int viewType);

    public abstract b_2 c(ViewGroup parent, int viewType);

    public abstract void a(d_2 holder, int parentPosition, com.b.a.a.b_2 parent);

    public abstract void a(b_2 holder, int parentPosition, int childPosition, Object child);

    /** Expands or collapses every parent of the (possibly changed) list and redraws it. */
    public void setExpandAll(boolean expand) {
        expandedParents.clear();
        knownParents.clear();
        for (com.b.a.a.b_2 parent : parents) {
            knownParents.add(parent);
            if (expand) {
                expandedParents.add(parent);
            }
        }
        flatten();
        notifyDataSetChanged();
    }

    private static List<?> childrenOf(com.b.a.a.b_2 parent) {
        List<?> children = parent.getChildList();
        return children == null ? Collections.emptyList() : children;
    }

    private void flatten() {
        rows.clear();
        for (int i = 0; i < parents.size(); i++) {
            com.b.a.a.b_2 parent = parents.get(i);
            if (knownParents.add(parent) && parent.isInitiallyExpanded()) {
                expandedParents.add(parent);
            }
            rows.add(new int[]{i, -1});
            if (expandedParents.contains(parent)) {
                int count = childrenOf(parent).size();
                for (int j = 0; j < count; j++) {
                    rows.add(new int[]{i, j});
                }
            }
        }
    }

    void toggle(d_2 holder) {
        int position = holder.flatPosition;
        if (position == RecyclerView.NO_POSITION || position >= rows.size() || rows.get(position)[1] != -1) {
            return;
        }
        com.b.a.a.b_2 parent = parents.get(rows.get(position)[0]);
        int count = childrenOf(parent).size();
        boolean expand = !holder.expanded;
        if (expand) {
            expandedParents.add(parent);
        } else {
            expandedParents.remove(parent);
        }
        flatten();
        holder.a(expand);
        holder.b(expand);
        if (count > 0) {
            if (expand) {
                notifyItemRangeInserted(position + 1, count);
            } else {
                notifyItemRangeRemoved(position + 1, count);
            }
        }
    }

    /**
     * Because rows is rebuilt on every count, a parent list changed in place shows after a plain
     * notifyDataSetChanged. The library's adapter keeps its flattened list until it is told of the
     * change through its own parent-change notifications.
     */
    @Override
    public int getItemCount() {
        // The parent list belongs to the caller, who may change it before notifying.
        flatten();
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position)[1] == -1 ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PARENT) {
            d_2 holder = d(parent, viewType);
            holder.adapter = this;
            return holder;
        }
        return c(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] row = rows.get(position);
        com.b.a.a.b_2 parent = parents.get(row[0]);
        if (row[1] == -1) {
            d_2 parentHolder = (d_2) holder;
            parentHolder.flatPosition = position;
            parentHolder.a(expandedParents.contains(parent));
            a(parentHolder, row[0], parent);
        } else {
            a((b_2) holder, row[0], row[1], childrenOf(parent).get(row[1]));
        }
    }
}
