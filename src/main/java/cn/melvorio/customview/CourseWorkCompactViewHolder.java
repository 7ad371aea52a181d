/*
 * Holds the views of one course-work list row and fills them from a CourseWorkInfo, with a single
 * download action. The constructor looks up the child views once. bind writes the texts and wires
 * the click. The click reads the listener field when it happens, so setListener may be called
 * before or after bind, and a null listener makes the tap do nothing.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.callback.PairCallback;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.CourseWorkInfo;

public class CourseWorkCompactViewHolder extends com.b.a.d_2 {
    private Context context;
    private ImageView courseImage;
    private LinearLayout uploadLayout;
    private TextView courseText;
    private TextView courseNameText;
    private TextView downText;
    private PairCallback listener;

    public CourseWorkCompactViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
        courseImage = ((ImageView) itemView.findViewById(R.id.iv_course));
        uploadLayout = ((LinearLayout) itemView.findViewById(R.id.ll_upload));
        courseText = ((TextView) itemView.findViewById(R.id.tv_course));
        courseNameText = ((TextView) itemView.findViewById(R.id.tv_coursename));
        downText = ((TextView) itemView.findViewById(R.id.tv_down));
    }

    public void bind(@NonNull final CourseWorkInfo info) {
        // Joins grade, subject and teacher as grade/subject-teacher; for example "G1", "Art" and
        // "T" give "G1/Art-T".
        courseText.setText(info.getGradeName() + "/" + info.getSubjectName() + "-" + info.getTeacherName());
        courseNameText.setText(StringUtils.nullToEmpty(info.getDetail()));
        // Each bind replaces the previous click listener, so a recycled holder reports the URL of
        // the item it was last bound to.
        downText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The download tap is reported through onFailure with the item's upload file
                    // URL.
                    listener.onFailure(info.getUploadFileUrl());
                }
            }
        });
    }


    /**
     * Only delegates to the superclass and adds no behaviour.
     */
    @Override
    public void a(boolean visible) {
        super.a(visible);
    }

    @Override
    public void b(boolean visible) {
        super.b(visible);
    }


    public void setListener(PairCallback listener) {
        this.listener = listener;
    }
}
