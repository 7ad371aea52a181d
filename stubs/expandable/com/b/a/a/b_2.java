// Stand-in for the expandable RecyclerView library's parent model (obfuscated name com.b.a.a.b_2): a group
// row whose children show under it while it is expanded.
package com.b.a.a;

import java.util.List;

public interface b_2<C> {

    /** The children shown under this parent; null counts as none. */
    List<C> getChildList();

    /** Whether the parent starts expanded when the adapter first lists it. */
    default boolean isInitiallyExpanded() {
        return false;
    }
}
