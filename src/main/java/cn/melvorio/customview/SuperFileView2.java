/*
 * The view holds one File at a time. displayFile stores it and writes its name, its size and a tap
 * prompt into a single centered TextView. A tap on that text calls openFile, and release drops the
 * file again. openFile turns the stored file into a content URI, picks a MIME type from the
 * extension, and fires an ACTION_VIEW intent; it shows a toast when no app handles the type or the
 * provider refuses the path. A tap before displayFile or after release does nothing.
 */
package cn.melvorio.customview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvorio.R;

import com.lzy.imagepicker.util.ProviderUtil;

import java.io.File;

/**
 * Shows a downloaded document as its name and size; tapping it opens the file in an app that can
 * view that type, through the app's FileProvider.
 */
public class SuperFileView2 extends FrameLayout {
    private TextView fileText;
    private File file;

    public SuperFileView2(Context context) {
        this(context, null);
    }

    public SuperFileView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        fileText = new TextView(context);
        fileText.setGravity(Gravity.CENTER);
        fileText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        fileText.setTextColor(getResources().getColor(R.color.text_black));
        int padding = (int) getResources().getDimension(R.dimen.text_margin);
        fileText.setPadding(padding, padding, padding, padding);
        // MATCH_PARENT width makes the clickable text span the whole width of this view, so a tap
        // anywhere across the row opens the file.
        addView(fileText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fileText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openFile();
            }
        });
    }

    public void displayFile(File file) {
        this.file = file;
        // file.length() is 0 for a file that does not exist, so such a file still shows, with a
        // zero size.
        fileText.setText(file.getName() + "\n" + Formatter.formatFileSize(getContext(), file.length()) + "\n\n点击打开文件");
    }

    /**
     * Forgets the file and clears the text.
     */
    public void release() {
        file = null;
        fileText.setText("");
    }

    private void openFile() {
        if (file == null) return;
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf(".") + 1).toLowerCase();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        try {
            Uri uri = FileProvider.getUriForFile(getContext(), ProviderUtil.getFileProviderName(getContext()), file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
            // The read grant lets the chosen app open the content URI. NEW_TASK is needed because
            // the context may not be an Activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        } catch (IllegalArgumentException e) {
            // The file lies outside the folders that provider_paths shares.
            Toast.makeText(getContext(), "无法打开该文件", Toast.LENGTH_SHORT).show();
        }
    }
}
