/*
 * Binds one student's submitted work to a list row. The avatar is loaded as a circle, and the
 * student name and the formatted creation time fill the two texts. A tap on download passes the
 * work's file URL to the StringCallback. The listener field is read when the tap happens, so
 * setListener can be called before or after bind, and a null listener makes the tap do nothing.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.callback.StringCallback;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.model.StudentRelationWorkInfo;

public class StudentWorkDownloadViewHolder extends com.b.a.b_2 {
    private Context context;
    private ImageView courseImage;
    private TextView courseText;
    private TextView courseNameText;
    private TextView downloadText;
    private StringCallback listener;

    public void setListener(StringCallback listener) {
        this.listener = listener;
    }

    public StudentWorkDownloadViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
        courseImage = ((ImageView) itemView.findViewById(R.id.iv_course));
        courseText = ((TextView) itemView.findViewById(R.id.tv_course));
        courseNameText = ((TextView) itemView.findViewById(R.id.tv_coursename));
        downloadText = ((TextView) itemView.findViewById(R.id.tv_down));

    }

    public void bind(@NonNull final StudentRelationWorkInfo info) {
        // The avatar goes through the shared ImageLoader with this holder's context.
        ImageLoader.loadCircleImageFromContext(context, info.getAvatar(), courseImage);
        courseText.setText(info.getStudentName());
        courseNameText.setText(DateUtils.formatDate(info.getCreateTime()));
        // Rebinding replaces this click listener, so a recycled row always sends the file URL of
        // the student it now shows.
        downloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                {
                    listener.onSuccess2(info.getFileUrl());
                }
            }
        });
    }
}
