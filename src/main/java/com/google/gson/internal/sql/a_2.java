package com.google.gson.internal.sql;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Album;

/**
 * App helper: marks an album's product form. The first view shows the form's icon (or its label
 * as text); mode 1 hides the second view, other modes show the content category icon there.
 */
public final class a_2 {
    private a_2() {
    }

    public static void d(Album album, View first, View second, int mode) {
        int icon;
        switch (album.category) {
            case "ticket": icon = R.drawable.ic_category_ticket; break;
            case "video": icon = R.drawable.ic_category_video; break;
            case "audio_drama": icon = R.drawable.ic_category_audio_drama; break;
            default: icon = R.drawable.ic_category_default;
        }
        if (first instanceof ImageView) ((ImageView) first).setImageResource(icon);
        else if (first instanceof TextView) ((TextView) first).setText(album.label.isEmpty() ? album.type : album.label);
        if (second instanceof ImageView && mode != 1) ((ImageView) second).setImageResource(icon);
        if (second != null) second.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }
}
