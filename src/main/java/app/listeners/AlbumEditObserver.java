/*
 * Receives the result of an album edit request and applies it to the album edit fragment. Mode 0
 * handles an image update: a code 05 reply opens the session-expired dialog, and a code 00 reply
 * copies the returned image into the fragment's album info. Any other mode handles a reset to the
 * default look, copying the background color and default image and clearing the custom image. Both
 * modes mark the fragment as modified and redraw it through updateView, and errors are logged.
 */
package app.listeners;

import android.util.Log;

import app.util.AppUtils;

import com.google.gson.Gson;

import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.Objects;

import logging.Logger;

import network.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlbumEditObserver extends DisposableSingleObserver {
    /**
     * Chosen by the caller: 0 selects the image-update handling and any other value the
     * default-image handling, in both onError and onSuccess.
     */
    public final int mode;
    public final MyAlbumEditFragment fragment;

    public AlbumEditObserver(MyAlbumEditFragment myAlbumEditFragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = myAlbumEditFragment;
    }

    @Override
    public final void onError(Throwable e) {
        // A throwable without a message is logged by its class name.
        if (e.getMessage() == null) e = new Exception(e.toString(), e);
        // Both modes pass the same message to Logger.log; mode 0 also writes it to the debug log
        // first.
        switch (this.mode) {
            case 0:
                Log.d("TAG_APP", "Error : " + e.getMessage());
                String message = e.getMessage();
                // A message-less error got its class name above, so Logger.log never
                // receives null.
                Objects.requireNonNull(message);
                Logger.log(message);
                return;
            default:
                String errorMessage = e.getMessage();
                Objects.requireNonNull(errorMessage);
                Logger.log(errorMessage);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        switch (this.mode) {
            case 0:
                // The code 05 check comes first, so such a reply stops here and never reaches the
                // code 00 branch.
                if (AppUtils.isSuccessCode05(apiResponse)) {
                    AppUtils.showSessionExpiredDialog(this.fragment.activity);
                    return;
                }
                if (AppUtils.isSuccessCode00(apiResponse)) {
                    try {
                        // modified is set before parsing, so it stays true even when the image key
                        // is missing and the JSONException branch runs.
                        this.fragment.modified = true;
                        // The reply data is turned into JSON text with Gson and parsed again, so
                        // its fields can be read by key whatever object getData returns.
                        JSONObject json = new JSONObject(new Gson().toJson(apiResponse.getData()));
                        this.fragment.albumInfo.image = json.getString("image");
                        this.fragment.updateView();
                        return;
                    } catch (JSONException e) {
                        Log.d("TAG_APP", "Error : " + e.getMessage());
                        String message = e.getMessage();
                        Objects.requireNonNull(message);
                        Logger.log(message);
                        return;
                    }
                }
                return;
            default:
                if (AppUtils.isSuccessCode00(apiResponse)) {
                    try {
                        this.fragment.modified = true;
                        JSONObject json = new JSONObject(new Gson().toJson(apiResponse.getData()));
                        this.fragment.albumInfo.backgroundColor = json.getString("background_color");
                        this.fragment.albumInfo.defaultImage = json.getString("default_image");
                        // An empty image string leaves only the default image and background color
                        // for updateView to show.
                        this.fragment.albumInfo.image = "";
                        this.fragment.updateView();
                        return;
                    } catch (JSONException e) {
                        // Unlike mode 0, a parse failure here is rethrown unchecked instead of
                        // being logged.
                        throw new RuntimeException(e);
                    }
                }
                return;
        }
    }
}
