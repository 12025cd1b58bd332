/*
 * Voice-type player screen built on BasePlayerFragment. The constructor fills playerOptions,
 * onCreateView inflates the layout and hands its views to the base class's fields, and the
 * overridden hooks load tracks and songs through the PlayerViewModel's repository. bindTrack fills
 * the number, titles and cover once a track arrives, and toggleControls animates the control and
 * action layers in and out. saveImage saves the current image, and sendA2oLog posts a log event.
 * The sub-media and extra hooks are empty or return null for this player.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.util.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.observer.CheckBoxToggleListener;
import app.observer.DialogDismissListener;
import app.observer.NoOpClickListener;
import app.observer.ObserverDispatch;
import app.observer.PlayerSubscriber;

import adapter.AlbumClickListener;

import network.ApiService;

import bindings.VoicePlayerBinding;

import config.ApiConstants;

import repository.ApiRepository;

import media.ImageSaver;

import messages.MediaMessage;

import network.SongFetchObserver;

import prefs.PreferenceUtil;

import ui.GlobalLayoutListener;

import app.viewmodels.PlayerViewModel;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.MusicService;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class VoicePlayerFragment extends BasePlayerFragment {
    /**
     * Typed binding for this layout, also stored in the base class's binding in onCreateView. It
     * is null after onDestroyView until the next onCreateView, so view work in that gap throws.
     */
    public VoicePlayerBinding binding;
    public String trackId;

    /**
     * Registered while the fragment is constructed, since AndroidX requires
     * registerForActivityResult before the fragment is created. The permission result goes to
     * ActivityResultHandler with kind 0.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler(this, 0));
    /**
     * Static, so every instance shares one reference, and each constructor call replaces it with
     * its own launcher.
     */
    public static ActivityResultLauncher galleryLauncher;

    public VoicePlayerFragment() {
        // Written into the inherited playerOptions map. Each value is Y or N, except the two type
        // names and the lyric scroll position.
        HashMap hashMap = this.playerOptions;
        hashMap.put("PLAYER_TYPE", "VOICE");
        hashMap.put("PLAYLIST_TYPE", "VOICE");
        hashMap.put("USE_MULTI_LANGUAGE", "Y");
        hashMap.put("USE_MYALBUM", "N");
        hashMap.put("USE_MOVE_SWIPER", "N");
        hashMap.put("USE_REPEAT", "Y");
        hashMap.put("USE_SHUFFLE", "Y");
        hashMap.put("LYRIC_SCROLL_POSITION", "CENTER");
        hashMap.put("SUPPORT_SUBMEDIA", "N");
        hashMap.put("THEME_WHITE", "Y");
        // Registered in the constructor under the same timing rule as permissionLauncher; results
        // go to ActivityResultHandler with kind 1.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
    }

    public final void saveImage() {
        try {
            // From API 29 the image is saved without checking any permission. Below that,
            // WRITE_EXTERNAL_STORAGE must already be granted (0 is PERMISSION_GRANTED); otherwise
            // the permission request is launched and nothing is saved here.
            if (Build.VERSION.SDK_INT >= 29) {
                ImageSaver.saveToGallery(this.activity, this.imageFile, "image/jpeg", this.imageName);
            } else if (ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                ImageSaver.saveToGallery(this.activity, this.imageFile, "image/jpeg", this.imageName);
            } else {
                this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        } catch (IOException e) {
            e.printStackTrace();
            Activity activity = this.activity;
            CommonUtils.showToast(activity, activity.getResources().getString(2132018249));
        }
    }

    /**
     * Static helper that opens the options bottom sheet for the given fragment. The dontshow row
     * toggles the checkbox. The OK view is wired only when both it and the checkbox exist, because
     * AlbumClickListener takes the checkbox, the sheet and the subscriber.
     */
    public static void showOptionsDialog(VoicePlayerFragment voicePlayerFragment, PlayerSubscriber playerSubscriber) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(voicePlayerFragment.activity, 2132082986);
        bottomSheetDialog.setContentView(2131558462);
        bottomSheetDialog.show();
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) bottomSheetDialog.findViewById(R.id.closeButton);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bottomSheetDialog.findViewById(R.id.dontshowBlock);
        CheckBox checkBox = (CheckBox) bottomSheetDialog.findViewById(R.id.dontshowCheckBox);
        ConstraintLayout constraintLayout = (ConstraintLayout) bottomSheetDialog.findViewById(R.id.okBtn);
        if (linearLayoutCompat != null && checkBox != null) {
            linearLayoutCompat.setOnClickListener(new CheckBoxToggleListener(checkBox, 1));
        }
        if (constraintLayout != null && checkBox != null) {
            constraintLayout.setOnClickListener(new AlbumClickListener(voicePlayerFragment, checkBox, bottomSheetDialog, playerSubscriber, 5));
        }
        if (appCompatImageButton != null) {
            appCompatImageButton.setOnClickListener(new DialogDismissListener(11, bottomSheetDialog));
        }
    }

    @Override
    public final void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void initPlayerExtras() {
    }

    @Override
    public final void releasePlayerExtras() {
    }

    @Override
    public final void registerFragment(MediaMessage mediaMessage) {
        MainActivity mainActivity = this.mainActivity;
        if (mainActivity != null) {
            mainActivity.activeFragment = (BaseFragment) mediaMessage;
        }
    }

    @Override
    public final void onListsLoaded(ArrayList arrayList, ArrayList arrayList2) {
    }

    @Override
    public final void onPlayerClosed() {
    }

    @Override
    public final void fetchSong(int i, String str, FetchCallback fetchCallback) {
        PlayerViewModel playerViewModel = this.viewModel;
        Activity activity = this.activity;
        ApiRepository callback = playerViewModel.repository;
        // getClass throws NullPointerException right away if the repository is null.
        callback.getClass();
        MutableLiveData liveData = new MutableLiveData();
        ((ApiService) callback.apiService).getSong(i, str).subscribe(new SongFetchObserver(activity, str, liveData, 1));
        liveData.observe(this, new ObserverDispatch(23, fetchCallback));
    }

    @Override
    public final void bindTrack(io.zenderen.zenderen.models.PlayerAlbum album, io.zenderen.zenderen.models.PlayerTrack track) {
        // The track number goes to two views; number 7, for example, shows as NO.7 in numberText.
        PreferenceUtil.setCountText(track.number, this.binding.numberTitleText);
        this.binding.numberText.setText("NO." + track.number);
        // Each bind adds a new global layout listener, with kind 3 and this fragment.
        GlobalLayoutListener globalLayoutListener = new GlobalLayoutListener(3, this);
        this.binding.numberText.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        this.binding.titleText.setText(track.title);
        this.binding.subtitleText.setText(track.subtitle);
        // An empty subtitle hides both the text and its divider as GONE, with no space kept. The
        // subtitle must be non-null, or isEmpty throws.
        if (track.subtitle.isEmpty()) {
            this.binding.subtitleText.setVisibility(8);
            this.binding.subtitleDivider.setVisibility(8);
        } else {
            this.binding.subtitleText.setVisibility(0);
            this.binding.subtitleDivider.setVisibility(0);
        }
        // The cover load skips Glide's disk cache, cross-fades in and shows GIFs without
        // animation.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this).load(album.imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE);
        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade();
        ((RequestBuilder) requestBuilder.transition(transitionOptions).set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).into(this.binding.coverImage);
    }

    @Override
    public final void loadTrack(int i, TrackLoadCallback trackLoadCallback) {
        // All three action layers are made invisible before the track request is sent.
        this.binding.actionLayout.setVisibility(4);
        this.binding.altActionLayout.setVisibility(4);
        this.binding.overlayLayout.setVisibility(4);
        // observeForever has no lifecycle owner, so the observer keeps getting updates after the
        // view is destroyed until it is removed.
        this.viewModel.getTrack(i).observeForever(new TrackLoadObserver(this, i, trackLoadCallback, 1));
    }

    @Override
    public final void loadSubTrack(int i, int i2, TrackLoadCallback trackLoadCallback) {
    }

    @Override
    public final void fetchSubSong(int i, int i2, String str, FetchCallback fetchCallback) {
    }

    public final void sendA2oLog(PlayerSubscriber playerSubscriber) {
        // The log request uses the main page setting, trackId, three ApiConstants values, the
        // connection from CommonUtils and the session key. It runs on the io scheduler and
        // delivers to the given subscriber on the main thread; the subscriber is also kept in
        // logSubscriber.
        PlayerViewModel playerViewModel = this.viewModel;
        int mainPage = PlayerSettings.mainPage;
        String str = this.trackId;
        ApiRepository callback = playerViewModel.repository;
        callback.getClass();
        String grantType = ApiConstants.lang;
        String clientSecret = ApiConstants.carrier;
        String localeCode = ApiConstants.mcc;
        String deviceId = CommonUtils.getConnection();
        String sessionKey = PreferenceUtil.getSessionKey();
        ((ApiService) callback.apiService).postA2oLog("A2O", "a", "1.0.3", grantType, clientSecret, localeCode, deviceId, sessionKey, mainPage, str).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(playerSubscriber);
        logSubscriber = playerSubscriber;
    }

    @Override
    public final MusicService getMusicService() {
        if (this.mainActivity.musicService == null) {
            return MusicService.instance; // a re-created activity is bound to it a moment later
        }
        return this.mainActivity.musicService;
    }

    @Override
    public final Object getExtra(Class cls) {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        CommonUtils.logScreen(this.activity, "보이스플레이어", "PlayerSmartPhotoCard");
        VoicePlayerBinding voicePlayerBinding = VoicePlayerBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = voicePlayerBinding;
        // The typed field and the base class's binding point at the same inflated layout.
        super.binding = voicePlayerBinding;
        // The activity becomes the binding's lifecycle owner, so the cast requires the activity to
        // implement LifecycleOwner.
        voicePlayerBinding.setLifecycleOwner((LifecycleOwner) this.activity);
        VoicePlayerBinding playerLayout = this.binding;
        // These views are copied into base-class fields so the shared player code drives this
        // layout. This must happen here, before onViewCreated calls super.onViewCreated.
        this.mainPlayerSurface = playerLayout.mainPlayerSurface;
        this.mainPlayerSubSurface = playerLayout.mainPlayerSubSurface;
        this.headerTitleText = playerLayout.headerTitleText;
        this.headerSubtitleText = playerLayout.headerSubtitleText;
        this.lyricView = playerLayout.lyricView;
        this.seekBar = playerLayout.seekBar;
        this.currentTimeText = playerLayout.currentTimeText;
        this.totalTimeText = playerLayout.totalTimeText;
        this.playButton = playerLayout.playButton;
        this.pauseButton = playerLayout.pauseButton;
        this.previousButton = playerLayout.previousButton;
        this.nextButton = playerLayout.nextButton;
        this.repeatButton = playerLayout.repeatButton;
        this.shuffleButton = playerLayout.shuffleButton;
        this.playlistView = playerLayout.playlistView;
        this.languageButton = playerLayout.languageButton;
        this.languageLayout = playerLayout.languageLayout;
        this.languageText = playerLayout.languageText;
        this.lyricLayout = playerLayout.lyricLayout;
        this.playlistButton = playerLayout.playlistButton;
        this.playlistCountText = playerLayout.playlistCountText;
        this.playerControlLayout = playerLayout.playerControlLayout;
        this.loadingProgress = playerLayout.loadingProgress;
        this.extraLayout = playerLayout.extraLayout;
        this.footerLayout = playerLayout.footerLayout;
        this.subMediaButton = playerLayout.subMediaButton;
        this.controlLayout = playerLayout.controlLayout;
        this.lyricContainer = playerLayout.lyricContainer;
        // clone copies the current constraints, so only these two margins change on the top
        // layout. Side 3 is ConstraintSet.TOP and gets the status bar height; side 6 is START and
        // gets CommonUtils.p with 6.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.binding.mainPlayerSurface);
        constraintSet.setMargin(R.id.playerTopLayout, 3, CommonUtils.statusBarHeight(this.activity));
        constraintSet.setMargin(R.id.playerTopLayout, 6, (int) CommonUtils.p(this.activity, 6.0f));
        constraintSet.applyTo(this.binding.mainPlayerSurface);
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // SRC_IN keeps the spinner's shape and alpha and paints it in the given color resource.
        this.binding.loadingProgress.getIndeterminateDrawable().setColorFilter(this.activity.getColor(2131099823), PorterDuff.Mode.SRC_IN);
        // The header's top padding equals the status bar height; the right and bottom padding come
        // from CommonUtils.p with 15 and 50.
        this.binding.headerLayout.setPadding(0, CommonUtils.statusBarHeight(this.activity), (int) CommonUtils.p(this.activity, 15.0f), (int) CommonUtils.p(this.activity, 50.0f));
        this.binding.headerLayout.setOnClickListener(new NoOpClickListener(3));
        // VoicePlayerClickListener kinds 0, 1 and 2 separate the handling of the alt action
        // layout, the option button and the back button.
        this.binding.altActionLayout.setOnClickListener(new VoicePlayerClickListener(this, 0));
        this.binding.optionButton.setOnClickListener(new VoicePlayerClickListener(this, 1));
        this.binding.bottomLayout.setOnClickListener(new NoOpClickListener(3));
        this.binding.backButton.setOnClickListener(new VoicePlayerClickListener(this, 2));
    }

    @Override
    public final void toggleControls(View view) {
        // The flag flips first, so everything below uses the new state: true means the controls
        // are being shown.
        this.controlsVisible = !this.controlsVisible;
        // Only the action layout matching useAltLayout is hidden at once; the other one is handled
        // in the loop at the end.
        if (PlayerSettings.useAltLayout) {
            this.binding.altActionLayout.setVisibility(4);
        } else {
            this.binding.actionLayout.setVisibility(4);
        }
        // The isEmpty check comes first, so get(0) is never reached on an empty list. extraLayout
        // is GONE unless the first media has an extra.
        this.binding.extraLayout.setVisibility((this.mediaList.isEmpty() || !((io.zenderen.zenderen.models.PlayerMedia) this.mediaList.get(0)).hasExtra) ? 8 : 0);
        View[] controlViews = {this.binding.extraLayout, this.binding.controlLayout, this.binding.seekLayout};
        // Showing fades the three views in upward and moves the bottom, control and extra layouts
        // to the given view's translationY over 300 ms. Hiding fades them out downward and moves
        // them to that value plus CommonUtils.p with 38, cast to int.
        if (this.controlsVisible) {
            for (int i2 = 0; i2 < 3; i2++) {
                View fadeInView = controlViews[i2];
                YoYo.with(Techniques.FadeInUp).duration(300L).interpolate(new AccelerateDecelerateInterpolator()).playOn(fadeInView);
            }
            ObjectAnimator.ofFloat(this.binding.bottomLayout, "translationY", view.getTranslationY()).setDuration(300L).start();
            ObjectAnimator.ofFloat(this.binding.controlLayout, "translationY", view.getTranslationY()).setDuration(300L).start();
            ObjectAnimator.ofFloat(this.binding.extraLayout, "translationY", view.getTranslationY()).setDuration(300L).start();
        } else {
            for (int i3 = 0; i3 < 3; i3++) {
                View fadeOutView = controlViews[i3];
                YoYo.with(Techniques.FadeOutDown).duration(300L).interpolate(new AccelerateDecelerateInterpolator()).playOn(fadeOutView);
            }
            ObjectAnimator.ofFloat(this.binding.bottomLayout, "translationY", view.getTranslationY() + ((int) CommonUtils.p(this.activity, 38.0f))).setDuration(300L).start();
            ObjectAnimator.ofFloat(this.binding.controlLayout, "translationY", view.getTranslationY() + ((int) CommonUtils.p(this.activity, 38.0f))).setDuration(300L).start();
            ObjectAnimator.ofFloat(this.binding.extraLayout, "translationY", view.getTranslationY() + ((int) CommonUtils.p(this.activity, 38.0f))).setDuration(300L).start();
        }
        // The action layout and alt action layout are skipped while the overlay is visible, and
        // the one chosen by useAltLayout is always skipped. With useAltLayout false and the
        // overlay hidden, altActionLayout, iconView and optionButton fade over 200 ms, and
        // actionLayout does not.
        for (View actionView : new View[]{this.binding.actionLayout, this.binding.altActionLayout, this.binding.iconView, this.binding.optionButton}) {
            if ((actionView != this.binding.altActionLayout && actionView != this.binding.actionLayout) || this.binding.overlayLayout.getVisibility() != 0) {
                boolean z = PlayerSettings.useAltLayout;
                if ((!z || actionView != this.binding.altActionLayout) && (z || actionView != this.binding.actionLayout)) {
                    AlphaAnimation alphaAnimation = this.controlsVisible ? new AlphaAnimation(0.0f, 1.0f) : new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(200L);
                    // Each animated view gets its own ViewVisibilityAnimationListener, built with
                    // this fragment and that view.
                    alphaAnimation.setAnimationListener(new ViewVisibilityAnimationListener(this, actionView));
                    actionView.startAnimation(alphaAnimation);
                }
            }
        }
    }
}
