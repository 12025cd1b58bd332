/*
 * Handles four kinds of activity results for the my-page fragment, picked by mode. Mode 0 hides
 * the loading dialog and, on result code 5000, refreshes the page and any player fragment in the
 * container, then sets the current media again or clears it. Mode 1 takes a cropped image and
 * builds a multipart form with device fields, the stored token and the image copied to cache. It
 * then uploads that form. Mode 2 takes a picked Uri directly, and any other mode reads it from a
 * result intent; both pass it to onImageSelected.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.observer.PlayerSubscriber;

import app.util.CommonUtils;
import config.ApiConstants;
import config.AppConfig;
import prefs.PreferenceUtil;

import repository.AlbumRepository;

import io.zenderen.zenderen.fragment.MyPageFragment;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.PlayItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.regex.Pattern;

import logging.Logger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import repository.DataRepository;

public final class MyPageResultCallback implements ActivityResultCallback {
    /**
     * Also fixes the expected result type: modes 0, 1 and the default get an ActivityResult, and
     * mode 2 gets a Uri.
     */
    public final int mode;
    public final MyPageFragment fragment;

    public MyPageResultCallback(MyPageFragment myPageFragment, int mode) {
        this.mode = mode;
        this.fragment = myPageFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MyPageFragment myPageFragment = this.fragment;
        switch (this.mode) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                myPageFragment.loadingDialog.hide();
                // Only code 5000 triggers the refresh; any other code just closes the loading
                // dialog.
                if (result.getResultCode() == 5000) {
                    myPageFragment.refresh();
                    Fragment current = ((AppCompatActivity) myPageFragment.activity).getSupportFragmentManager().findFragmentById(2131362263);
                    // The fragment in that container is refreshed only when it is a player
                    // fragment; an empty container gives null and is skipped.
                    if (current instanceof BasePlayerFragment) {
                        ((BasePlayerFragment) current).refresh();
                    }
                    MediaDetail playerItem = (MediaDetail) myPageFragment.albumViewModel.getCurrentMedia().getValue();
                    if (playerItem != null) {
                        AlbumRepository listRepository = myPageFragment.listViewModel;
                        // Wraps the current media in a new PlayItem with the fixed values shown
                        // and sets it on the repository; with no current media, the repository's
                        // media is cleared.
                        PlayItem state = new PlayItem(playerItem, 0L, true, false, false);
                        listRepository.getClass();
                        AlbumRepository.setCurrentMedia(state);
                    } else {
                        myPageFragment.listViewModel.getClass();
                        AlbumRepository.setCurrentMedia(null);
                    }
                }
                return;
            case 1:
                ActivityResult cropResult = (ActivityResult) obj;
                myPageFragment.loadingDialog.hide();
                // -1 is Activity.RESULT_OK, so a cancelled crop only hides the dialog.
                if (cropResult.getResultCode() == -1) {
                    Intent intent = cropResult.getData();
                    if (intent != null) {
                        // The crop result carries its output file Uri under this extra key; a
                        // missing Uri or path ends the case without uploading.
                        Uri outputUri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                        if (outputUri != null && outputUri.getPath() != null) {
                            File file = new File(outputUri.getPath());
                            // The file is wrapped in a content Uri from the app's FileProvider,
                            // whose authority is the package name plus ".fileprovider", and then
                            // copied to cache for the upload.
                            Uri uri = FileProvider.getUriForFile(myPageFragment.requireContext(), myPageFragment.requireContext().getPackageName() + ".fileprovider", file);
                            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                            formBuilder.setType(MultipartBody.FORM);
                            String os = ApiConstants.os;
                            formBuilder.addFormDataPart("os", "a");
                            formBuilder.addFormDataPart("version", "1.0.3");
                            formBuilder.addFormDataPart("lang", ApiConstants.lang);
                            formBuilder.addFormDataPart("carrier", ApiConstants.carrier);
                            formBuilder.addFormDataPart("mcc", ApiConstants.mcc);
                            formBuilder.addFormDataPart("connection", CommonUtils.getConnection());
                            AppConfig.getInstance().getClass();
                            formBuilder.addFormDataPart("private", PreferenceUtil.getToken());
                            formBuilder.addFormDataPart("os_version", "Android " + Build.VERSION.RELEASE);
                            try {
                                File imageFile = CommonUtils.copyToCache(myPageFragment.activity, uri);
                                String name = imageFile.getName();
                                MediaType contentType = MediaType.parse("multipart/form-data");
                                // The image part is named after the cached copy and sent with a
                                // multipart/form-data content type.
                                formBuilder.addFormDataPart("image", name, RequestBody.create(contentType, imageFile));
                            } catch (IOException e) {
                                String message = e.getMessage();
                                if (message == null) message = e.toString();
                                Objects.requireNonNull(message);
                                Logger.log(message);
                                // Without the image there is nothing to upload.
                                return;
                            }
                            DataRepository viewModel = myPageFragment.viewModel;
                            MultipartBody form = formBuilder.build();
                            // The upload runs on the io scheduler and its reply is observed on the
                            // main thread, where the subscriber can touch views.
                            Single single = viewModel.api.service.uploadImage(form).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            PlayerSubscriber subscriber = new PlayerSubscriber(19, myPageFragment);
                            single.subscribe(subscriber);
                            // Stored after subscribing, so the field refers to this upload's
                            // subscriber.
                            myPageFragment.disposable = subscriber;
                        }
                    }
                }
                return;
            case 2:
                Uri pickedUri = (Uri) obj;
                // A null Uri, as when the picker is closed without a choice, is ignored.
                if (pickedUri != null) {
                    myPageFragment.onImageSelected(pickedUri);
                }
                return;
            default:
                ActivityResult pickResult = (ActivityResult) obj;
                myPageFragment.getClass();
                if (pickResult.getResultCode() == -1) {
                    Intent data = pickResult.getData();
                    // Both an OK result and an intent with data are needed; otherwise nothing is
                    // selected.
                    if (data != null && data.getData() != null) {
                        myPageFragment.onImageSelected(data.getData());
                    }
                }
                return;
        }
    }
}
