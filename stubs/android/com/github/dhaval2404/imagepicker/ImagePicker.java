package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the JitPack library com.github.dhaval2404:imagepicker (not served by Maven
 * Central): with(activity).cameraOnly().createIntent() gives the intent of ImagePickerActivity,
 * which has the camera take a picture into a file and returns that file's Uri as the result's
 * data. Only the members the app calls.
 */
public class ImagePicker {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder cameraOnly() {
            return this;
        }

        public Intent createIntent() {
            return new Intent(activity, ImagePickerActivity.class);
        }
    }
}
