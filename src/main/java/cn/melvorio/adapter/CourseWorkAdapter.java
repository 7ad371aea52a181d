/*
 * Adapts a list of CourseWorkInfo parents, each with StudentRelationWorkInfo children, to the
 * expandable base class it extends. The overrides d, c and both a overloads only cast and forward
 * to the named create and bind methods below. Those methods inflate the parent and child layouts,
 * bind each row's data and attach the matching listener. Listeners are read from the fields at
 * bind time, so a listener set later reaches a row only when that row is bound again.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.callback.PairCallback;
import cn.melvorio.callback.StringCallback;
import cn.melvorio.customview.CourseWorkViewHolder;
import cn.melvorio.customview.StudentWorkViewHolder;
import cn.melvorio.model.CourseWorkInfo;
import cn.melvorio.model.StudentRelationWorkInfo;

import java.util.List;

public class CourseWorkAdapter extends com.b.a.c_2 {
    private LayoutInflater inflater;
    private Context context;
    private PairCallback parentListener;
    private StringCallback childListener;

    public void setParentListener(PairCallback parentListener) {
        this.parentListener = parentListener;
    }

    public void setChildListener(StringCallback childListener) {
        this.childListener = childListener;
    }

    public CourseWorkAdapter(Context context, @android.support.annotation.NonNull List<CourseWorkInfo> courses) {
        super(courses);
        this.context = context;
        // The inflater is built once from this context and reused for every parent and child row.
        inflater = LayoutInflater.from(context);
    }

    @android.support.annotation.NonNull
    @Override
    public com.b.a.d_2 d(@android.support.annotation.NonNull ViewGroup viewGroup, int viewType) {
        return onCreateParentViewHolder(viewGroup, viewType);
    }

    @android.support.annotation.NonNull
    @Override
    public com.b.a.b_2 c(@android.support.annotation.NonNull ViewGroup viewGroup, int viewType) {
        return onCreateChildViewHolder(viewGroup, viewType);
    }

    @Override
    public void a(@android.support.annotation.NonNull com.b.a.d_2 parentViewHolder, int parentPosition,
                  @android.support.annotation.NonNull com.b.a.a.b_2 parent) {
        // The casts hold only while parent holders come from onCreateParentViewHolder and parent
        // items are CourseWorkInfo; anything else throws ClassCastException.
        onBindParentViewHolder((CourseWorkViewHolder) parentViewHolder, parentPosition, (CourseWorkInfo) parent);
    }

    @Override
    public void a(@android.support.annotation.NonNull com.b.a.b_2 childViewHolder, int parentPosition, int childPosition,
                  @android.support.annotation.NonNull Object child) {
        // Likewise, child holders must come from onCreateChildViewHolder and children must be
        // StudentRelationWorkInfo, or the cast throws.
        onBindChildViewHolder((StudentWorkViewHolder) childViewHolder, parentPosition, childPosition,
                (StudentRelationWorkInfo) child);
    }

    @android.support.annotation.NonNull
    public CourseWorkViewHolder onCreateParentViewHolder(@android.support.annotation.NonNull ViewGroup viewGroup, int viewType) {
        // Passing viewGroup with attachToRoot false lets the root's layout_* attributes resolve
        // against the parent while leaving the actual attach to the caller.
        View view = inflater.inflate(R.layout.s_course_work_item_parent, viewGroup, false);
        CourseWorkViewHolder holder = new CourseWorkViewHolder(view, context);
        return holder;
    }

    @android.support.annotation.NonNull
    public StudentWorkViewHolder onCreateChildViewHolder(@android.support.annotation.NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.s_course_work_item_child, viewGroup, false);
        StudentWorkViewHolder holder = new StudentWorkViewHolder(view, context);

        return holder;
    }


    public void onBindParentViewHolder(@android.support.annotation.NonNull CourseWorkViewHolder holder, int parentPosition,
                                       @android.support.annotation.NonNull CourseWorkInfo info) {
        holder.bind(info);
        holder.setListener(parentListener);
    }

    public void onBindChildViewHolder(@android.support.annotation.NonNull StudentWorkViewHolder holder, int parentPosition,
                                      int childPosition, @android.support.annotation.NonNull StudentRelationWorkInfo info) {
        holder.bind(info);
        // Each child row gets the same StringCallback instance; only the bound info differs
        // between rows.
        holder.setListener(childListener);
    }
}
