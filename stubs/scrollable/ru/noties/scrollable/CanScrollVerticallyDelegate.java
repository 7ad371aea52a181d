/*
 * Stand-in for ru.noties.scrollable's CanScrollVerticallyDelegate, which Maven Central does not
 * serve: ScrollableLayout asks it whether the content below its header can still scroll in a
 * direction (negative: towards its top).
 */
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
