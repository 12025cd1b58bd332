/*
 * Writes a bitmap as a JPEG file in the app cache, then copies such a file into the shared
 * pictures collection through MediaStore. save returns the file, or null if writing fails.
 * saveToGallery throws IOException whenever a step yields nothing, so a null from save comes out
 * there as "no image".
 */
package media;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a captured image to a JPEG file and copies such a file into the device's pictures.
 */
public final class ImageSaver {
    private ImageSaver() {
    }

    /**
     * The bitmap as "name.jpg" in the app's cache; null when it cannot be written.
     */
    public static File save(Context context, Bitmap bitmap, String name) {
        // A second save with the same name overwrites the earlier cache file.
        File file = new File(context.getCacheDir(), name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static void saveToGallery(Context context, File file, String mimeType, String name) throws IOException {
        if (file == null) throw new IOException("no image");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        // RELATIVE_PATH is only available from API 29, so older versions leave that column out.
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        // The insert creates an empty media entry that the copy below fills, and a null Uri means
        // the resolver refused it.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) throw new IOException("no media entry");
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) throw new IOException("no output");
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at the end of the file.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }
}
