/*
 * Lazily creates one shared OkHttpClient and one HttpManager. get and download both go through
 * enqueue, which builds the request and runs it on OkHttp's threads. There a BodyReader turns the
 * body into a string, and onSuccess or onFailure is then posted to the main looper through
 * handler. Download progress is posted the same way, so every callback runs on the main thread.
 */
package com.ixsalix.discount.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求单例：GET 请求和文件下载，结果都回到主线程。非 2xx 状态或 IO 错误都算失败。
 */
public class HttpManager {
    private static HttpManager instance;
    private static OkHttpClient client;
    /**
     * The handler is bound to the main looper, so callbacks run there whatever thread started the
     * call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so two threads calling for the first time cannot create two instances.
     */
    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * Connect timeout 10 s, read timeout 30 s, shared by every call, including the host's tab wait
     * that checks its dispatcher.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public void get(String url, final ResultCallback callback) {
        enqueue(url, callback, new BodyReader() {
            @Override
            public String read(ResponseBody body) throws IOException {
                // The whole body is read into memory on OkHttp's thread.
                return body.string();
            }
        });
    }

    /**
     * 下载到 dir + name：先写临时文件，完成后再改名，成功时回调文件路径。
     */
    public void download(String url, String name, String dir, final ProgressListener listener, ResultCallback callback) {
        final File file = new File(dir, name);
        enqueue(url, callback, new BodyReader() {
            @Override
            public String read(ResponseBody body) throws IOException {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                File temp = new File(file.getPath() + ".tmp");
                // contentLength is -1 when the length is unknown; progress then stays 0.
                long total = body.contentLength();
                long done = 0;
                int lastProgress = -1;
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // The product is computed as a long, so large files don't overflow:
                        // 1,000,000 of 2,000,000 bytes gives 50.
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // A post is made only when the whole percent changes, so there are at most
                        // about 101 posts.
                        if (listener != null && progress != lastProgress) {
                            lastProgress = progress;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(progress);
                                }
                            });
                        }
                    }
                }
                // A false return becomes an IOException, so the caller gets onFailure instead of a
                // path.
                if (!temp.renameTo(file)) {
                    throw new IOException("rename failed: " + file);
                }
                return file.getPath();
            }
        });
    }

    private void enqueue(String url, final ResultCallback callback, final BodyReader reader) {
        Request request;
        try {
            // The builder throws IllegalArgumentException on a malformed or non-HTTP URL; the
            // failure is still posted, not delivered inline.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            postFailure(callback);
            return;
        }
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed once the reader returns or throws.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        postFailure(callback);
                        return;
                    }
                    // The reader runs on OkHttp's callback thread, so file writes stay off the
                    // main thread.
                    final String result = reader.read(body);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (IOException e) {
                    postFailure(callback);
                }
            }
        });
    }

    private void postFailure(final ResultCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure();
            }
        });
    }

    private interface BodyReader {
        String read(ResponseBody body) throws IOException;
    }

    public interface ProgressListener {
        /**
         * The percentage ranges from 0 to 100, or stays 0 when the length is unknown.
         */
        void onProgress(int progress);
    }

    public interface ResultCallback {
        void onSuccess(String response);

        void onFailure();
    }
}
