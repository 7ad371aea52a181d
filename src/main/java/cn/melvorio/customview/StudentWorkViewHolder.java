/*
 * Binds one student's submitted work to a list row that offers download and delete actions. The
 * avatar is loaded as a circle, and the student name and formatted creation time fill the texts.
 * The download tap sends the file URL and the delete tap sends the work id, both through the same
 * StringCallback. Both handlers read the listener field at click time, so setListener may come
 * before or after bind, and with no listener set the taps do nothing.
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

public class StudentWorkViewHolder extends com.b.a.b_2 {
    private Context context;
    private ImageView courseImage;
    private TextView courseText;
    private TextView courseNameText;
    private TextView downloadText;
    private StringCallback listener;
    private TextView deleteText;

    public void setListener(StringCallback listener) {
        this.listener = listener;
    }

    public StudentWorkViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
        courseImage = ((ImageView) itemView.findViewById(R.id.iv_course));
        courseText = ((TextView) itemView.findViewById(R.id.tv_course));
        courseNameText = ((TextView) itemView.findViewById(R.id.tv_coursename));
        downloadText = ((TextView) itemView.findViewById(R.id.tv_down));
        deleteText=(TextView)itemView.findViewById(R.id.tv_del);
    }

    public void bind(@NonNull final StudentRelationWorkInfo info) {
        ImageLoader.loadCircleImageFromContext(context, info.getAvatar(), courseImage);
        courseText.setText(info.getStudentName());
        courseNameText.setText(DateUtils.formatDate(info.getCreateTime()));
        // Rebinding replaces this click listener, so a recycled row downloads the file of the item
        // it now shows.
        downloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                {
                    // Download goes through onSuccess2 with the file URL.
                    listener.onSuccess2(info.getFileUrl());
                }
            }
        });
        // The delete tap sends the work's id, not its URL, through onError2 on the same listener
        // that receives downloads.
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                {
                    listener.onError2(info.getId());
                }
            }
        });
    }
}
