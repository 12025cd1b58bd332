/*
 * Handles the reply to one of five requests, chosen by kind. For kinds 12 and 19, the progress
 * view or loading dialog is hidden first, on success and on error alike. A 05 code or any code
 * other than 00 ends the handling early. Otherwise the reply's data becomes a JSONObject, the
 * kind's branch reads its keys, and a missing required key is only logged.
 */
package app.observer;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import app.listeners.GalleryDetailFragment;
import app.listeners.JoinCheckObserver;
import app.listeners.OverlayAnimatorListener;
import app.listeners.VoicePlayerFragment;
import app.util.AppUtils;

import app.util.CommonUtils;

import core.AppInstance;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.fragment.MyPageFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.io.File;

import logging.Logger;

import network.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

import repository.ApiRepository;

/**
 * The reply of one screen's request, picked by kind: 12 a gallery item's download, 13 sign-up,
 * 19 the profile image upload, 20 the voice card's user info or A2O registration, 21 watching the
 * video on a PC. Code 05 shows the session-expired dialog, other failures the server's message.
 */
public final class PlayerSubscriber extends DisposableSingleObserver<ApiResponse> {
    /**
     * Picks both the type fragment is cast to and the branch taken; any kind other than 12, 13, 19
     * and 20 is handled as the video player's.
     */
    public final int kind;
    /**
     * Its type must match kind; for 13 it is a JoinCheckObserver, whose own fragment is the
     * sign-up screen.
     */
    public final Object fragment;

    public PlayerSubscriber(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Every unlisted kind falls to default, so it needs a PlayerVideoFragment.
     */
    private Activity activity() {
        switch (kind) {
            case 12:
                return ((GalleryDetailFragment) fragment).activity;
            case 13:
                return ((JoinCheckObserver) fragment).fragment.activity;
            case 19:
                return ((MyPageFragment) fragment).activity;
            case 20:
                return ((VoicePlayerFragment) fragment).activity;
            default:
                return ((PlayerVideoFragment) fragment).activity;
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Fetched first, because the dialog, the toasts and the download all need it.
        Activity activity = activity();
        if (kind == 12) {
            ((GalleryDetailFragment) fragment).showProgress(false);
        } else if (kind == 19) {
            ((MyPageFragment) fragment).loadingDialog.hide();
        }
        // 05 is checked before 00, so an expired session shows its dialog and never the message
        // toast.
        if (AppUtils.isSuccessCode05(response)) {
            AppUtils.showSessionExpiredDialog(activity);
            return;
        }
        if (!AppUtils.isSuccessCode00(response)) {
            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The data goes through gson into JSON so the branches can read keys. Null data gives
            // an empty object, on which getString and getInt throw JSONException, and the catch
            // below logs it.
            JSONObject data = response.getData() == null ? new JSONObject() : new JSONObject(ApiRepository.gson.toJson(response.getData()));
            switch (kind) {
                case 12: {
                    String url = data.getString("url");
                    // The file is named after the URL's last path segment, without the query, and
                    // placed in the shared Pictures directory; a path ending /img/a.jpg?x=1 gives
                    // Pictures/a.jpg.
                    CommonUtils.enqueueDownload(activity, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Uri.parse(url).getLastPathSegment()).getPath(), url);
                    Toast.makeText(activity, R.string.download_started, Toast.LENGTH_SHORT).show();
                    return;
                }
                case 13: {
                    JoinFragment01 join = ((JoinCheckObserver) fragment).fragment;
                    Bundle args = new Bundle();
                    args.putString("email", join.joinRequest.email);
                    // "private" and "no" must both be present; if either is missing, JSONException
                    // ends the branch before any navigation.
                    args.putString("privatekey", data.getString("private"));
                    args.putString("frompage", "JOIN");
                    args.putInt("no", data.getInt("no"));
                    AppInstance.getNavigator().navigate(R.id.joinFragment02, args);
                    return;
                }
                case 19:
                    ((MyPageFragment) fragment).showProfileImage(data.optString("image"));
                    return;
                case 20: {
                    // The overlay fades out; OverlayAnimatorListener 0 then shows the actions.
                    View overlay = ((VoicePlayerFragment) fragment).binding.overlayLayout;
                    // withEndAction puts alpha back to 1 after the fade, so the overlay is opaque
                    // when it is shown again.
                    overlay.animate().alpha(0f).setDuration(300L).setListener(new OverlayAnimatorListener(0, this)).withEndAction(() -> overlay.setAlpha(1f));
                    return;
                }
                // Kind 21, and any other unlisted kind, pauses the player and shows the server's
                // message.
                default:
                    ((PlayerVideoFragment) fragment).player.pause();
                    Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Only the message is logged; the user sees nothing.
            Logger.log(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Mirrors the hiding in onSuccess, so the progress indicator also goes away when the
        // request fails; the other kinds only log.
        if (kind == 12) {
            ((GalleryDetailFragment) fragment).showProgress(false);
        } else if (kind == 19) {
            ((MyPageFragment) fragment).loadingDialog.hide();
        }
        Logger.log(String.valueOf(e.getMessage()));
    }
}
