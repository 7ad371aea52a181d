// Stand-in for OkGo 3's com.lzy.okgo.callback.FileCallback: saves the body to a file, reporting
// downloadProgress on the main thread, and hands on the File.
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    /** Progress is passed on at most this often, and once at the end. */
    private static final long PROGRESS_INTERVAL_MS = 300;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    /** A null folder means the download folder of external storage. */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String dirPath = destFileDir;
        if (dirPath == null || dirPath.length() == 0) {
            dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download" + File.separator;
        }
        String fileName = destFileName;
        if (fileName == null || fileName.length() == 0) {
            // The name comes only from the URL's last path segment; OkGo itself first looks for
            // one in the Content-Disposition header.
            List<String> segments = response.request().url().pathSegments();
            fileName = segments.get(segments.size() - 1);
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create folder " + dir);
        }
        File file = new File(dir, fileName);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        long total = body.contentLength();
        long current = 0;
        long lastPosted = 0;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                long now = System.currentTimeMillis();
                if (now - lastPosted >= PROGRESS_INTERVAL_MS) {
                    lastPosted = now;
                    postProgress(current, total);
                }
            }
            out.flush();
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            response.close();
        }
        postProgress(current, total < 0 ? current : total);
        return file;
    }

    private void postProgress(long current, long total) {
        // Only fraction is filled in; OkGo's Progress also carries the current and total sizes and
        // the speed.
        final Progress progress = new Progress();
        progress.fraction = total > 0 ? (float) current / total : 0f;
        OkGo.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
