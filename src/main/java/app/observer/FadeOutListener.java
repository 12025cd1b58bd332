package app.observer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import adapter.AlbumListViewHolder;

/**
 * Kind 2: once a closed nemocard's controls have faded out, they leave the layout.
 */
public final class FadeOutListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public FadeOutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((AlbumListViewHolder) target).cardBinding.controls.setVisibility(View.GONE);
    }
}
