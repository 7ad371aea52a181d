// Stand-in for the Alibaba OSS Android SDK's OSSClient (not served here). asyncPutObject does a
// real HTTP PUT of the file to <endpoint>/<bucket>/<object key> (path style) with the STS token in
// the header x-oss-security-token, on a background thread, through okhttp. Progress and the result
// are reported on that background thread, as the SDK does.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class OSSClient implements OSS {

    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    private final String endpoint;
    private final OSSStsTokenCredentialProvider credentialProvider;
    private final ClientConfiguration conf;
    private final OkHttpClient client;
    private final ThreadPoolExecutor executor;

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentialProvider,
            ClientConfiguration conf) {
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        this.conf = conf;
        this.client = BASE_CLIENT.newBuilder()
                .connectTimeout(conf.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .build();
        int threads = Math.max(1, conf.getMaxConcurrentRequest());
        this.executor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r, "oss-upload");
                        thread.setDaemon(true);
                        return thread;
                    }
                });
        this.executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                putObject(request, completedCallback);
            }
        });
        // The returned task is an empty handle with no tie to the upload, so it cannot cancel or
        // wait for it, whereas the Alibaba OSS SDK's OSSAsyncTask can cancel the upload and wait
        // for its result.
        return new OSSAsyncTask<>();
    }

    private void putObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        File file = new File(String.valueOf(request.getUploadFilePath()));
        if (!file.isFile()) {
            completedCallback.onFailure(request,
                    new ClientException("file not found: " + request.getUploadFilePath(), null), null);
            return;
        }
        okhttp3.Request httpRequest;
        try {
            // The bucket goes into the path as endpoint/bucket/key, whereas the Alibaba OSS SDK
            // normally addresses the bucket as a subdomain of the endpoint host.
            HttpUrl url = HttpUrl.get(endpoint).newBuilder()
                    .addPathSegment(request.getBucketName())
                    .addPathSegments(request.getObjectKey())
                    .build();
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                    .url(url)
                    .put(new FileBody(request, file));
            // Only the security token is sent and no Authorization signature is built from the key
            // pair, whereas the SDK signs every request with the STS access key and secret.
            if (credentialProvider.getSecurityToken() != null) {
                builder.header("x-oss-security-token", credentialProvider.getSecurityToken());
            }
            httpRequest = builder.build();
        } catch (IllegalArgumentException e) {
            completedCallback.onFailure(request, new ClientException(e.getMessage(), e), null);
            return;
        }
        IOException lastError = null;
        for (int attempt = 0; attempt <= conf.getMaxErrorRetry(); attempt++) {
            Response response = null;
            String body;
            try {
                response = client.newCall(httpRequest).execute();
                body = response.body() == null ? "" : response.body().string();
            } catch (IOException e) {
                lastError = e;
                continue;
            } finally {
                if (response != null) {
                    response.close();
                }
            }
            String requestId = response.header("x-oss-request-id");
            if (response.isSuccessful()) {
                completedCallback.onSuccess(request,
                        new PutObjectResult(response.header("ETag"), requestId, body.isEmpty() ? null : body));
            } else {
                String code = xmlValue(body, "Code");
                String message = xmlValue(body, "Message");
                String hostId = xmlValue(body, "HostId");
                completedCallback.onFailure(request, null, new ServiceException(
                        message != null ? message : response.message(),
                        code != null ? code : String.valueOf(response.code()),
                        requestId, hostId != null ? hostId : httpRequest.url().host(), body));
            }
            return;
        }
        completedCallback.onFailure(request, new ClientException(String.valueOf(lastError), lastError), null);
    }

    /** The text of the first <tag> element of an OSS error answer, or null. */
    private static String xmlValue(String xml, String tag) {
        Matcher matcher = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">", Pattern.DOTALL).matcher(xml);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The file as a request body, reporting the bytes written to the request's progress callback. */
    private static class FileBody extends RequestBody {

        private final PutObjectRequest request;
        private final File file;

        FileBody(PutObjectRequest request, File file) {
            this.request = request;
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            return MediaType.parse(type != null ? type : "application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            OSSProgressCallback<PutObjectRequest> progressCallback = request.getProgressCallback();
            long total = file.length();
            long current = 0;
            byte[] buffer = new byte[8192];
            InputStream in = new FileInputStream(file);
            try {
                int len;
                while ((len = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, len);
                    current += len;
                    if (progressCallback != null) {
                        progressCallback.onProgress(request, current, total);
                    }
                }
            } finally {
                in.close();
            }
        }
    }
}
