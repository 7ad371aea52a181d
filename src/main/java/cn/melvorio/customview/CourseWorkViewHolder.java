/*
 * Holds the views of one course-work list row and fills them from a CourseWorkInfo, with an upload
 * action and a download action. The constructor looks up the child views once, and bind writes the
 * texts and installs both click handlers. Each handler reads the listener field at click time, so
 * setListener may be called before or after bind, and with no listener set both taps do nothing.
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

public class CourseWorkViewHolder extends com.b.a.d_2 {
    private Context context;
    private ImageView courseImage;
    private LinearLayout uploadLayout;
    private TextView courseText;
    private TextView courseNameText;
    private TextView upText;
    private TextView downText;
    private PairCallback listener;

    public CourseWorkViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
        courseImage = ((ImageView) itemView.findViewById(R.id.iv_course));
        uploadLayout = ((LinearLayout) itemView.findViewById(R.id.ll_upload));
        courseText = ((TextView) itemView.findViewById(R.id.tv_course));
        courseNameText = ((TextView) itemView.findViewById(R.id.tv_coursename));
        upText = ((TextView) itemView.findViewById(R.id.tv_up));
        downText = ((TextView) itemView.findViewById(R.id.tv_down));
    }

    public void bind(@NonNull final CourseWorkInfo info) {

        // Text takes the form grade/subject-teacher; for example "G2", "Math" and "T" give
        // "G2/Math-T".
        courseText.setText(info.getGradeName() + "/" + info.getSubjectName() + "-" + info.getTeacherName());
        courseNameText.setText(StringUtils.nullToEmpty(info.getDetail()));
        // Setting a listener again on each bind replaces the old one, so a recycled row reports
        // the ids of the item it now shows.
        upText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The upload tap sends the course id and the item id together through
                    // onResult.
                    listener.onResult(info.getCourseId(),info.getId());
                }
            }
        });
        downText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The download tap goes through onFailure with the upload file URL, on the
                    // same listener as the upload tap.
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
