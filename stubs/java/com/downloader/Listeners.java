package com.downloader;

/**
 * Stand-in for PRDownloader's listener types and the values they are given.
 */
public final class Listeners {
    private Listeners() {
    }

    public interface OnStartOrResumeListener {
        void onStartOrResume();
    }

    public interface OnPauseListener {
        void onPause();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnProgressListener {
        void onProgress(Progress progress);
    }

    public interface OnDownloadListener {
        void onDownloadComplete();

        void onError(Error error);
    }

    public static class Progress {
        public final long currentBytes;
        public final long totalBytes;

        Progress(long currentBytes, long totalBytes) {
            this.currentBytes = currentBytes;
            this.totalBytes = totalBytes;
        }
    }

    /**
     * Unlike PRDownloader's Error, this one carries only the connection flag and has no
     * server-error flag.
     */
    public static class Error {
        private final boolean connectionError;

        Error(boolean connectionError) {
            this.connectionError = connectionError;
        }

        /** True when no answer came from the server; false when it answered with an error status. */
        public boolean isConnectionError() {
            return connectionError;
        }
    }
}
