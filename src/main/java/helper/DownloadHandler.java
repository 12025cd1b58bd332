/*
 * Takes each download a WebView page offers and hands it to CommonUtils.enqueueDownload, with a
 * target path in the public Downloads folder and a DownloadManager request for the URL.
 */
package helper;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import app.util.CommonUtils;

import java.io.File;

/**
 * Saves a file a web page offers into Downloads with the system download manager.
 */
public final class DownloadHandler implements DownloadListener {
    public final Activity activity;

    public DownloadHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long length) {
        // The file name comes from URLUtil.guessFileName using the URL, Content-Disposition and
        // MIME type; the page's User-Agent is copied onto the request so the download is sent with
        // the same client string as the WebView used.
        CommonUtils.enqueueDownload(activity, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), URLUtil.guessFileName(url, contentDisposition, mimeType)).getPath(),
                new DownloadManager.Request(Uri.parse(url)).setMimeType(mimeType).addRequestHeader("User-Agent", userAgent));
    }
}
