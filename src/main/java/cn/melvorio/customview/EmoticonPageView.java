/*
 * One emoji page: a RelativeLayout that inflates item_emoticonpage and lets the caller set its
 * RecyclerView's layout manager and adapter.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.melvorio.R;

public class EmoticonPageView extends RelativeLayout {
    private RecyclerView recycler;

    public EmoticonPageView(Context context) {
        this(context, null);
    }

    public EmoticonPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view during inflation, so page_recycler is found among
        // its children.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_emoticonpage, this, true);
        recycler = (RecyclerView) findViewById(R.id.page_recycler);
    }

    /**
     * EmoticonsFuncView sets a GridLayoutManager here before it passes the adapter through
     * setDatas.
     */
    public void setLayoutManaerger(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
    }

    public void setDatas(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);
    }
}
