/*
 * Stand-in for the marqueen library's MarqueeFactory (com.gongwen.marqueen), which Maven Central
 * does not serve. Written from the app's subclasses (ComplexViewMF, ComplexAgencyViewMF) and calls:
 * setData makes one item view per datum through generateMarqueeItemView; a tap on an item calls
 * the OnItemClickListener with the item's holder (b_3, the name the app's files use).
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    public interface OnItemClickListener<V extends View, E> {
        void a(b_3<V, E> holder);
    }

    /** One item: its view. */
    public static class b_3<V extends View, E> {
        public final V view;

        b_3(V view) {
            this.view = view;
        }
    }

    private final List<T> views = new ArrayList<>();
    private OnItemClickListener<T, E> onItemClickListener;
    private MarqueeView marqueeView;

    /** The subclasses inflate their item views from this context themselves. */
    public MarqueeFactory(Context context) {
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        views.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                final b_3<T, E> holder = new b_3<>(generateMarqueeItemView(data.get(i)));
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.a(holder);
                        }
                    }
                });
                views.add(holder.view);
            }
        }
        if (marqueeView != null) {
            marqueeView.showItems(this);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        onItemClickListener = listener;
    }

    List<T> itemViews() {
        return Collections.unmodifiableList(views);
    }

    void attachTo(MarqueeView view) {
        marqueeView = view;
    }
}
