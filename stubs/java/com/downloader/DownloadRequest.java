package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for PRDownloader's request: start() downloads on a thread of its own.
 */
public class DownloadRequest {
    private final DownloadRequestBuilder builder;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The pause and cancel listeners are only stored in this stub and never called, unlike
     * PRDownloader, which calls them when a download is paused or cancelled.
     */
    private Listeners.OnStartOrResumeListener onStart;
    private Listeners.OnPauseListener onPause;
    private Listeners.OnCancelListener onCancel;
    private Listeners.OnProgressListener onProgress;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    public DownloadRequest setOnStartOrResumeListener(Listeners.OnStartOrResumeListener listener) {
        onStart = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(Listeners.OnPauseListener listener) {
        onPause = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(Listeners.OnCancelListener listener) {
        onCancel = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(Listeners.OnProgressListener listener) {
        onProgress = listener;
        return this;
    }

    public int start(final Listeners.OnDownloadListener listener) {
        if (onStart != null) onStart.onStartOrResume();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean[] answered = {false};
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(builder.url).openConnection();
                    answered[0] = connection.getResponseCode() > 0;
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + connection.getResponseCode());
                    }
                    final long total = connection.getContentLengthLong();
                    File target = new File(builder.dirPath, builder.fileName);
                    target.getParentFile().mkdirs();
                    long done = 0;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            final long current = done;
                            if (onProgress != null) main.post(new Runnable() {
                                @Override
                                public void run() {
                                    onProgress.onProgress(new Listeners.Progress(current, total));
                                }
                            });
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadComplete();
                        }
                    });
                } catch (Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(new Listeners.Error(!answered[0]));
                        }
                    });
                }
            }
        }).start();
        // The id here is the URL's hash code alone, so two requests for the same URL share an id;
        // PRDownloader derives it from the URL, folder and file name together.
        return builder.url.hashCode();
    }
}
