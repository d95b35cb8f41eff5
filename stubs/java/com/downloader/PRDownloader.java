package com.downloader;

/**
 * Stand-in for PRDownloader (not served): download(url, dir, name) gives a request that, once
 * started, really fetches the URL into dir/name on a background thread and reports to its
 * listeners on the main thread.
 */
public class PRDownloader {

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
