package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Stand-in for the JitPack library com.github.dhaval2404:imagepicker (not served by Maven
 * Central): with(activity).cameraOnly().createIntent() gives a camera capture Intent. Only the
 * members the app calls.
 */
public class ImagePicker {
    public static Builder with(Activity activity) {
        return new Builder();
    }

    public static class Builder {
        public Builder cameraOnly() {
            return this;
        }

        public Intent createIntent() {
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
    }
}
