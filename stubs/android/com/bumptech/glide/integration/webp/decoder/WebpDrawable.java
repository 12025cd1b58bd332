package com.bumptech.glide.integration.webp.decoder;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the Glide WebP integration's animated WebP drawable (the webpdecoder library is not
 * served by Maven Central): only the type the app names. No WebP decoder is registered, so none is
 * ever made.
 */
public abstract class WebpDrawable extends Drawable {
}
