/*
 * Handles the video player's buttons, one action per mode fixed at construction. Some modes move
 * the motion layout, collapse or dismiss the player, skip tracks, or toggle fullscreen. Others
 * open the playlist activity, the language sheet, the chat dialog, or two bottom sheets whose rows
 * are wired to PlayerVideoClickListener. Modes 2, 3, 4 and 6 do nothing without a network. Rewind
 * (13) and forward (default) each show an overlay, add to a tap counter and seek 10 s. They then
 * repost a ControlsHideRunnable that hides the overlay and zeroes the counter.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.util.CommonUtils;
import app.util.PlayerUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import databinding.PlayerMoreBinding;
import databinding.PlayerOptionBinding;
import dialog.ChatFragmentRef;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.MediaItem;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class PlayerClickListener implements View.OnClickListener
{
    public final int mode;
    public final PlayerVideoFragment fragment;

    public PlayerClickListener(PlayerVideoFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        // Both seek overlays load their animation with DiskCacheStrategy.NONE, so the image is not
        // written to the disk cache.
        DiskCacheStrategy options = DiskCacheStrategy.NONE;
        PlayerVideoFragment fragment = this.fragment;
        switch(this.mode)
        {
        case 0:
        {
            fragment.binding.motionLayout.transitionToEnd();
            break;
        }
        case 1:
        {
            ArrayList playlist = PlayerVideoFragment.playlist;
            Intent intent = new Intent(fragment.activity, PlaylistActivity.class);
            intent.putExtra("playlist_type", "VIDEO");
            intent.putExtra("player_status", "EXPAND");
            fragment.startActivity(intent);

            // Passing 0, 0 turns off the enter and exit animations, so the playlist appears at
            // once.
            fragment.activity.overridePendingTransition(0, 0);
            break;
        }
        case 2:
        {
            ArrayList playlist = PlayerVideoFragment.playlist;
            // Modes 2, 3, 4 and 6 act only when CommonUtils.checkNetwork returns true for the activity.
            if(CommonUtils.checkNetwork(fragment.activity))
            {
                CommonUtils.logEvent(fragment.activity, "비디오플레이어", "언어변경");
                // With no languages available, a toast is shown instead of the sheet.
                if(!fragment.languages.isEmpty()) fragment.showSettingSheet("LANGUAGE");
                else CommonUtils.showToast(fragment.activity, fragment.getResources().getString(2132018224));
            }
            break;
        }
        case 3:
        {
            ArrayList playlist = PlayerVideoFragment.playlist;
            if(CommonUtils.checkNetwork(fragment.activity))
            {
                AppCompatDialog dialog = fragment.showBottomSheet(2131558465);
                View view = dialog.findViewById(2131362091);
                // Throws NullPointerException here if the sheet lacks that view, before bind is
                // reached.
                Objects.requireNonNull(view);
                PlayerMoreBinding bindingData = PlayerMoreBinding.bind(view);

                // The top row gets PlayerVideoClickListener mode 2 and the bottom row mode 3; each
                // is given the dialog as well.
                bindingData.menuItemTop.setOnClickListener(
                        new PlayerVideoClickListener(fragment, dialog, 2));

                PlayerVideoClickListener listener = new PlayerVideoClickListener(fragment, dialog, 3);
                bindingData.menuItemBottom.setOnClickListener(listener);
            }

            break;
        }
        case 4:
        {
            ArrayList playlist = PlayerVideoFragment.playlist;
            if(CommonUtils.checkNetwork(fragment.activity))
            {
                AppCompatDialog dialog = fragment.showBottomSheet(2131558464);
                View view = dialog.findViewById(2131362091);
                Objects.requireNonNull(view);
                PlayerOptionBinding bindingData = PlayerOptionBinding.bind(view);

                // Repeat shows the first icon and color only with a controller whose getCastState() is not 1.
                // Otherwise it shows the second pair.
                if (fragment.playerController != null && fragment.playerController.getCastState() != 1)
                {
                    bindingData.repeatText.setCompoundDrawablesWithIntrinsicBounds(2131231444, 0, 0, 0);
                    bindingData.repeatText.setTextColor(fragment.activity.getColor(2131099807));
                }
                else
                {
                    bindingData.repeatText.setCompoundDrawablesWithIntrinsicBounds(2131231445, 0, 0, 0);
                    bindingData.repeatText.setTextColor(fragment.activity.getColor(2131099815));
                }

                // Subtitle shows the first icon and color only with a current item that has
                // subtitles enabled, and only once the video is ready.
                if (fragment.currentItem != null && fragment.currentItem.subtitleEnabled && fragment.isVideoReady)
                {
                    bindingData.subtitleText.setCompoundDrawablesWithIntrinsicBounds(2131231452, 0, 0, 0);
                    bindingData.subtitleText.setTextColor(fragment.activity.getColor(2131099807));
                }
                else
                {
                    bindingData.subtitleText.setCompoundDrawablesWithIntrinsicBounds(2131231453, 0, 0, 0);
                    bindingData.subtitleText.setTextColor(fragment.activity.getColor(2131099815));
                }

                // The repeat row maps to PlayerVideoClickListener mode 0 and the subtitle row to
                // mode 1.
                bindingData.repeatLayout.setOnClickListener(
                        new PlayerVideoClickListener(fragment, dialog, 0));

                PlayerVideoClickListener listener = new PlayerVideoClickListener(fragment, dialog, 1);
                bindingData.subtitleLayout.setOnClickListener(listener);
            }

            break;
        }
        case 5:
        {
            MainActivity activity = fragment.mainActivity;
            fragment.binding.motionLayout.transitionToEnd();

            MediaDetail data = fragment.mediaDetail;
            // Needs a non-null mediaDetail; the album is opened after the layout starts its
            // transition to the end.
            activity.openAlbum(data.albumNo, data.albumTitle);
            break;
        }
        case 6:
        {
            ArrayList playlist = PlayerVideoFragment.playlist;
            if(CommonUtils.checkNetwork(fragment.activity))
            {
                MediaItem data = fragment.currentItem;
                // A null current item does nothing; otherwise its id is passed as a string to the
                // chat dialog.
                if(data != null) ChatFragmentRef.newInstance(0, String.valueOf(data.id)).show(fragment.getChildFragmentManager(), "myAlbumListDialog");
            }

            break;
        }
        case 7:
        {
            ArrayList playlist = PlayerVideoFragment.playlist;
            CommonUtils.logEvent(fragment.activity, "비디오플레이어", "전체화면");
            // Fullscreen toggles only when the video is ready or is already fullscreen, so leaving
            // fullscreen works even before the video is ready.
            if(fragment.isVideoReady || fragment.isFullscreen)
                fragment.setFullscreen(!fragment.isFullscreen);
            break;
        }
        case 8:
        {
            ArrayList playlist = PlayerVideoFragment.playlist;
            // Modes 8 and 9 both collapse the player.
            fragment.collapsePlayer();
            break;
        }
        case 9:
        {
            ArrayList playlist = PlayerVideoFragment.playlist;
            fragment.collapsePlayer();
            break;
        }
        case 10:
        {
            ArrayList playlist = PlayerVideoFragment.playlist;
            fragment.dismissPlayer();
            break;
        }
        case 11:
            PlayerUtils.skipToPrevious(fragment.player, fragment.playbackState);
            break;
        case 12:
            PlayerUtils.skipToNext(fragment.player);
            break;
        case 13:
        {
            fragment.binding.rewindLayout.setVisibility(View.VISIBLE);
            // Each tap raises the counter, and the label shows counter × 10 followed by a resource
            // string; three quick taps show 30.
            fragment.rewindCount++;

            RequestManager manager = Glide.with(fragment);
            RequestBuilder<Drawable> glide = manager.as(Drawable.class).load(2131230839);
            glide = glide.optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()));
            glide = glide.diskCacheStrategy(options);
            glide.into(fragment.binding.rewindImage);

            Locale locale = Locale.ROOT;
            fragment.binding.rewindText.setText(fragment.rewindCount * 10 + fragment.getResources().getString(2132018038));

            long seek = fragment.getCurrentPosition();
            // Goes back 10 000 ms, stopping at 0. From 25 000 it seeks to 15 000; from 7 000 or
            // exactly 10 000 it seeks to 0.
            fragment.seekTo(true, (seek > 10000L ? (int)seek - 10000 : 0L));

            Handler handler = fragment.handler;
            // Removing the pending task before reposting means the overlay hides one second after
            // the last tap, and taps within that second keep adding to the counter.
            if(fragment.rewindHideTask != null) handler.removeCallbacks(fragment.rewindHideTask);

            // The task is stored on the fragment so the next tap can cancel it.
            handler.postDelayed(fragment.rewindHideTask = new ControlsHideRunnable(fragment,0), 1000L);

            break;
        }
        default:
        {
            fragment.binding.forwardLayout.setVisibility(View.VISIBLE);
            fragment.forwardCount++;

            RequestManager manager = Glide.with(fragment);
            RequestBuilder<Drawable> glide = manager.as(Drawable.class).load(2131230840);
            glide = glide.optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()));
            glide = glide.diskCacheStrategy(options);
            glide.into(fragment.binding.forwardImage);

            Locale locale = Locale.ROOT;
            fragment.binding.forwardText.setText(fragment.forwardCount * 10 + fragment.getResources().getString(2132018038));

            // Remaining time decides the target. With duration 60 000 and position 55 000 only 5
            // 000 remain, so the seek goes straight to 60 000; otherwise it goes 10 000 ms ahead.
            long seek = fragment.getDuration() - fragment.getCurrentPosition();
            fragment.seekTo(true, (seek > 10000L ? (int)fragment.getCurrentPosition() + 10000 : (int)fragment.getDuration()));

            Handler handler = fragment.handler;
            if(fragment.forwardHideTask != null) handler.removeCallbacks(fragment.forwardHideTask);

            // Same one-second reset as rewind, using mode 1 and forwardHideTask.
            handler.postDelayed(fragment.forwardHideTask = new ControlsHideRunnable(fragment,1), 1000L);

            break;
        }
        }
    }
}
