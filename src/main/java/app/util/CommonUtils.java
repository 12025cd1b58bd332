package app.util;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import config.ApiConstants;

import io.zenderen.zenderen.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Locale;

/**
 * The app's small UI, file and logging helpers.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Copies a Uri into a new directory of the cache, named after its display name, else its last segment. */
    public static File copyToCache(Context context, Uri uri) throws IOException {
        String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "file_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        }
        File file = new File(Files.createTempDirectory(context.getCacheDir().toPath(), "upload").toFile(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }

    /** The file extension of a name or URL, without query: "a/b.m3u8?x" gives "m3u8". */
    public static String fileExtension(String url) {
        String path = url.split("[?#]")[0];
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Status bar height in pixels. */
    public static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isVideoFile(String fileName) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension(fileName));
        return mime != null && mime.startsWith("video/");
    }

    /** True when a network is up; otherwise tells the user and gives false. */
    public static boolean checkNetwork(Context context) {
        if (!"NONE".equals(getConnection())) return true;
        showToast(context, context.getString(R.string.network_unavailable));
        return false;
    }

    /** Logs a click event. */
    public static void logEvent(Context context, String screen, String action) {
        Log.i("ZenderenEvent", screen + " / " + action);
    }

    /** Logs a screen view. */
    public static void logScreen(Context context, String screen, String name) {
        Log.i("ZenderenScreen", screen + " / " + name);
    }

    /** Makes the multi-account label blink. */
    public static void blink(Context context, ImageView icon) {
        AlphaAnimation blink = new AlphaAnimation(1.0f, 0.3f);
        blink.setDuration(600);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        icon.startAnimation(blink);
    }

    /** Seconds as text: "MSS" gives m:ss, "HHMMSS" gives HH:mm:ss. */
    public static String formatSeconds(int seconds, String format) {
        if ("MSS".equals(format)) return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** The playable URL of a media path: absolute URLs stay, server paths go under the base URL. */
    public static String playableUrl(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) return path == null ? "" : path;
        return ApiConstants.baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /** Shows a message in a dialog with an OK button. */
    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.alert_confirm, null).show();
    }

    /** Downloads url to path with the system download manager. */
    public static void enqueueDownload(Context context, String path, String url) {
        enqueueDownload(context, path, new DownloadManager.Request(Uri.parse(url)));
    }

    public static void enqueueDownload(Context context, String path, DownloadManager.Request request) {
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request
                .setDestinationUri(Uri.fromFile(new File(path)))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** dp in pixels, as dpToPx. */
    public static float p(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void underline(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** The network the requests go out on, sent as "connection". */
    public static String getConnection() {
        return ApiConstants.getConnection();
    }

    /** Screen width in dp. */
    public static int screenWidthDp(Context context) {
        return context.getResources().getConfiguration().screenWidthDp;
    }

    /** Screen width in pixels. */
    public static int screenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
