/*
 * Applies voice-card responses to VoiceCardMainFragment, with kind picking how much of the
 * response is used. Kind 0 copies the cards, a tripled card list, the header, the artists and the
 * footer onto the fragment, then calls showVoiceCards. Any other kind uses only the artists. It
 * reads the selected artists stored for the current app key, shows or hides the artist section,
 * and adds one view per artist, flagged when the artist's number appears among the stored ones.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import io.zenderen.zenderen.fragment.VoiceCardMainFragment;
import io.zenderen.zenderen.models.ArtistItem;
import io.zenderen.zenderen.models.SelectedArtist;
import io.zenderen.zenderen.models.VoiceCardResponse;

import config.AppConfig;
import app.database.ArtistDaoHolder;

import java.util.Iterator;
import java.util.List;

public final class VoiceCardObserver implements Observer {
    public final int kind;
    public final VoiceCardMainFragment fragment;

    public VoiceCardObserver(VoiceCardMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        VoiceCardResponse response = (VoiceCardResponse) obj;
        switch (kind) {
            case 0:
                {
                    VoiceCardMainFragment fragment = this.fragment;
                    fragment.getClass();
                    // cardCount is taken from the response before the lists are replaced; a null
                    // voiceCards throws NullPointerException here.
                    fragment.cardCount = response.voiceCards.size();
                    fragment.voiceCards = response.voiceCards;
                    // Refills loopedVoiceCards with three copies, so 4 cards give 12 entries.
                    fragment.loopedVoiceCards.clear();
                    for (int i = 0; i < 3; i++) {
                        fragment.loopedVoiceCards.addAll(fragment.voiceCards);
                    }
                    fragment.header = response.header;
                    fragment.artistList = response.artists;
                    fragment.footer = response.footer;
                    // Called only after all of the fields above are set.
                    fragment.showVoiceCards();
                }
                return;
            default:
                VoiceCardMainFragment voiceCardMainFragment = this.fragment;
                voiceCardMainFragment.getClass();
                // artistList is replaced even when the response has no artists, so a null value
                // clears the previous list and leaves the existing artist views as they were.
                voiceCardMainFragment.artistList = response.artists;
                if (voiceCardMainFragment.artistList != null) {
                    // This query runs synchronously inside onChanged, which LiveData calls on the
                    // main thread.
                    ArtistDaoHolder artistDaoHolder = voiceCardMainFragment.appController.database.artistDao();
                    String appKey = AppConfig.getInstance().getAppKey();
                    artistDaoHolder.getClass();
                    List selectedArtists = artistDaoHolder.getSelectedArtists(appKey);
                    int size = voiceCardMainFragment.artistList.size();
                    voiceCardMainFragment.artistCount = size;
                    // 8 hides (GONE) and 0 shows; the title, line and bottom views all follow
                    // whether there is any artist.
                    voiceCardMainFragment.binding.artistTitleView.setVisibility(size == 0 ? 8 : 0);
                    voiceCardMainFragment.binding.artistLineView.setVisibility(voiceCardMainFragment.artistCount == 0 ? 8 : 0);
                    voiceCardMainFragment.binding.artistBottomView.setVisibility(voiceCardMainFragment.artistCount != 0 ? 0 : 8);
                    // For each artist the stored list is scanned in full: artists 5 and 7, with 7
                    // stored, add 5 unselected and 7 selected.
                    for (int index = 0; index < voiceCardMainFragment.artistCount; index++) {
                        Iterator it = selectedArtists.iterator();
                        // true when the artist is one of the stored ones
                        boolean selected = false;
                        // The loop ends only when the iterator runs out, so each artist gets
                        // exactly one view after its scan, and a later non-match cannot unset
                        // selected.
                        while (true) {
                            if (it.hasNext()) {
                                if (((SelectedArtist) it.next()).artistNo == ((ArtistItem) voiceCardMainFragment.artistList.get(index)).artistNo) {
                                    selected = true;
                                }
                            } else {
                                voiceCardMainFragment.addArtistView(voiceCardMainFragment.activity, voiceCardMainFragment.binding.artistContainer, Glide.with(voiceCardMainFragment), (ArtistItem) voiceCardMainFragment.artistList.get(index), selected);
                                break;
                            }
                        }
                    }
                }
                return;
        }
    }
}
