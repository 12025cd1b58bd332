/*
 * Opens an artist's page when a popular-artist entry is tapped, passing the artist's number to the
 * navigation destination.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.VoiceCardMainFragment;
import io.zenderen.zenderen.models.ArtistItem;

import core.AppInstance;

public final class PopularArtistClickListener implements View.OnClickListener {
    public final int kind;
    public final VoiceCardMainFragment fragment;
    public final ArtistItem artist;

    public PopularArtistClickListener(VoiceCardMainFragment fragment, ArtistItem artist, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.artist = artist;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ArtistItem artist = this.artist;
        VoiceCardMainFragment fragment = this.fragment;
        // Both branches do the same thing, so kind does not change the result.
        switch (kind) {
            case 0:
                // Only throws NullPointerException if fragment is null; the fragment is not used
                // otherwise.
                fragment.getClass();
                Bundle bundle = new Bundle();
                // The destination receives the artist number under the key "artistNo".
                bundle.putInt("artistNo", artist.artistNo);
                // Navigates with the action that leads from the popular screen to the artist page.
                AppInstance.getNavigator().navigate(R.id.action_popularFragment_to_artistPage, bundle);
                return;
            default:
                fragment.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("artistNo", artist.artistNo);
                AppInstance.getNavigator().navigate(R.id.action_popularFragment_to_artistPage, bundle2);
                return;
        }
    }
}
