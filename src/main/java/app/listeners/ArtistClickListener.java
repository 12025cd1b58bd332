/*
 * Turns a tap on an artist into a navigation call through AppInstance. The artist's data travels
 * in a Bundle under fixed keys. The branch number given at construction picks both the destination
 * and how much data goes along.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import core.AppInstance;
import io.zenderen.zenderen.R;

public final class ArtistClickListener implements View.OnClickListener {
    public final int branch;
    public final io.zenderen.zenderen.models.ArtistItem artist;

    public ArtistClickListener(io.zenderen.zenderen.models.ArtistItem artistItem, int i) {
        this.branch = i;
        this.artist = artistItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Branch 0 passes only artistNo to voiceMyArtistList. Every other value, negative ones
        // included, also sends the name, group, image URL and both counts to voiceMyArtistNewList.
        switch (this.branch) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putInt("artistNo", this.artist.artistNo);
                AppInstance.getInstance().navigate(R.id.voiceMyArtistList, bundle);
                return;
            default:
                Bundle artistBundle = new Bundle();
                artistBundle.putInt("artistNo", this.artist.artistNo);
                artistBundle.putString("artistName", this.artist.artistName);
                artistBundle.putString("artistGroupName", this.artist.artistGroupName);
                artistBundle.putString("artistImageUrl", this.artist.artistImageUrl);
                artistBundle.putInt("numCollection", this.artist.numCollection);
                artistBundle.putInt("numTotal", this.artist.numTotal);
                AppInstance.getInstance().navigate(R.id.voiceMyArtistNewList, artistBundle);
                return;
        }
    }
}
