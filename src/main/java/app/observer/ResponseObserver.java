/*
 * Handles the result of a single API call for several screens. kind selects the screen, holder
 * carries that screen and extra carries a value specific to the call. onSuccess checks the
 * ApiResponse code through AppUtils, where code 05 leads to the session-expired dialog wherever it
 * is checked and 00 leads to the success path. The success paths return a QR result, stop an album
 * chat, gate voice playback, or move through the password reset steps. onError logs the error,
 * shows a toast or reports it, depending on kind.
 */
package app.observer;

import app.chat.ChatFragmentRef;
import config.AppConfig;
import app.config.PreferenceStore;
import app.data.AlbumStore;
import app.listeners.EmailConfirmClickListener;
import app.listeners.VoicePlayerFragment;
import app.ref.ViewHolderRef;
import app.report.ErrorReporter;
import app.util.AppUtils;

import core.AppInstance;
import network.ApiResponse;

import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;

import app.util.CommonUtils;
import com.google.gson.Gson;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.fragment.ResetPasswordFragment01;
import io.zenderen.zenderen.fragment.ResetPasswordFragment02;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.AlbumInfo;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONException;
import org.json.JSONObject;

// HTTP API 응답 처리

public final class ResponseObserver extends DisposableSingleObserver {
    /**
     * Selects the branch in both onSuccess and onError. onError groups kinds differently, with 3
     * and up all reporting.
     */
    public final int kind;
    /**
     * For kinds 0 and 1 this is a ViewHolderRef wrapping the activity or chat fragment. For the
     * other kinds it is the fragment itself.
     */
    public final Object holder;
    /**
     * Holds a value specific to the call. It is the result Intent for kind 0 and the Album for
     * kind 1. For kind 2 it is a PlayerSubscriber. For kinds 3 and up it is a String, passed to
     * EmailConfirmClickListener or used as password_key.
     */
    public final Object extra;

    public ResponseObserver(int kind, Object holder, Object extra) {
        this.kind = kind;
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public final void onError(Throwable e) {
        // Kinds 0 and 2 only log, and kind 1 shows the message in the chat context. Kinds 3 and up
        // report it; a throwable with a null message is reported by its class name.
        if (kind >= 3 && e.getMessage() == null) e = new Exception(e.toString(), e);
        switch (kind) {
            case 0:
                e.printStackTrace();
                Log.d("TAG_APP", "onError : " + e.getMessage());
                return;
            case 1:
                CommonUtils.showToast(((ChatFragmentRef) ((ViewHolderRef) this.holder).value).context, "Error: " + e.getMessage());
                return;
            case 2:
                e.printStackTrace();
                Log.d("TAG_APP", "onError : " + e.getMessage());
                return;
            case 3:
                // requireNonNull cannot fail here, because a null message was replaced above with
                // the message of the wrapping Exception.
                ErrorReporter.report(Objects.requireNonNull(e.getMessage()));
                return;
            default:
                ErrorReporter.report(Objects.requireNonNull(e.getMessage()));
                return;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        // Cast without a check, because every kind expects an ApiResponse.
        ApiResponse response = (ApiResponse) o;
        Object holder = this.holder;
        Object extra = this.extra;
        switch (this.kind) {
            case 0:
                // A 05 code shows the session-expired dialog and leaves the activity open, without
                // setting a result.
                if (AppUtils.isSuccessCode05(response)) {
                    AppUtils.showSessionExpiredDialog((QrScanActivity) ((ViewHolderRef) holder).value);
                    return;
                }
                try {
                    // Re-serializes the response data through Gson so it can be read as JSON. The
                    // result is -1, which is RESULT_OK, with serialnumber only when the data has
                    // info.serialnumber. The other shapes set 2000 with the activity's brokenLink.
                    JSONObject json = new JSONObject(new Gson().toJson(response.getData()));
                    if (json.has("info")) {
                        JSONObject info = json.getJSONObject("info");
                        if (info.has("serialnumber")) {
                            Intent intent = (Intent) extra;
                            intent.putExtra("serialnumber", info.getString("serialnumber"));
                            ((QrScanActivity) ((ViewHolderRef) holder).value).setResult(-1, intent);
                        } else {
                            Intent intent = (Intent) extra;
                            intent.putExtra("broken_link", ((QrScanActivity) ((ViewHolderRef) holder).value).brokenLink);
                            ((QrScanActivity) ((ViewHolderRef) holder).value).setResult(2000, intent);
                        }
                    } else {
                        Intent intent = (Intent) extra;
                        intent.putExtra("broken_link", ((QrScanActivity) ((ViewHolderRef) holder).value).brokenLink);
                        ((QrScanActivity) ((ViewHolderRef) holder).value).setResult(2000, intent);
                    }
                } catch (JSONException e) {
                    // A reply that is no JSON object gives 2000 with brokenLink, as other shapes do.
                    e.printStackTrace();
                    Intent intent = (Intent) extra;
                    intent.putExtra("broken_link", ((QrScanActivity) ((ViewHolderRef) holder).value).brokenLink);
                    ((QrScanActivity) ((ViewHolderRef) holder).value).setResult(2000, intent);
                }
                ((QrScanActivity) ((ViewHolderRef) holder).value).finish();
                return;
            case 1:
                // A reply other than 00 shows its message and leaves the album list and album info
                // untouched.
                if (!AppUtils.isSuccessCode00(response)) {
                    CommonUtils.showToast(((ChatFragmentRef) ((ViewHolderRef) holder).value).context, response.getMessage());
                    return;
                }
                ChatFragmentRef chatFragment = (ChatFragmentRef) ((ViewHolderRef) holder).value;
                ArrayList albumList = (ArrayList) AlbumStore.getAlbumList().getValue();
                if (albumList != null) {
                    // Entries matching the stopped Album, selected by KindPredicate(1, album), are
                    // processed by KindConsumer(2). The same list object is then written back
                    // through setAlbumList.
                    albumList.stream().filter(new KindPredicate(1, (Album) extra)).forEach(new KindConsumer(2));
                    AlbumStore.setAlbumList(albumList);
                }
                AlbumInfo albumInfo = (AlbumInfo) AlbumStore.getAlbumInfo().getValue();
                if (albumInfo != null) {
                    albumInfo.chatStopped = true;
                    AlbumStore.setAlbumInfo(albumInfo);
                }
                CommonUtils.showToast(chatFragment.context, chatFragment.getResources().getString(R.string.album_chat_stop_successed));
                chatFragment.close();
                return;
            case 2:
                if (AppUtils.isSuccessCode05(response)) {
                    AppUtils.showSessionExpiredDialog(((VoicePlayerFragment) holder).activity);
                    return;
                }
                if (AppUtils.isSuccessCode00(response)) {
                    try {
                        // A true is_first_regist shows the options dialog, unless the
                        // IS_IGNORED_VOICEREGISTER preference is true. Every other 00 reply goes
                        // straight to proceed. If the key is missing, getBoolean throws
                        // JSONException and only the stack trace is printed.
                        boolean isFirstRegist = new JSONObject(new Gson().toJson(response.getData())).getBoolean("is_first_regist");
                        PlayerSubscriber fragmentHolder = (PlayerSubscriber) extra;
                        if (isFirstRegist) {
                            AppConfig.getInstance().getClass();
                            PreferenceStore.getInstance().getClass();
                            if (!PreferenceStore.preferences.getBoolean("IS_IGNORED_VOICEREGISTER", false)) {
                                VoicePlayerFragment.showOptionsDialog((VoicePlayerFragment) holder, fragmentHolder);
                                return;
                            }
                        }
                        ((VoicePlayerFragment) holder).proceed(fragmentHolder);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                CommonUtils.showToast(((VoicePlayerFragment) holder).activity, response.getMessage());
                return;
            case 3:
                ResetPasswordFragment01 resetPasswordFragment01 = (ResetPasswordFragment01) holder;
                // The dialog shows the sent-email text on 00 and the server message otherwise. It
                // cannot be cancelled, so the confirm button, whose EmailConfirmClickListener
                // receives the response and extra, is the only way out.
                String message = AppUtils.isSuccessCode00(response) ? resetPasswordFragment01.getResources().getString(R.string.password_sent_email) : response.getMessage();
                AlertDialog.Builder builder = new AlertDialog.Builder(resetPasswordFragment01.activity);
                builder.setMessage(message);
                builder.setPositiveButton(resetPasswordFragment01.activity.getResources().getString(R.string.alert_confirm), new EmailConfirmClickListener(response, (String) extra));
                builder.setCancelable(false);
                builder.show();
                return;
            default:
                // On 00, bundles email and password_key and navigates to the third reset step. A
                // null email or a null extra throws IllegalArgumentException instead of
                // navigating.
                if (!AppUtils.isSuccessCode00(response)) {
                    CommonUtils.showMessage(((ResetPasswordFragment02) holder).activity, response.getMessage());
                    return;
                }
                String email = ((ResetPasswordFragment02) holder).email;
                HashMap map = new HashMap<>();
                if (email == null) {
                    throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                }
                map.put("email", email);
                String passwordKey = (String) extra;
                if (passwordKey != null) {
                    map.put("password_key", passwordKey);
                    // bundleOf takes Kotlin Pairs, so MapsKt.toList turns the map into pairs and
                    // toArray turns them into the vararg array.
                    AppInstance.getInstance().getNavigator().navigate(R.id.action_resetPasswordFragment02_to_resetPasswordFragment03, BundleKt.bundleOf((Pair[]) MapsKt.toList(map).toArray(new Pair[0])));
                    return;
                }
                throw new IllegalArgumentException("Argument \"password_key\" is marked as non-null but was passed a null value.");
        }
    }
}
