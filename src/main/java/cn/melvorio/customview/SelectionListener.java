/*
 * A single-method callback that reports a selected position as an int.
 */
package cn.melvorio.customview;

public interface SelectionListener {
    void onSelected(int position);
}
