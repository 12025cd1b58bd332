package app.observer;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.listeners.ResultObserver;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.AlbumDetailFragment;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.ProfileInfo;

import java.util.ArrayList;

/**
 * Observes with a second value: kind 5 gets an album's tracks and then loads the album's extra
 * entries, which ResultObserver 0 merges into the detail tabs; kind 6 gets the member's profile
 * again and keeps the fresh one.
 */
public final class PairedObserver implements Observer<Object> {
    public final int kind;
    public final Object fragment;
    public final Object value;

    public PairedObserver(int kind, Object fragment, Object value) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void onChanged(Object result) {
        switch (kind) {
            case 5: {
                AlbumDetailFragment albumFragment = (AlbumDetailFragment) fragment;
                if (result == null) {
                    Toast.makeText(albumFragment.activity, R.string.unknown_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                Album album = (Album) value;
                albumFragment.playerRepository.loadAlbumExtras(album.albumNo).observe(albumFragment.getViewLifecycleOwner(),
                        new ResultObserver(albumFragment, new ArrayList((ArrayList) result), album, 0));
                return;
            }
            default: {
                MemberInfoFragment memberFragment = (MemberInfoFragment) fragment;
                ProfileInfo profile = (ProfileInfo) result;
                if (profile != null) {
                    memberFragment.profile = profile; // the fields keep what the member typed since the first load
                }
            }
        }
    }
}
