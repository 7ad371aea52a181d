package cn.melvorio.adapter;

import android.content.Context;
import android.support.a.aa;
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

/**
 * Expandable list with course works as groups and student submissions as children.
 */
public class CourseWorkExpandableAdapter extends com.b.a.c_2 {
    private LayoutInflater inflater;
    private Context context;

    /**
     * These are handed to each holder on every bind. A listener set later only reaches rows bound
     * after that point.
     */
    private PairCallback courseWorkListener;
    private StringCallback studentWorkListener;

    @Override
    public void a(@aa com.b.a.b_2 holder, int groupPosition, int childPosition, @aa Object student) {
        // This cast requires holders built by createChildViewHolder and children of type
        // StudentRelationWorkInfo.
        onBindChildViewHolder((StudentWorkDownloadViewHolder) holder, groupPosition, childPosition,
                (StudentRelationWorkInfo) student);
    }

    @Override
    public void a(@aa com.b.a.d_2 holder, int flatPosition, @aa com.b.a.a.b_2 courseWork) {
        // This cast requires groups of type CourseWorkInfo and holders built by
        // createParentViewHolder.
        onBindGroupViewHolder((CourseWorkCompactViewHolder) holder, flatPosition, (CourseWorkInfo) courseWork);
    }

    @Override
    @aa
    public com.b.a.b_2 c(@aa ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    @Override
    @aa
    public com.b.a.d_2 d(@aa ViewGroup parent, int viewType) {
        return createParentViewHolder(parent, viewType);
    }

    public void setOnCourseWorkClickListener(PairCallback listener) {
        courseWorkListener = listener;
    }

    public void setOnStudentWorkClickListener(StringCallback listener) {
        studentWorkListener = listener;
    }

    public CourseWorkExpandableAdapter(Context context, @aa List<CourseWorkInfo> groups) {
        // The group list goes straight to the superclass; this class keeps no copy of it.
        super(groups);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @aa
    public CourseWorkCompactViewHolder createParentViewHolder(@aa ViewGroup parent, int viewType) {
        // Passing parent with false applies the parent's layout params without attaching the view.
        View v = inflater.inflate(R.layout.t_course_work_item_parent, parent, false);
        return new CourseWorkCompactViewHolder(v, context);
    }

    @aa
    public StudentWorkDownloadViewHolder createChildViewHolder(@aa ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.t_course_work_item_child, parent, false);
        return new StudentWorkDownloadViewHolder(v, context);
    }

    public void onBindGroupViewHolder(@aa CourseWorkCompactViewHolder holder,
                                      int flatPosition, @aa CourseWorkInfo courseWork) {
        // bind runs before setListener, so the holder has its data before it can fire the
        // callback.
        holder.bind(courseWork);
        holder.setListener(courseWorkListener);
    }

    public void onBindChildViewHolder(@aa StudentWorkDownloadViewHolder holder,
                                      int groupPosition, int childPosition, @aa StudentRelationWorkInfo student) {
        holder.bind(student);
        holder.setListener(studentWorkListener);
    }
}
