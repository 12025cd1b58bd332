package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.observer.PlayerSubscriber;

import base.AppCompatActivityBase;

import config.ApiConstants;
import config.AppConfig;

import data.DataRepository;
import data.ListRepository;

import http.ContentType;
import http.FileBody;
import http.MultipartForm;

import httputil.ContentTypes;

import io.zenderen.zenderen.fragment.MyPageFragment;
import io.zenderen.zenderen.models.PlayerItem;
import io.zenderen.zenderen.models.PlayerState;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.regex.Pattern;

import logging.Logger;

import network.ApiService;

import results.ResultCallback;
import results.ScreenResult;

import screens.Screen;

/**
 * Mode 0 handles the return from the player screen, 1 a crop result, 2 a picked Uri, and any other
 * mode a picker result.
 */
public final class MyPageResultCallback implements ResultCallback {
    public final int mode;
    public final MyPageFragment fragment;

    public MyPageResultCallback(MyPageFragment myPageFragment, int mode) {
        this.mode = mode;
        this.fragment = myPageFragment;
    }

    @Override
    public final void onResult(Object obj) {
        MyPageFragment myPageFragment = this.fragment;
        switch (this.mode) {
            case 0:
                ScreenResult result = (ScreenResult) obj;
                // The loading dialog is hidden whatever the result code.
                myPageFragment.loadingDialog.hide();
                // Only result code 5000 refreshes the player and resets the current state. Other
                // codes only hide the dialog.
                if (result.resultCode == 5000) {
                    Screen current = ((AppCompatActivityBase) myPageFragment.activity).fragments().findById(2131362263);
                    // A missing screen fails instanceof, so refresh runs only on an actual
                    // BasePlayerFragment.
                    if (current instanceof BasePlayerFragment) {
                        ((BasePlayerFragment) current).refresh();
                    }
                    PlayerItem playerItem = (PlayerItem) myPageFragment.albumViewModel.currentItem().d();
                    if (playerItem != null) {
                        ListRepository listRepository = myPageFragment.listViewModel;
                        PlayerState state = new PlayerState(playerItem, 0L, true, false, false);
                        listRepository.getClass();
                        ListRepository.setCurrent(state);
                    } else {
                        myPageFragment.listViewModel.getClass();
                        // With no current item, the repository's current state is cleared to null.
                        ListRepository.setCurrent(null);
                    }
                }
                return;
            case 1:
                ScreenResult cropResult = (ScreenResult) obj;
                myPageFragment.loadingDialog.hide();
                // -1 is Activity.RESULT_OK. Any other code, a missing intent, or a missing output
                // Uri or path ends handling without a message.
                if (cropResult.resultCode == -1) {
                    Intent intent = cropResult.data;
                    if (intent != null) {
                        Uri outputUri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                        if (outputUri != null && outputUri.getPath() != null) {
                            File file = new File(outputUri.getPath());
                            // getUriForFile throws IllegalArgumentException when the file lies
                            // outside the provider's configured paths.
                            Uri uri = FileProvider.getUriForFile(myPageFragment.requireContext(), myPageFragment.requireContext().getPackageName() + ".fileprovider", file);
                            android.support.v4.media.session.u_2 formBuilder = new android.support.v4.media.session.u_2(1, (byte) 0);
                            formBuilder.L(MultipartForm.FORM_TYPE);
                            String os = ApiConstants.os;
                            // These match the fixed values sent with the reset-code request.
                            formBuilder.l("os", "a");
                            formBuilder.l("version", "1.0.3");
                            formBuilder.l("lang", ApiConstants.lang);
                            formBuilder.l("carrier", ApiConstants.carrier);
                            formBuilder.l("mcc", ApiConstants.mcc);
                            formBuilder.l("connection", com.google.android.gms.internal.measurement.s1_2.u());
                            AppConfig.getInstance().getClass();
                            formBuilder.l("private", AppConfig.getPrivateParam());
                            formBuilder.l("os_version", "Android " + Build.VERSION.RELEASE);
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                File imageFile = com.google.android.gms.internal.measurement.s1_2.B(myPageFragment.activity, uri);
                                String name = imageFile.getName();
                                Pattern typePattern = ContentType.TYPE_PATTERN;
                                ContentType contentType = ContentTypes.parse("multipart/form-data");
                                formBuilder.o("image", name, new FileBody(contentType, imageFile, 0));
                            } catch (IOException e) {
                                String message = e.getMessage();
                                Objects.requireNonNull(message);
                                Logger.log(message);
                            }
                            DataRepository viewModel = myPageFragment.viewModel;
                            MultipartForm form = formBuilder.p();
                            Single single = ((ApiService) viewModel.api.service).uploadImage(form).d(Schedulers.b).b(AndroidSchedulers.mainThread());
                            PlayerSubscriber subscriber = new PlayerSubscriber(19, myPageFragment);
                            single.subscribe(subscriber);
                            // Stored as the fragment's current subscription, replacing any earlier
                            // reference.
                            myPageFragment.disposable = subscriber;
                        }
                    }
                }
                return;
            case 2:
                Uri pickedUri = (Uri) obj;
                // A null Uri is ignored.
                if (pickedUri != null) {
                    myPageFragment.onImageSelected(pickedUri);
                }
                return;
            default:
                ScreenResult pickResult = (ScreenResult) obj;
                myPageFragment.getClass();
                // Requires RESULT_OK and a data Uri; otherwise nothing happens.
                if (pickResult.resultCode == -1) {
                    Intent data = pickResult.data;
                    if (data != null && data.getData() != null) {
                        myPageFragment.onImageSelected(data.getData());
                    }
                }
                return;
        }
    }
}
