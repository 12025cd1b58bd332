/*
 * Runs the action for a dialog button press. The kind passed to the constructor selects a branch,
 * and target is cast to the type that branch expects. Some branches navigate: they go back, finish
 * an activity, restart at IntroActivity or open a store page. Others start API calls and hand the
 * results to callback objects. Kinds 8 and 9 also read which to choose between camera, gallery and
 * delete. The creator must pair kind and target correctly, because a mismatch throws
 * ClassCastException only when the button is clicked.
 */
package app.observer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.github.dhaval2404.imagepicker.ImagePicker;
import app.util.CommonUtils;

import app.callback.ErrorCallback;
import app.common.ActivityOwner;
import config.AppConfig;
import config.ApiConstants;
import app.data.AlbumStore;
import app.handler.FragmentCallback;
import app.listeners.AlbumEditObserver;
import app.listeners.MemberUpdateObserver;
import holders.SplashHolder;
import app.ref.ViewHolderRef;
import app.result.MyPageObserver;
import app.session.UserSession;

import core.AppInstance;
import network.ApiService;
import repository.ApiRepository;
import repository.DataRepository;

import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;
import io.zenderen.zenderen.fragment.JoinFragment02;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.MemberQuitFragment;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.fragment.MyPageFragment;
import io.zenderen.zenderen.models.NavigationEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 9 have their own case, and any other value
     * finishes the activity of an ActivityOwner target.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on, such as a holder, a fragment or a ViewHolderRef
     * wrapping one. For example, kind 7 needs a MyAlbumDetailFragment and kind 6 a ViewHolderRef
     * whose value is a MemberQuitFragment.
     */
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // These locals are used only by the picker branches of kinds 8 and 9. pickImagesMaxLimit
        // starts at Integer.MAX_VALUE and is replaced only where the platform limit API is
        // available.
        ActivityResultContracts.PickVisualMedia.ImageOnly pickerMode = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
        int pickImagesMaxLimit = Integer.MAX_VALUE;
        ActivityResultContracts.PickVisualMedia.ImageAndVideo pickerTheme = ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((BackNavigationHolder) obj).activity.onBackPressed();
                return;
            case 1:
                SplashHolder splashHolder = (SplashHolder) obj;
                Intent intent = new Intent("android.intent.action.VIEW");
                final SplashActivity splashActivity = (SplashActivity) splashHolder.activity;
                String installerPackageName = splashActivity.getPackageManager().getInstallerPackageName(splashActivity.getPackageName());
                if (installerPackageName == null) {
                    AppConfig.getInstance().getClass();
                    installerPackageName = AppConfig.marketUrl;
                } else if (!installerPackageName.equals("com.skt.skaf.A000Z00040")) {
                    installerPackageName = "market://details?id=com.example.app";
                } else {
                    installerPackageName = "https://onesto.re/0000000000";
                }
                intent.setData(Uri.parse(installerPackageName));
                splashActivity.startActivity(intent);
                return;
            case 2:
                InquiryDetailFragment inquiryDetailFragment = (InquiryDetailFragment) obj;
                // The back stack is popped first. Only when initialInquiry is non-null and
                // non-empty is a NavigationEvent(true) then posted to the list view model.
                AppInstance.getInstance().getNavigator().popBackStack();
                String inquiryId = inquiryDetailFragment.initialInquiry;
                if (inquiryId != null && !inquiryId.isEmpty()) {
                    inquiryDetailFragment.listViewModel.postEvent(new NavigationEvent(true));
                }
                return;
            case 3:
                JoinFragment02 joinFragment02 = (JoinFragment02) obj;
                DataRepository dataRepository = joinFragment02.dataRepository;
                String email = joinFragment02.email;
                ApiRepository apiRepository = dataRepository.apiRepository;
                apiRepository.getClass();
                // Sends the join request for the email held by JoinFragment02. The reply is
                // observed on the main thread and handled by ErrorCallback(25). No subscribeOn is
                // set on this chain, and the returned subscription is not stored.
                apiRepository.apiService.sendJoinRequest("A2O", "a", "1.0.3", ApiConstants.osVersion, ApiConstants.deviceModel, ApiConstants.deviceLanguage, CommonUtils.getConnection(), email).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorCallback(25));
                return;
            case 4:
                MemberInfoFragment memberInfoFragment = ((MemberUpdateObserver) obj).fragment;
                // isBackConfirmed is set before onBackPressed, so the flag is already true when
                // the fragment's back handling runs.
                memberInfoFragment.isBackConfirmed = true;
                memberInfoFragment.activity.onBackPressed();
                return;
            case 5:
                // Unwraps target twice, first ConfirmTarget.owner and then
                // ActivityHolder.fragment, to reach the MemberInfoFragment passed to the static
                // onDialogConfirm.
                MemberInfoFragment.onDialogConfirm((MemberInfoFragment) ((ActivityHolder) ((ConfirmTarget) obj).owner).fragment);
                return;
            case 6:
                MemberQuitFragment memberQuitFragment = (MemberQuitFragment) ((ViewHolderRef) obj).value;
                // Opens IntroActivity, disables the transition animation with (0, 0) and finishes
                // the current activity, so Back does not return to this screen.
                memberQuitFragment.startActivity(new Intent(memberQuitFragment.activity, IntroActivity.class));
                memberQuitFragment.activity.overridePendingTransition(0, 0);
                memberQuitFragment.activity.finish();
                return;
            case 7: {
                ArrayList albumKeys = MyAlbumDetailFragment.albumKeys;
                MyAlbumDetailFragment myAlbumDetailFragment = (MyAlbumDetailFragment) obj;
                AlbumStore albumStore = myAlbumDetailFragment.albumStore;
                int albumId = myAlbumDetailFragment.albumId;
                // Deletes the album by albumId using the session token. The ApiService is taken
                // from albumStore.repository.value, and FragmentCallback(13, fragment) receives
                // the result. No schedulers are set on this chain.
                ViewHolderRef serviceRef = albumStore.repository;
                ((ApiService) serviceRef.value).deleteAlbum("A2O", "a", "1.0.3", ApiConstants.osVersion, ApiConstants.deviceModel, ApiConstants.deviceLanguage, CommonUtils.getConnection(), UserSession.getToken(), albumId).subscribe(new FragmentCallback(13, myAlbumDetailFragment));
                return;
            }
            case 8:
                MyAlbumEditFragment myAlbumEditFragment = (MyAlbumEditFragment) obj;
                // which is the index of the chosen dialog item. 0 opens the camera, 1 opens the
                // photo picker, 2 deletes through the API, and any other index does nothing.
                if (which != 0) {
                    if (which != 1) {
                        ArrayList imageList = MyAlbumEditFragment.imageList;
                        if (which == 2) {
                            AlbumStore albumStore = myAlbumEditFragment.albumStore;
                            int albumId = myAlbumEditFragment.albumId;
                            ViewHolderRef serviceRef = albumStore.repository;
                            // Runs the delete on the io scheduler and delivers the result on the
                            // main thread to AlbumEditObserver(fragment, 1). That observer is also
                            // stored in the fragment's disposable field.
                            Single single = ((ApiService) serviceRef.value).deleteAlbumImage("A2O", "a", "1.0.3", ApiConstants.osVersion, ApiConstants.deviceModel, ApiConstants.deviceLanguage, CommonUtils.getConnection(), UserSession.getToken(), albumId)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            AlbumEditObserver albumEditObserver = new AlbumEditObserver(myAlbumEditFragment, 1);
                            single.subscribe(albumEditObserver);
                            myAlbumEditFragment.disposable = albumEditObserver;
                        }
                    } else {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // getPickImagesMaxLimit is available from API 33, or from API 30 when the
                        // R extension version is 2 or higher. On other devices the limit stays
                        // Integer.MAX_VALUE.
                        if (sdkInt >= 33 || (sdkInt >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                            pickImagesMaxLimit = MediaStore.getPickImagesMaxLimit();
                        }
                        PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
                        request.setMediaType(pickerTheme);
                        if (sdkInt >= 33 || (sdkInt >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                            MediaStore.getPickImagesMaxLimit();
                        }
                        // The image-only type is set last, so the built request asks the picker
                        // for images only.
                        request.setMediaType(pickerMode);
                        myAlbumEditFragment.galleryLauncher.launch(request.build());
                    }
                } else {
                    // ImagePicker builds a camera-only intent, which is started through the
                    // fragment's cameraLauncher.
                    myAlbumEditFragment.cameraLauncher.launch(ImagePicker.with(myAlbumEditFragment.activity).cameraOnly().createIntent());
                }
                return;
            case 9:
                MyPageFragment myPageFragment = (MyPageFragment) obj;
                // Uses the same 0/1/2 item layout as kind 8, but for the profile image. Item 2
                // deletes it through ApiRepository and reports on the main thread to
                // MyPageObserver(14, fragment).
                if (which != 0) {
                    if (which != 1) {
                        if (which == 2) {
                            ApiRepository myPageRepository = myPageFragment.dataRepository.apiRepository;
                            myPageRepository.apiService.deleteProfileImage("A2O", "a", "1.0.3", ApiConstants.osVersion, ApiConstants.deviceModel, ApiConstants.deviceLanguage, CommonUtils.getConnection(), UserSession.getToken()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyPageObserver(14, myPageFragment));
                        }
                    } else {
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 33 || (sdkInt >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                            pickImagesMaxLimit = MediaStore.getPickImagesMaxLimit();
                        }
                        PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
                        request.setMediaType(pickerTheme);
                        if (sdkInt >= 33 || (sdkInt >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                            MediaStore.getPickImagesMaxLimit();
                        }
                        request.setMediaType(pickerMode);
                        myPageFragment.galleryLauncher.launch(request.build());
                    }
                } else {
                    myPageFragment.cameraLauncher.launch(ImagePicker.with(myPageFragment.activity).cameraOnly().createIntent());
                }
                return;
            default:
                ((ActivityOwner) obj).activity.finish();
                return;
        }
    }
}
