package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import repository.ApiRepository;
import app.util.CommonUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import config.ApiConstants;
import config.AppConfig;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.models.AlbumResponse;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import network.ApiService;
import app.observer.DialogDismissListener;
import app.observer.PlayerSubscriber;
import observer.ProfileClickListener;
import app.observer.ResponseObserver;
import prefs.PreferenceUtil;
import repository.TrackViewModel;
import sheets.ActionSheetDialog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handles clicks on the voice player screen by action code. Code 0 sends users who are not logged
 * in, or who have not agreed to all terms, to IntroActivity. Otherwise, code 0 requests the user
 * info when the current album has no track id, or requests the agreement for that track id. The
 * user-info response goes to a PlayerSubscriber and the agreement response to a ResponseObserver
 * given the same subscriber, and whichever observer subscribed is kept in the fragment's
 * disposableObserver. Code 1 opens QrScanActivity, and any other code builds the my-page bottom
 * sheet, wiring its views to live data observers and listeners.
 */
public final class VoicePlayerClickListener implements View.OnClickListener {

    /** Login check, then agreement or user info request. */
    private static final int ACTION_CHECK_LOGIN = 0;
    /** QR scan button. */
    private static final int ACTION_QR_SCAN = 1;

    /**
     * Any value other than 0 and 1 opens the my-page sheet.
     */
    public final int action;
    public final VoicePlayerFragment fragment;

    public VoicePlayerClickListener(VoicePlayerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case ACTION_CHECK_LOGIN: {
                VoicePlayerFragment f = fragment;
                // Both checks must pass; failing either shows the login toast, launches
                // IntroActivity through the fragment's static galleryLauncher and returns without
                // a request.
                if (!PreferenceUtil.isLoggedIn()
                        || !PreferenceUtil.isAgreeAll()) {
                    CommonUtils.showToast(f.activity, f.getResources().getString(R.string.login_before_using_service));
                    Intent intent = new Intent(f.activity, IntroActivity.class);
                    VoicePlayerFragment.galleryLauncher.launch(intent);
                    return;
                }
                // Built before the branch because both paths use it: the user-info request
                // subscribes it directly, and the agreement path hands it to ResponseObserver.
                PlayerSubscriber playerSubscriber = new PlayerSubscriber(20, f);
                // The album's trackId is cached on the fragment, and the agreement request below
                // reads it from there; the album live data must already hold a value, or the
                // dereference throws.
                String index = ((AlbumResponse) f.listViewModel.getAlbumLiveData().getValue()).trackId;
                f.trackId = index;
                // Null and empty ids both take the user-info path; for example, an album whose
                // trackId is "" fetches user info.
                if (index == null || index.isEmpty()) {
                    TrackViewModel viewModel = f.trackViewModel;
                    int userNo = f.userInfo.userNo;
                    ApiRepository client = viewModel.client;
                    // The user-info request sends fixed app, OS and version values, these three
                    // locale settings, the connection info from CommonUtils, the stored device id
                    // and the user number read above.
                    String language = ApiConstants.language;
                    String country = ApiConstants.country;
                    String timezone = ApiConstants.timezone;
                    String clientInfo = CommonUtils.getConnection();
                    String deviceId = PreferenceUtil.getDeviceId();
                    ((ApiService) client.service).fetchUserInfo("A2O", "a", "1.0.3", language, country,
                                    timezone, clientInfo, deviceId, userNo)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(playerSubscriber);
                    // Stores the subscriber as the fragment's current observer handle, and the
                    // return keeps the agreement request from also running.
                    f.disposableObserver = playerSubscriber;
                    return;
                }
                TrackViewModel viewModel = f.trackViewModel;
                String id = f.trackId;
                ApiRepository client = viewModel.client;
                // The agreement request uses the stored member token and the trackId cached above.
                String token = AppConfig.getInstance().getMemberToken();
                Single single = ((ApiService) client.service).fetchAgreement(token, id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                ResponseObserver responseObserver = new ResponseObserver(2, f, playerSubscriber);
                single.subscribe(responseObserver);
                // Replaces disposableObserver with this observer, as the user-info path does with
                // its subscriber.
                f.disposableObserver = responseObserver;
                break;
            }
            case ACTION_QR_SCAN: {
                BaseFragment f = fragment;
                Intent intent = new Intent(f.activity, QrScanActivity.class);
                // Uses the same static galleryLauncher as the login redirect, so both activities
                // report back to that launcher's one callback.
                VoicePlayerFragment.galleryLauncher.launch(intent);
                break;
            }
            default: {
                // My page bottom sheet
                VoicePlayerFragment f = fragment;
                Context context = f.activity;
                ActionSheetDialog dialog = new ActionSheetDialog(context, R.style.BottomSheetDialog);
                dialog.setContentView(R.layout.dialog_my);
                dialog.show();
                ((AppCompatImageButton) dialog.findViewById(R.id.close_button)).setOnClickListener(
                        new DialogDismissListener(10, dialog));
                TextView startFirst = dialog.findViewById(R.id.start_date_first);
                TextView startSecond = dialog.findViewById(R.id.start_date_second);
                TextView startThird = dialog.findViewById(R.id.start_date_third);
                RoundedImageView profileImage = dialog.findViewById(R.id.img_artist);
                RelativeLayout activeFirst = dialog.findViewById(R.id.active_date_first);
                RelativeLayout activeSecond = dialog.findViewById(R.id.active_date_second);
                RelativeLayout activeThird = dialog.findViewById(R.id.active_date_third);
                RelativeLayout progressBar = dialog.findViewById(R.id.preset_date);
                TextView presetDate = dialog.findViewById(R.id.preset_date_value);
                TextView profileName = dialog.findViewById(R.id.profile_name);
                TextView quality = dialog.findViewById(R.id.preset_choice_value);
                TextView txCash = dialog.findViewById(R.id.txCash);
                // A shared flag, starting false, that goes to ProfileClickListener and, when the
                // user is logged in, to ProfileObserver.
                AtomicBoolean state = new AtomicBoolean(false);
                progressBar.setOnClickListener(
                        new ProfileClickListener(f, state,
                                dialog, 14));
                // Logged-out or not-agreed users get no user-data observer; instead the cash text
                // shows the charge_biz_info icon in color_666666.
                if (AppConfig.getInstance().isUserLoggedIn() && PreferenceUtil.isAgreeAll()) {
                    f.trackViewModel.getUserLiveData(context).observe(f.getViewLifecycleOwner(),
                            new ProfileObserver(f, state, txCash, context));
                } else {
                    txCash.setCompoundDrawablesWithIntrinsicBounds(R.drawable.charge_biz_info,
                            0, 0, 0);
                    txCash.setTextColor(context.getColor(R.color.color_666666));
                }
                // DownloadTask receives the profile image, the three start-date views, the name
                // and the preset-date view. It then observes the album live data for as long as
                // the fragment's view lifecycle lasts.
                DownloadTask downloadTask = new DownloadTask(f, context, profileImage, startFirst,
                        startSecond, startThird, profileName, presetDate);
                f.listViewModel.getAlbumLiveData().observe(f.getViewLifecycleOwner(),
                        downloadTask);
                // The dismiss listener gets the same DownloadTask instance with code 2.
                dialog.setOnDismissListener(
                        new PlayerDismissListener(f, downloadTask,
                                2));
                // The three active-date rows share one listener class and are told apart by index
                // 0, 1 or 2, each given the dialog.
                activeFirst.setOnClickListener(
                        new MySheetActionListener(f, dialog, 0));
                activeSecond.setOnClickListener(
                        new MySheetActionListener(f, dialog, 1));
                activeThird.setOnClickListener(
                        new MySheetActionListener(f, dialog, 2));
                // Adult users get detail_badge_adult with color_0BE1E2 text; all others get
                // detail_badge_all with color_666666.
                boolean isAdult = f.userInfo.adult;
                quality.setCompoundDrawablesWithIntrinsicBounds(
                        isAdult ? R.drawable.detail_badge_adult : R.drawable.detail_badge_all,
                        0, 0, 0);
                quality.setTextColor(context.getColor(
                        isAdult ? R.color.color_0BE1E2 : R.color.color_666666));
                break;
            }
        }
    }
}
