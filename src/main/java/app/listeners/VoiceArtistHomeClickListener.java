/*
 * Handles a VoiceArtistHomeFragment's buttons. kind chooses between loading voice details for the
 * pager items, opening another destination with the artist's details, and going back.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import core.AppInstance;
import app.util.AppUtils;
import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;

public final class VoiceArtistHomeClickListener implements View.OnClickListener {
    public final int kind;
    public final VoiceArtistHomeFragment fragment;

    public VoiceArtistHomeClickListener(VoiceArtistHomeFragment fragment, int i2) {
        this.kind = i2;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        VoiceArtistHomeFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Kind 0 passes the fragment's pagerItems to AppUtils.loadVoiceDetails, with
                // VoiceArtistHomeListener as the callback.
                AppUtils.loadVoiceDetails(fragment.albumViewModel, fragment.pagerItems, new VoiceArtistHomeListener(fragment));
                return;
            case 1:
                fragment.getClass();
                Bundle bundle = new Bundle();
                // The bundle copies six fields of fragment.artist, so artist must already be set,
                // as it is once the kind 0 profile observer has run.
                bundle.putInt("artistNo", fragment.artist.artistNo);
                bundle.putString("artistName", fragment.artist.artistName);
                bundle.putString("artistGroupName", fragment.artist.artistGroupName);
                bundle.putString("artistImageUrl", fragment.artist.artistImageUrl);
                bundle.putInt("numCollection", fragment.artist.numCollection);
                bundle.putInt("numTotal", fragment.artist.numTotal);
                AppInstance.getInstance().navigate(2131363559, bundle);
                return;
            default:
                // Any other kind forwards to the activity's onBackPressed.
                fragment.activity.onBackPressed();
                return;
        }
    }
}
