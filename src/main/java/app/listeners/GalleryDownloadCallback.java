/*
 * Serves GalleryDetailFragment in two roles. As an RxJava Consumer, it takes a download error,
 * logs its message and disposes the fragment's downloadDisposable if that is still live. As an
 * ActivityResultCallback, it takes a Boolean result and either calls onDownloadSuccess or shows a
 * download-failed toast.
 */
package app.listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

import app.util.CommonUtils;
import io.zenderen.zenderen.R;
import io.reactivex.rxjava3.functions.Consumer;
import logging.Logger;

import java.util.Objects;

public final class GalleryDownloadCallback implements ActivityResultCallback, Consumer {

    public final GalleryDetailFragment owner;

    public GalleryDownloadCallback(GalleryDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public void accept(Object obj) {
        // The cast assumes the consumer is only used as an error handler, where RxJava always
        // passes a Throwable.
        Throwable err = (Throwable) obj;
        GalleryDetailFragment fragment = owner;
        String msg = err.getMessage();
        // A throwable without a message is logged by its class name.
        if (msg == null) msg = err.toString();
        Objects.requireNonNull(msg);
        Logger.error(msg);
        // Disposes only while the handle still reports live, so a handle already disposed is left
        // alone.
        if (!fragment.downloadDisposable.isDisposed()) {
            fragment.downloadDisposable.dispose();
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        Boolean ok = (Boolean) obj;
        GalleryDetailFragment fragment = owner;
        // The Boolean is unboxed, so a null result throws. false passes the download_failed text
        // to CommonUtils.showToast.
        if (ok) {
            fragment.onDownloadSuccess();
        } else {
            Activity activity = fragment.activity;
            CommonUtils.showToast(activity, activity.getResources().getString(R.string.download_failed));
        }
    }
}
