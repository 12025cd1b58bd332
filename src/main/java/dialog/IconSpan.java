/*
 * Builds the drawable for an ImageSpan aligned to the text baseline. The drawable is tinted only
 * when a non-zero color is given, and it is sized to its intrinsic size or, when that is unknown,
 * to 16 passed through CommonUtils.p.
 */
package dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.appcompat.content.res.AppCompatResources;

import app.util.CommonUtils;

/**
 * An icon drawn in a title (explicit, only or CD badges), optionally tinted.
 */
public final class IconSpan extends ImageSpan {
    public IconSpan(Context context, int drawableId) {
        this(context, drawableId, 0);
    }

    public IconSpan(Context context, int drawableId, int color) {
        super(icon(context, drawableId, color), ImageSpan.ALIGN_BASELINE);
    }

    private static Drawable icon(Context context, int drawableId, int color) {
        // Calling mutate first means the tint and bounds apply to this copy and not to other users
        // of the same resource.
        Drawable icon = AppCompatResources.getDrawable(context, drawableId).mutate();
        if (color != 0) icon.setTint(color);
        int size = (int) CommonUtils.p(context, 16.0f);
        // A drawable that reports -1 for width or height, as one with no intrinsic size does, uses
        // the fallback size for that side.
        icon.setBounds(0, 0, icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : size, icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : size);
        return icon;
    }
}
