/*
 * Binds a two-level list in which each CourseWorkInfo group expands to StudentRelationWorkInfo
 * children. The base-class methods named a, c and d cast their holders and items to concrete types
 * and delegate to the typed create and bind methods below. Group rows are inflated from
 * t_course_work_item_parent into CourseWorkCompactViewHolder. Child rows are inflated from
 * t_course_work_item_child into StudentWorkDownloadViewHolder. The click listeners stored through
 * the setters are handed to each holder at bind time, so a listener set later reaches only rows
 * bound after that.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.callback.PairCallback;
import cn.melvorio.callback.StringCallback;
import cn.melvorio.customview.CourseWorkCompactViewHolder;
import cn.melvorio.customview.StudentWorkDownloadViewHolder;
import cn.melvorio.model.CourseWorkInfo;
import cn.melvorio.model.StudentRelationWorkInfo;

import java.util.List;

public class CourseWorkExpandableAdapter extends com.b.a.c_2 {
    private LayoutInflater inflater;
    private Context context;

    /**
     * Both listeners may be null, and they are passed to the holders as they are. Each is read on
     * every bind, so replacing one takes effect on the next bind.
     */
    private PairCallback courseWorkListener;
    private StringCallback studentWorkListener;

    @Override
    public void a(@NonNull com.b.a.b_2 holder, int groupPosition, int childPosition, @NonNull Object student) {
        onBindChildViewHolder((StudentWorkDownloadViewHolder) holder, groupPosition, childPosition,
                (StudentRelationWorkInfo) student);
    }

    @Override
    public void a(@NonNull com.b.a.d_2 holder, int flatPosition, @NonNull com.b.a.a.b_2 courseWork) {
        onBindGroupViewHolder((CourseWorkCompactViewHolder) holder, flatPosition, (CourseWorkInfo) courseWork);
    }

    @Override
    @NonNull
    public com.b.a.b_2 c(@NonNull ViewGroup parent, int viewType) {
        // Forwards to the typed factory so that the concrete holder type is fixed in one place.
        return createChildViewHolder(parent, viewType);
    }

    @Override
    @NonNull
    public com.b.a.d_2 d(@NonNull ViewGroup parent, int viewType) {
        return createParentViewHolder(parent, viewType);
    }

    public void setOnCourseWorkClickListener(PairCallback listener) {
        courseWorkListener = listener;
    }

    public void setOnStudentWorkClickListener(StringCallback listener) {
        studentWorkListener = listener;
    }

    public CourseWorkExpandableAdapter(Context context, @NonNull List<CourseWorkInfo> groups) {
        // The groups list goes straight to the superclass constructor. This class keeps no copy of
        // it.
        super(groups);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    public CourseWorkCompactViewHolder createParentViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's layout params apply.
        View v = inflater.inflate(R.layout.t_course_work_item_parent, parent, false);
        return new CourseWorkCompactViewHolder(v, context);
    }

    @NonNull
    public StudentWorkDownloadViewHolder createChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.t_course_work_item_child, parent, false);
        return new StudentWorkDownloadViewHolder(v, context);
    }

    public void onBindGroupViewHolder(@NonNull CourseWorkCompactViewHolder holder,
                                      int flatPosition, @NonNull CourseWorkInfo courseWork) {
        holder.bind(courseWork);
        // The listener is set on every bind, so a recycled holder always carries the listener that
        // is current now.
        holder.setListener(courseWorkListener);
    }

    public void onBindChildViewHolder(@NonNull StudentWorkDownloadViewHolder holder,
                                      int groupPosition, int childPosition, @NonNull StudentRelationWorkInfo student) {
        holder.bind(student);
        // Child holders get the student-work listener the same way, and it is re-applied on each
        // bind.
        holder.setListener(studentWorkListener);
    }
}
