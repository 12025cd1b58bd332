package adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.playback.PlaybackHideTask;

import io.zenderen.zenderen.models.Album;

/**
 * Kind 0: when an opened nemocard's panel has faded in, its buttons appear, and the card closes by
 * itself a few seconds later.
 */
public final class FadeInListener extends AnimatorListenerAdapter {
    public final int kind;
    public final AlbumListViewHolder holder;
    public final Album album;

    public FadeInListener(int kind, AlbumListViewHolder holder, Album album) {
        this.kind = kind;
        this.holder = holder;
        this.album = album;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.cardBinding.playButton.setVisibility(View.VISIBLE);
        holder.cardBinding.downloadButton.setVisibility(album.downloaded ? View.INVISIBLE : View.VISIBLE);
        if (holder.hideTask != null) {
            holder.handler.removeCallbacks(holder.hideTask);
        }
        holder.hideTask = new PlaybackHideTask(0, holder);
        holder.handler.postDelayed(holder.hideTask, 5000L);
    }
}
