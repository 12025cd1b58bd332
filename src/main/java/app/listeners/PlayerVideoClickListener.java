/*
 * Handles taps on the entries of a player menu dialog for a PlayerVideoFragment, with kind
 * choosing the entry: screen casting, handing playback to a PC, the speed setting, or an options
 * sheet. Each branch dismisses the dialog first and then works on the fragment's state, such as
 * its current video, player, view models and static option lists. Network answers come back either
 * through LiveData observed with the view lifecycle or through an RxJava subscriber kept on the
 * fragment.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.exoplayer.ExoPlayer;

import app.util.CommonUtils;
import network.ApiService;
import config.AppConfig;
import app.common.DialogHelper;
import core.AppInstance;
import repository.ApiRepository;
import app.databinding.PlayerMenuBinding;
import app.observer.ClickListener;
import app.observer.PlayerSubscriber;
import prefs.PreferenceUtil;
import app.repository.LiveDataConsumer;
import repository.PlayerRepository;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

public final class PlayerVideoClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayerVideoFragment fragment;
    /**
     * The dialog that each branch dismisses before it acts.
     */
    public final AppCompatDialog dialog;

    public PlayerVideoClickListener(PlayerVideoFragment fragment, AppCompatDialog dialog, int i2) {
        this.kind = i2;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        PlayerVideoFragment videoFragment = this.fragment;
        AppCompatDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                ArrayList arrayList = PlayerVideoFragment.menuItems;
                dialog.dismiss();
                CommonUtils.logEvent(videoFragment.activity, "비디오플레이어", "화면전송");
                // A missing castContext and getCastState() returning 1 both lead to the same error and no
                // request.
                if (videoFragment.castContext == null || videoFragment.castContext.getCastState() == 1) {
                    CommonUtils.showToast(videoFragment.activity, videoFragment.getResources().getString(2132018225));
                } else {
                    PlayerRepository playerRepository = videoFragment.dataViewModel;
                    // The cast request is keyed by the current video's videoNo, and
                    // PlayerVideoObserver with kind 2 handles the answer.
                    int i2 = videoFragment.currentVideo.videoNo;
                    ApiRepository appInstance = playerRepository.repository;
                    // The LiveData receives the requestScreenCast answer through LiveDataConsumer.
                    // It is observed with the fragment's view lifecycle owner.
                    MutableLiveData videoStream = new MutableLiveData();
                    ((ApiService) appInstance.service).requestScreenCast(i2).subscribe(new LiveDataConsumer(videoStream, 0));
                    videoStream.observe(videoFragment.getViewLifecycleOwner(), new PlayerVideoObserver(videoFragment, 2));
                }
                return;
            case 1:
                ArrayList arrayList2 = PlayerVideoFragment.menuItems;
                dialog.dismiss();
                CommonUtils.logEvent(videoFragment.activity, "비디오플레이어", "PC에서_보기");
                // PC playback needs both the video's pcViewable flag and playerReady. If either is
                // false, only an error toast is shown.
                if (videoFragment.videoInfo.pcViewable && videoFragment.playerReady) {
                    PlayerRepository videoRepository = videoFragment.dataViewModel;
                    int i3 = videoFragment.currentVideo.videoNo;
                    // The player position in milliseconds is divided by 1000 and truncated to
                    // whole seconds before formatting. For example, 3725400 ms becomes 3725
                    // seconds, which is passed to formatSeconds with the HHMMSS pattern.
                    String playTime = CommonUtils.formatSeconds((int) (((ExoPlayer) videoFragment.player).getCurrentPosition() / 1000), "HHMMSS");
                    String videoKey = videoFragment.videoKey;
                    ApiRepository apiClient = videoRepository.repository;
                    apiClient.getClass();
                    AppConfig.getInstance();
                    String token = AppConfig.getToken();
                    // The PC request subscribes on Schedulers.io() and delivers on the main thread
                    // to PlayerSubscriber with kind 21.
                    Single single = ((ApiService) apiClient.service).requestPcPlay(token, i3, playTime, videoKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    PlayerSubscriber subs = new PlayerSubscriber(21, videoFragment);
                    single.subscribe(subs);
                    // The subscriber is stored in disposableObserver, replacing any reference held
                    // there before.
                    videoFragment.disposableObserver = subs;
                } else {
                    CommonUtils.showToast(videoFragment.activity, videoFragment.getResources().getString(2132018241));
                }
                return;
            case 2:
                ArrayList arrayList3 = PlayerVideoFragment.menuItems;
                videoFragment.getClass();
                dialog.dismiss();
                CommonUtils.logEvent(videoFragment.activity, "비디오플레이어", "속도");
                // Case 2 hands the speed choices to showSettingDialog with the SPEED key.
                videoFragment.showSettingDialog("SPEED");
                return;
            default:
                ArrayList arrayList4 = PlayerVideoFragment.menuItems;
                PlayerVideoFragment playerFragment = this.fragment;
                dialog.dismiss();
                Context context = playerFragment.activity;
                // optionValues and optionLabels are read as parallel lists. Row i4 shows the
                // string resource at optionLabels index i4, and its listener gets optionValues
                // with that index, so optionLabels must be at least as long as optionValues.
                ArrayList speeds = PlayerVideoFragment.optionValues;
                ArrayList list = PlayerVideoFragment.optionLabels;
                View view = playerFragment.showBottomSheet(2131558457).findViewById(2131363085);
                // If the sheet lacks the expected view, requireNonNull throws a
                // NullPointerException here, before any binding is made.
                Objects.requireNonNull(view);
                PlayerMenuBinding binding = PlayerMenuBinding.bind(view);
                binding.titleText.setText(context.getResources().getString(2132018030));
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(2131231457, 0, 0, 0);
                // appController.sleepTimerOn is read once, before the rows are built. That one
                // value then drives both applyPlayingState and showPlayingOptions.
                boolean isPlaying = playerFragment.appController.sleepTimerOn;
                for (int i4 = 0; i4 < speeds.size(); i4++) {
                    LinearLayoutCompat llItem = new LinearLayoutCompat(context, null);
                    DialogHelper.getInstance();
                    // Every row is drawn unselected.
                    DialogHelper.addChoiceRow(context, llItem, false, context.getResources().getString(((Integer) list.get(i4)).intValue()));
                    binding.itemContainer.addView(llItem);
                    llItem.setOnClickListener(new OptionClickListener(playerFragment, binding, speeds, i4, 1));
                }
                PlayerVideoFragment.applyPlayingState(binding, isPlaying);
                if (isPlaying) {
                    playerFragment.showPlayingOptions(binding);
                }
                // The action button gets ClickListener with kind 12, which holds the fragment and
                // the binding.
                binding.actionButton.setOnClickListener(new ClickListener(12, playerFragment, binding));
                return;
        }
    }
}
