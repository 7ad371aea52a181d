/*
 * Stand-in for ru.noties.scrollable's OnScrollChangedListener, which Maven Central does not
 * serve: told each change of ScrollableLayout's scroll, with the new and old scroll and the
 * maximum scroll.
 */
package ru.noties.scrollable;

public interface OnScrollChangedListener {
    void onScrollChanged(int y, int oldY, int maxY);
}
