package app.util;

import media.BuiltMediaItem;
import media.DrmConfiguration;
import media.DrmConfigurationBuilder;
import media.DrmSessionProvider;
import media.ExtractorsFactoryImpl;
import media.ExtractorsHolder;
import media.LoadErrorPolicy;
import media.MediaItemBuilder;
import media.MediaItemConfig;
import media.MediaSourceSpec;
import media.MovableAdapter;
import media.PreferenceUtil;
import media.SourceDefaults;

import collect.NoMetadata;

import task.SessionExpiredListener;
import task.TrackLoadTask;

import observer.DelayedAction;
import observer.PlayerHost;

import support.CoroutineUtils;
import support.PathParser;

import datasource.RequestOptions;
import datasource.ResourceHandle;

import config.ApiConstants;
import config.AppConfig;
import config.CustomTypefaceSpan;
import config.PrefsStore;

import dialog.A2OLoginDialog;
import dialog.FandingSyncDialog;
import dialog.IconSpan;
import dialog.LdhSyncDialog;
import dialog.MnetSyncDialog;
import dialog.SmTownSyncDialog;
import dialog.SocialPopupDialog;
import dialog.WebChromeHandler;

import upstream.DataSourceProvider;

import font.FontLoader;

import api.TrackRepository;

import drm.DrmSessionManagerFactory;

import errors.ErrorConsumer;

import app.listeners.BasePlayerFragment;
import player.FadeAnimationListener;
import app.listeners.ResultObserver;
import app.listeners.TrackListCallback;

import runnables.IndexedRunnable;

import drmsession.DrmSessionManagerProvider;

import components.ComponentDescriptor;
import components.DependencyEdge;
import components.DependencyKey;
import components.DependencyNode;
import components.KeyRef;

import action.ActionHandler;

import response.ApiResponse;

import tasks.AsyncResult;

import calls.TrackIdsCallable;

import playback.PlaybackController;

import helper.ClickHandler;
import helper.DownloadHandler;
import helper.TrackLoadRunnable;
import helper.TrackPlayRunnable;
import helper.TrackStartTask;
import helper.WebViewClientImpl;

import repository.AlbumCallback;
import repository.AlbumRepository;
import repository.DataRepository;

import viewcompat.TintHelper;

import navigation.NavigatorName;
import navigation.NavigatorRegistry;

import format.StringFormatter;

import download.DownloadEntry;
import download.DownloadManager;

import sourcefactory.RetryingLoader;

import source.ConcatenatedSource;
import source.ManagedMediaSource;
import source.MediaSourceBase;

import loaderror.LoadErrorPolicyImpl;

import drag.DraggableView;

import extractor.CallbackSink;

import appcompat.AppCompatActivityBase;

import intrinsics.Assertions;

import fragment.Fragment;
import fragment.FragmentManager;

import upstreamfactory.ContextDataSourceFactory;

import cancellable.CancellableContinuation;

import coroutine.Continuation;

import taskawait.ResumeListener;
import taskawait.TaskExecutors;

import attrs.AttrResolver;

import useragent.UserAgentProvider;

import consumers.ArtistConsumer;

import bytes.ByteSource;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Path;
import android.graphics.Typeface;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.v_2;
import androidx.media3.database.DatabaseIOException;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.internal.measurement.s1_2;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.components.DependencyCycleException;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.CardItem;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.MediaItem;
import io.zenderen.zenderen.models.PlaybackState;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers plus abstract drag callbacks. Instances exist only as subclasses that implement
 * the abstract methods, and the other callbacks default to zero or no-op.
 */
public abstract class AppUtils {

    public static String formatTrackTitle(int trackKey, String title) {
        // Locale.ROOT keeps ASCII digits on every device. Example: 3 and "Intro" give "03. Intro".
        // 123 is not padded and gives "123. Intro".
        return String.format(Locale.ROOT, "%02d. %s", trackKey, title);
    }
    public static String appendInstSuffix(String title, boolean isInst) {
        return title + (isInst ? " Inst" : "");
    }

    /**
     * True only when the main key has a state-3 entry and, if an instrumental URL exists, its key
     * has one too. An empty instUrl skips the second lookup.
     */
    public static boolean isNotDownloaded(DownloadManager downloadManager, MediaItem item) throws DatabaseIOException {
        return !isCacheAvailable(downloadManager, buildCacheKey("MEDIA", item))
                && (item.instUrl.isEmpty()
                    || !isCacheAvailable(downloadManager, buildCacheKey("INST", item)));
    }

    /**
     * False only when an entry for the key exists in state 3. A missing manager, a missing index
     * or no entry all give true.
     */
    public static boolean isCacheAvailable(DownloadManager downloadManager, String key) throws DatabaseIOException {
        if (downloadManager != null && downloadManager.index != null) {
            DownloadEntry entry = downloadManager.index.getDownload(key);
            return entry == null || entry.state != 3;
        } else {
            return true;
        }
    }

    /**
     * Range 0 to 1 inclusive. Float.parseFloat trims surrounding whitespace and throws
     * NumberFormatException on non-numeric text.
     */
    public static float parseControlPoint(int i, String[] strArr) {
        float parseFloat = Float.parseFloat(strArr[i]);
        if (parseFloat < 0.0f || parseFloat > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + parseFloat);
        }
        return parseFloat;
    }

    /**
     * Maps a native display name to its tag. An unknown name gives index 1, "en_us". Both lists
     * must keep the same length and order.
     */
    public static String languageDisplayName(String lang) {
        List<String> languageTags = new ArrayList<>(Arrays.asList("ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"));
        List<String> languageNames = new ArrayList<>(Arrays.asList("한국어", "English", "日本語", "简体字", "繁體字", "Español", "Português", "ภาษาไทย", "bahasa Indonesia", "Melayu", "عربي", "Français", "Tiếng Việt"));
        int indexOf = languageNames.contains(lang) ? languageNames.indexOf(lang) : 1;
        return languageTags.get(indexOf);
    }

    /**
     * Maps a tag to its short label. An unknown tag gives "ENG".
     */
    public static String languageShortName(String lang) {
        List<String> languageTags = new ArrayList<>(Arrays.asList("ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"));
        List<String> languageNames = new ArrayList<>(Arrays.asList("한국어", "ENG", "JPN", "简", "繁", "SPA", "POR", "THA", "IND", "MSA", "ARA", "FRA", "VNM"));
        int indexOf = languageTags.contains(lang) ? languageTags.indexOf(lang) : 1;
        return languageNames.get(indexOf);
    }

    /**
     * The format is "<id>_main_<i0(url)>" or "<id>_inst_<i0(url)>". Any other type gives just
     * "<id>_". It must stay identical to buildTrackCacheKey so that keys written for either model
     * find the same download.
     */
    public static String buildCacheKey(String type, MediaItem mediaItem) {
        String cacheKey = mediaItem.id + "_";
        switch (type) {
            case "MEDIA":
                cacheKey += "main_" + s1_2.i0(mediaItem.mediaUrl);
                break;
            case "INST":
                cacheKey += "inst_" + s1_2.i0(mediaItem.instUrl);
                break;
        }

        return cacheKey;
    }

    /**
     * Must produce the same format as buildCacheKey.
     */
    public static String buildTrackCacheKey(String type, MediaDetail video) {
        String cacheKey = video.id + "_";
        switch (type) {
            case "MEDIA":
                cacheKey += "main_" + s1_2.i0(video.mediaUrl);
                break;
            case "INST":
                cacheKey += "inst_" + s1_2.i0(video.instUrl);
                break;
        }

        return cacheKey;
    }

    /**
     * mediaType 1 picks the instrumental URL only when one exists, and otherwise falls back to the
     * main URL. Example: trackNo 2, title "Song", instrumental picked gives the display title "02.
     * Song Inst".
     */
    public static MediaSourceSpec buildMediaItem(DownloadManager downloadManager, MediaDetail video, String artist, int mediaType) {
        boolean isInst = mediaType == 1 && !video.instUrl.isEmpty();
        String cacheKey = buildTrackCacheKey(isInst ? "INST" : "MEDIA", video);
        String mediaUri = isInst ? s1_2.i0(video.instUrl)
                : video.mediaUrl.contains("/smartPhotoCard/") ? video.mediaUrl : s1_2.i0(video.mediaUrl);
        String title = formatTrackTitle(video.trackNo, appendInstSuffix(video.title, isInst));
        String coverUrl = video.coverUrl;
        if (!AppConfig.getInstance().online && (coverUrl == null || !coverUrl.startsWith("file://"))) {
            android.content.Context context = AppController.appContext;
            if (context != null) {
                File coverDir = new File(context.getFilesDir(), "cover");
                if (coverDir.exists()) {
                    String[] exts = {"jpg", "jpeg", "png", "webp", "img"};
                    for (String ext : exts) {
                        File coverFile = new File(coverDir, video.id + "." + ext);
                        if (coverFile.exists()) {
                            coverUrl = android.net.Uri.fromFile(coverFile).toString();
                            break;
                        }
                    }
                }
            }
        }

        try {
            // 오프라인 음원
            if (downloadManager != null && !isCacheAvailable(downloadManager, cacheKey)) {
                DownloadEntry entry = downloadManager.index.getDownload(cacheKey);
                Objects.requireNonNull(entry);
                MediaSourceSpec mediaSourceSpec = entry.request.toMediaItem();
                MediaItemBuilder builder = new MediaItemBuilder();
                // This branch uses the plain title, without the "NN. " prefix or the " Inst"
                // suffix that the streaming branch gets.
                builder.title = video.title;
                builder.subtitle = video.subtitle;
                builder.artist = artist;
                if (coverUrl != null && !coverUrl.isEmpty()) builder.artworkUri = android.net.Uri.parse(coverUrl);

                BuiltMediaItem exoPlayerItem = new BuiltMediaItem(builder);
                // The stored download request supplies the media, and only its metadata is
                // replaced with the current titles and cover.
                MovableAdapter movableAdapter = mediaSourceSpec.buildUpon();
                movableAdapter.metadata = exoPlayerItem;
                return movableAdapter.build();
            } else {
                // The display title goes first and the cache key goes in the media id position of
                // createMediaSource.
                return createMediaSource(title, video.subtitle, artist, cacheKey, mediaUri, coverUrl);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Index read failures give null, so callers must handle a null spec.
            return null;
        }
    }

    /**
     * Unknown types give "".
     */
    public static String getMediaImageKey(String type, MediaItem mediaItem){
        switch (type) {
            case "MEDIA":
                return s1_2.i0(mediaItem.mediaUrl);
            case "INST":
                return s1_2.i0(mediaItem.instUrl);
        }

        return "";
    }

    /**
     * The result is cached in the shared NavigatorRegistry map. A missing or empty annotation
     * throws IllegalArgumentException.
     */
    public static String getNavigatorName(Class navigatorClass) {
        LinkedHashMap navigatorNames = NavigatorRegistry.names;
        String name = (String) navigatorNames.get(navigatorClass);

        if (name == null) {
            NavigatorName annotation = (NavigatorName) navigatorClass.getAnnotation(NavigatorName.class);
            name = annotation != null ? annotation.value() : null;

            if (name == null || name.length() <= 0) {
                throw new IllegalArgumentException(
                        ("No @Navigator.Name annotation found for " + navigatorClass.getSimpleName()).toString()
                );
            }

            navigatorNames.put(navigatorClass, name);
        }

        Assertions.checkNotNull(name);
        return name;
    }

    /**
     * Precedence is offline mode, then a voice card with a positive number, then the media type.
     * Offline returns "AUDIO_OFFLINE" even for video. A null state or an unlisted type gives
     * "EMPTY".
     */
    public static String getPlayerType(PlaybackState playbackState){
        if(playbackState != null){
            if(!AppConfig.getInstance().online){
                return "AUDIO_OFFLINE";
            }else if(playbackState.voiceCard != null && playbackState.voiceCardNo > 0){
                return "VOICE";
            }else if(playbackState.currentMedia != null){
                switch (playbackState.currentMedia.mediaType) {
                    case "AUDIO":
                        return "AUDIO_ONLINE";
                    case "VIDEO":
                        return "VIDEO";
                    case "STORY":
                        return "STORY";
                    case "VOICE":
                        return "VOICE";
                }
            }
        }

        return "EMPTY";
    }

    /**
     * A null item gives "". AUDIO splits on isStory, DVD becomes "VIDEO", and any other type gives
     * "".
     */
    public static String getContentType(MediaItem mediaItem){
        if(mediaItem != null){
            switch (mediaItem.contentType){
                case "AUDIO":
                    return mediaItem.isStory ? "STORY" : "AUDIO";
                case "DVD":
                    return "VIDEO";
            }
        }

        return "";
    }

    /**
     * A null languageCode counts as "en_us". Both Chinese tags share one value. getServerUrl must
     * keep the same grouping.
     */
    public static int getLocaleIndex() {
        String locale = ApiConstants.languageCode != null ? ApiConstants.languageCode : "en_us";
        switch (locale) {
            case "ko_kr":
                return 1;
            case "ja_jp":
                return 3;
            case "zh_cn":
            case "zh_tw":
                return 4;
            default:
                return 2;
        }
    }

    public static String getServerUrl() {
        String locale = ApiConstants.languageCode != null ? ApiConstants.languageCode : "en_us";
        switch (locale) {
            case "ko_kr":
                return "https://store.example";
            case "ja_jp":
                return "https://jp.store.example";
            case "zh_cn":
            case "zh_tw":
                return "https://cn.store.example";
            default:
                return "https://en.store.example";
        }
    }

    /**
     * subtitle must be non-null. Example: "A" and "B" give "A | B", and "A" with an empty subtitle
     * gives "A".
     */
    public static String buildCardTitle(CardItem item) {
        return item.title + (item.subtitle.isEmpty() ? "" : (" | " + item.subtitle));
    }

    /**
     * There is no break, so the last translation matching the app language wins. A match without a
     * "text" key returns null.
     */
    public static String getVoiceCardText(CardItem item) {
        String text = StringFormatter.concat("NO.", item.cardNo, " VOICE CARD");
        for (int i = 0; i < item.translations.size(); i++) {
            if (Objects.equals(((HashMap) item.translations.get(i)).get("language"), AppConfig.getInstance().getLanguage())) {
                text = (String) ((HashMap) item.translations.get(i)).get("text");
            }
        }

        return text;
    }

    /**
     * The class loader is set before the inner parcel is read so that its class can be
     * unmarshalled. Any RuntimeException gives null, including the non-ParcelImpl case and a null
     * bundle.
     */
    public static SessionToken getSessionToken(Bundle tokenBundle) {
        try {
            tokenBundle = tokenBundle.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
            if (tokenBundle != null) {
                tokenBundle.setClassLoader(AppUtils.class.getClassLoader());
                Parcelable parcel = tokenBundle.getParcelable("a");
                if (!(parcel instanceof ParcelImpl)) throw new IllegalArgumentException("Invalid parcel");
                return (SessionToken) ((ParcelImpl) parcel).t;
            }
        } catch (RuntimeException ignored) {}

        return null;
    }

    /**
     * A null response, result or code gives false. This and isSuccessCode00 differ only in the
     * code compared.
     */
    public static boolean isSuccessCode05(ApiResponse response) {
        return response != null && response.getResult() != null && response.getCode() != null
                && response.getResult().equals("success")
                && response.getCode().equals("05");
    }

    public static boolean isSuccessCode00(ApiResponse response) {
        return response != null && response.getResult() != null && response.getCode() != null
                && response.getResult().equals("success")
                && response.getCode().equals("00");
    }

    /**
     * Example: "cubic-bezier(0,0,1,1)" matches "cubic-bezier". A space before "(" does not match.
     */
    public static boolean isFunctionCall(String value, String function) {
        return value.startsWith(function + "(") && value.endsWith(")");
    }

    /**
     * Unknown actions, and the "EMPTY" player type, do nothing. Each action only touches a
     * fragment of the matching class.
     */
    public static void dispatchPlayerAction(Context context, String action, PlaybackState playbackState, Fragment currentFragment) {
        String playerType = getPlayerType(playbackState);
        switch (action) {
            case "ExpandPlayer":
                switch (playerType) {
                    case "AUDIO_ONLINE":
                    case "STORY":
                    case "VOICE":
                    case "AUDIO_OFFLINE":
                        if (currentFragment instanceof BasePlayerFragment) {
                            ((BasePlayerFragment) currentFragment).expandPlayer();
                        }
                        break;
                    case "VIDEO":
                        // Acts only when the player isn't already expanded. The player is updated
                        // only when one exists.
                        if (currentFragment instanceof PlayerVideoFragment && !((PlayerVideoFragment) currentFragment).isExpanded) {
                            ((PlayerVideoFragment) currentFragment).expandRequested = true;
                            ((PlayerVideoFragment) currentFragment).binding.motionLayout.expand();
                            if(((PlayerVideoFragment) currentFragment).player != null) ((PlayerVideoFragment) currentFragment).updatePlayer(false, (int) ((PlayerVideoFragment) currentFragment).getCurrentPosition());
                        }
                        break;
                }
                break;
            case "NewInstance":
                ((AppCompatActivityBase) context).runOnUiThread(new IndexedRunnable(19, playbackState, context));
                if (context instanceof MainActivity) {
                    MainActivity activity = (MainActivity) context;
                    activity.playerConnector.connect(activity, activity.playerCallback, false);
                }
                break;
            case "RemoveNotificationPlayer":
                switch (playerType) {
                    case "AUDIO_ONLINE":
                    case "STORY":
                    case "VOICE":
                    case "AUDIO_OFFLINE":
                        if (currentFragment instanceof BasePlayerFragment) {
                            PlaybackController playbackController = ((BasePlayerFragment) currentFragment).playbackController;
                            if (playbackController != null) playbackController.setCallback(null);
                        }
                        break;
                }
                break;
            case "StopHandler":
                switch (playerType) {
                    case "AUDIO_ONLINE":
                    case "STORY":
                    case "VOICE":
                    case "AUDIO_OFFLINE":
                        if (currentFragment instanceof BasePlayerFragment) {
                            ((BasePlayerFragment) currentFragment).stopPlayerHandler();
                        }
                        break;
                    case "VIDEO":
                        if (currentFragment instanceof PlayerVideoFragment) {
                            ((PlayerVideoFragment) currentFragment).stopHandler();
                        }
                        break;
                }
                break;
            case "LoadCardInfo":
                switch (playerType) {
                    case "AUDIO_ONLINE":
                    case "STORY":
                    case "VOICE":
                    case "AUDIO_OFFLINE":
                        if (currentFragment instanceof BasePlayerFragment) {
                            ((BasePlayerFragment) currentFragment).loadCardInfo(playbackState.cardInfo);
                        }
                        break;
                    case "VIDEO":
                        if (currentFragment instanceof PlayerVideoFragment) {
                            long currentPosition = playbackState.position;
                            ((PlayerVideoFragment) currentFragment).reloadCard();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Only Dolby Vision support on the default display counts. A display reporting other HDR types
     * alone gives false.
     */
    public static boolean isHdrSupported(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Display display = displayManager != null ? displayManager.getDisplay(Display.DEFAULT_DISPLAY) : null;

        if (display != null && display.isHdr()) {
            Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
            if (hdrCapabilities != null) {
                for (int hdrType : hdrCapabilities.getSupportedHdrTypes()) {
                    if (hdrType == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Unknown codes do nothing. Only the "A2O" case checks the tag first, so repeated calls don't
     * stack that dialog.
     */
    public static void showSyncDialog(FragmentManager fragmentManager, String mediaCode) {
        switch (mediaCode) {
            case "SM":
                new SmTownSyncDialog().show(fragmentManager, "SMTownSyncWebDialog");
                break;
            case "WAKEONE":
                new MnetSyncDialog().show(fragmentManager, "MnetPlusSyncWebDialog");
                break;
            case "LDH":
                new LdhSyncDialog().show(fragmentManager, "LDHSyncWebDialog");
                break;
            case "A2O":
                if (fragmentManager.findFragmentByTag("A2OLoginDialog") == null) {
                    new A2OLoginDialog().show(fragmentManager, "A2OLoginDialog");
                }
                break;
            case "FANDING":
                new FandingSyncDialog().show(fragmentManager, "FandingSyncWebDialog");
                break;
        }
    }

    /**
     * In local mode the runnable runs at once on the caller's thread. Otherwise the ids are
     * fetched in item order and the result is delivered on the main thread.
     */
    public static void loadTracksAsync(AlbumCallback albumCallback, String type, ArrayList<MediaItem> items, String actor, Consumer<ArrayList<MediaDetail>> onSuccess) {
        CompositeDisposable disposable = new CompositeDisposable();
        TrackLoadRunnable runnable = new TrackLoadRunnable(disposable, albumCallback, type, items, actor, onSuccess);
        if (!AppConfig.getInstance().isLocalMode()) {
            ArrayList<Integer> ids = new ArrayList<>();
            for (MediaItem item : items) ids.add(item.id);
            disposable.e(new SingleFromCallable<>(new TrackIdsCallable(albumCallback.trackRepository, ids, 0)).d(Schedulers.a)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TrackListCallback(18, runnable),
                            new ErrorConsumer(12))
            );
        } else {
            runnable.run();
        }
    }

    /**
     * Audio and story items need a non-empty mediaUrl, while DVD items are taken regardless. Other
     * content types are dropped.
     */
    public static void dispatchTrackLists(Context context, AlbumCallback albumCallback, AlbumRepository albumPlayManager, ArrayList<MediaItem> mediaItems, String actor, boolean isAdmin) {
        ArrayList<MediaItem> audioItems = new ArrayList<>();
        ArrayList<MediaItem> storyItems = new ArrayList<>();
        ArrayList<MediaItem> videoItems = new ArrayList<>();
        for (MediaItem item : mediaItems) {
            if (item.contentType.equals("AUDIO") && !item.isStory && !item.mediaUrl.isEmpty()) {
                audioItems.add(item);
            } else if (item.contentType.equals("AUDIO") && item.isStory && !item.mediaUrl.isEmpty()) {
                storyItems.add(item);
            } else if (item.contentType.equals("DVD")) {
                videoItems.add(item);
            }
        }

        // mediaItems must not be empty. The content type comes from the first item even when that
        // item lands in a different group.
        String contentType = getContentType(mediaItems.get(0));
        // Up to three independent loads start here, and their completion order isn't fixed. The
        // last argument is 0, 1 or 2 for audio, video and story.
        if (!audioItems.isEmpty()) loadTracksAsync(albumCallback, "AUDIO", audioItems, actor, new TrackStartTask(contentType, isAdmin, albumCallback, albumPlayManager, context, 0));
        if (!videoItems.isEmpty()) loadTracksAsync(albumCallback, "VIDEO", videoItems, actor, new TrackStartTask(contentType, isAdmin, albumCallback, albumPlayManager, context, 1));
        if (!storyItems.isEmpty()) loadTracksAsync(albumCallback, "STORY", storyItems, actor, new TrackStartTask(contentType, isAdmin, albumCallback, albumPlayManager, context, 2));
    }

    /**
     * The whole list goes to one load under the first item's content type. That is "" for types
     * other than AUDIO and DVD.
     */
    public static void playTrackList(Context context, AlbumCallback albumCallback, AlbumRepository albumPlayManager, ArrayList<MediaItem> mediaItems, String actor, int selectedPosition, boolean isAdmin) {
        if (mediaItems.isEmpty()) return;

        String contentType = getContentType(mediaItems.get(0));
        loadTracksAsync(albumCallback, contentType, mediaItems, actor, new TrackPlayRunnable(isAdmin, mediaItems, selectedPosition, albumCallback, albumPlayManager, context));
    }

    /**
     * Arrays.asList gives a fixed-size list, so add and remove throw.
     */
    public static List<Integer> getButtonIds() {
        return Arrays.asList(2131362978, 2131361900, 2131362785, 2131363560, 2131362947);
    }

    public static List<Integer> getOtherButtonIds() {
        return Arrays.asList(2131361925, 2131361922, 2131361926, 2131363557, 2131363561);
    }

    /**
     * mailText and id must be non-null. Empty values skip their lines, and each line ends with
     * "\n".
     */
    public static String buildFeedbackBody(Context context, String contents, String mailText, String id) {
        String result = contents + "\n---------------\n";
        if (!mailText.equals("")) result += context.getResources().getString(2132017623) + ": " + mailText + "\n";
        result += context.getResources().getString(2132017598) + ": " + "1.0.3" + "\n";
        result += context.getResources().getString(2132017607) + ": " + Build.MODEL + "\n";
        result += context.getResources().getString(2132017624) + ": " + Build.VERSION.RELEASE + "\n";
        if (!id.equals("")) result += "URL: " + id + "\n";
        return result;
    }

    /**
     * A finished task is resolved on the spot: its exception first, then cancellation, then its
     * result. An unfinished task gets a listener that resumes the continuation when the task
     * completes.
     */
    public static final Object awaitTask(AsyncResult task, Continuation continuation) {
        try {
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception != null) throw exception;
                if (task.canceled) throw new CancellationException("Task " + task + " was cancelled normally.");
                return task.getResult();
            } else {
                CancellableContinuation cancellableContinuation = new CancellableContinuation(1, CoroutineUtils.intercepted(continuation));
                cancellableContinuation.initCancellability();
                // The DIRECT executor runs the resume on whichever thread completes the task.
                task.addOnCompleteListener(TaskExecutors.DIRECT, new ResumeListener(cancellableContinuation));
                return cancellableContinuation.getResult();
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked ones included, with no wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Tint and enabled state always change together.
     */
    public static void setButtonEnabledTint(Activity activity, MaterialButton materialButton, boolean enabled) {
        if (enabled) {
            TintHelper.setBackgroundTintList(materialButton, ColorStateList.valueOf(activity.getColor(2131099703)));
            materialButton.setEnabled(true);
        } else {
            TintHelper.setBackgroundTintList(materialButton, ColorStateList.valueOf(activity.getColor(2131099704)));
            materialButton.setEnabled(false);
        }
    }

    /**
     * Braced parts are unwrapped and marked. Example: "Get {50%} off" becomes "Get 50% off" with
     * spans over 4 to 7.
     */
    public static SpannableString buildHighlightedText(int colorResId, Activity activity, String input) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        List<int[]> ranges = new ArrayList<>();
        int index = 0;

        // {}로 감싸진 부분만 추출
        while (index < input.length()) {
            int open = input.indexOf('{', index);
            // Text after the last "{" is copied as it is.
            if (open == -1) { sb.append(input.substring(index)); break; }
            if (open > index) sb.append(input.substring(index, open));
            int innerStart = sb.length();
            int close = input.indexOf('}', open + 1);
            // An unclosed "{" is kept literally, brace included, and nothing after it is
            // highlighted.
            if (close == -1) { sb.append(input.substring(open)); break; }
            String inner = input.substring(open + 1, close);
            sb.append(inner);
            int innerEnd = sb.length();
            // "{}" disappears and adds no span. Braces don't nest: "{a{b}c}" highlights "a{b" and
            // leaves "c}" as plain text.
            if (innerEnd > innerStart) ranges.add(new int[]{innerStart, innerEnd});
            index = close + 1;
        }

        SpannableString spannable = new SpannableString(sb.toString());
        Typeface helveticaBold = FontLoader.getFont(activity, 2131296257);

        for (int[] r : ranges) {
            // Colour applies only for a positive resource id. Bold always applies, using the
            // loaded font when there is one and a plain bold style when there isn't.
            if (colorResId > 0) {
                spannable.setSpan(new ForegroundColorSpan(activity.getColor(colorResId)), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (helveticaBold != null) {
                spannable.setSpan(new CustomTypefaceSpan(helveticaBold), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static void requestLoginCheck(Activity activity, DataRepository dataRepository, Runnable onSuccess, Runnable onExpired) {
        String email = AppConfig.getInstance().getEmail();
        String password = PreferenceUtil.getPassword();
        dataRepository.authService.login(activity, email, password, true)
                .observe((v_2) activity, new ResultObserver(activity, onSuccess, onExpired, 1));
    }

    public static void subscribeTrackRequest(AlbumCallback albumCallback, AlbumRepository albumPlayManager, MediaDetail mediaDetail) {
        new CompositeDisposable().e(albumCallback.getTracks(mediaDetail.albumKey)
                .subscribe(new ArtistConsumer(27, albumPlayManager, mediaDetail), new ActionHandler(16)));
    }

    /**
     * Not cancelable, so the dialog closes only through its own listener.
     */
    public static void showSessionExpiredDialog(Context context) {
        Dialog sessionExpiredDialog = new SocialPopupDialog(context, "SESSION_EXPIRED",
                new SessionExpiredListener(context)
        );
        sessionExpiredDialog.setCancelable(false);
        sessionExpiredDialog.show();
    }

    /**
     * Example: "settings" gives <files>/datastore/settings.preferences_pb, always under the
     * application context's files directory.
     */
    public static final File getDataStoreFile(Context context, String name) {
        Assertions.checkNotNullParameter(name, "name");
        String fileName = name + ".preferences_pb";
        Assertions.checkNotNullParameter(fileName, "fileName");
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
    }

    /**
     * A null handle is skipped and IOException is swallowed. Runtime exceptions still propagate.
     */
    public static void closeQuietly(ResourceHandle c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException ignore) {
            // ignore exception
        }
    }

    /**
     * Placeholders are appended and then covered by icon spans. With all three flags, "Song"
     * becomes "[ONLY] Song [ICON] [CD]".
     */
    public static void setTextWithIcons(Context context, String text, TextView tv, boolean showCopyrightIcon, int iconId, boolean showOnlyIcon, int onlyIconId, boolean hasCd) {
        // Early return if no icons
        if (!showCopyrightIcon && !showOnlyIcon && !hasCd) { tv.setText(text); return; }
        String modifiedText = text;
        if (showCopyrightIcon) modifiedText += " [ICON]";
        if (hasCd) modifiedText += " [CD]";
        if (showOnlyIcon) modifiedText = "[ONLY] " + modifiedText;
        SpannableStringBuilder ssb = new SpannableStringBuilder(modifiedText);
        if (showCopyrightIcon) {
            int iconStart = modifiedText.indexOf("[ICON]");
            // Each span length must equal its placeholder's length: 6 for "[ICON]", 4 for "[CD]",
            // 6 for "[ONLY]".
            int iconSize = 6;
            IconSpan imageSpan = null;
            if (2131231604 == iconId) {
                int color = context.getColor(2131099673);
                imageSpan =  new IconSpan(context, iconId, color);
            } else {
                imageSpan =  new IconSpan(context, iconId);
            }
            ssb.setSpan(imageSpan, iconStart, iconStart + iconSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (hasCd) {
            int iconStart = modifiedText.indexOf("[CD]");
            int iconSize = 4;
            IconSpan imageSpan =  new IconSpan(context, 2131231487);
            ssb.setSpan(imageSpan, iconStart, iconStart + iconSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (showOnlyIcon) {
            int iconStart = modifiedText.indexOf("[ONLY]");
            int iconSize = 6;
            IconSpan imageSpan = null;
            if (2131231604 == onlyIconId) {
                int color = context.getColor(2131099673);
                imageSpan =  new IconSpan(context, onlyIconId, color);
            } else {
                imageSpan =  new IconSpan(context, onlyIconId);
            }
            ssb.setSpan(imageSpan, iconStart, iconStart + iconSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(ssb);
    }

    /**
     * Joins chunks in queue order into exactly totalCount bytes. If the first chunk is already
     * that long, it is returned without copying. A longer first chunk is truncated, and the loop
     * is then skipped because remaining is negative.
     */
    public static byte[] collectBytes(ArrayDeque<byte[]> chunks, int totalCount) {
        // An empty queue gives an empty array even when totalCount is above zero.
        if (chunks.isEmpty()) return new byte[0];
        byte[] result = chunks.remove();
        if (result.length == totalCount) return result;

        int remaining = totalCount - result.length;
        result = Arrays.copyOf(result, totalCount);

        // The chunks must hold at least totalCount bytes, or remove() throws
        // NoSuchElementException. Example: chunks of 128 and 512 with a total of 300 copy 172
        // bytes of the second chunk to offset 128.
        while (remaining > 0) {
            byte[] chunk = chunks.remove();
            int copied = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalCount - remaining, copied);
            remaining -= copied;
        }

        return result;
    }

    /**
     * Every occurrence of the placeholder is replaced.
     */
    public static String replaceServiceName(Context context, String text) {
        if (text.indexOf("{service_name}") >= 0) {
            String replacement =  context.getResources().getString(2132018091);
            return text.replace("{service_name}", replacement);
        }

        return text;
    }

    /**
     * An unknown tag becomes "English" and duplicates are kept. Sorting uses String natural order,
     * not locale collation.
     */
    public static ArrayList<String> sortLocalizedNames(ArrayList<String> languageTags) {
        List<String> languageTags2 = new ArrayList<>(Arrays.asList("ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"));
        List<String> languageNames = new ArrayList<>(Arrays.asList("한국어", "English", "日本語", "简体字", "繁體字", "Español", "Português", "ภาษาไทย", "bahasa Indonesia", "Melayu", "عربي", "Français", "Tiếng Việt"));

        ArrayList<String> localizedNames = new ArrayList<>();
        for (String lang : languageTags) {
            int indexOf = languageTags2.contains(lang) ? languageTags2.indexOf(lang) : 1;
            localizedNames.add(languageNames.get(indexOf));
        }

        Collections.sort(localizedNames);
        return localizedNames;
    }

    /**
     * INVISIBLE keeps the text view's layout space, so the edit field can take its place without a
     * shift. The action runs 200 ms later on the main thread.
     */
    public static void showEditField(AppCompatEditText editText, TextView textView) {
        editText.setVisibility(View.VISIBLE);
        textView.setVisibility(View.INVISIBLE);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DelayedAction(14, editText), 200);
    }

    /**
     * Builds a provider graph and checks it for cycles, with nothing returned. Each registrar
     * becomes one node, and each interface it provides is filed under a KeyRef whose flag is true
     * for any descriptor type other than 0. This keeps type-0 providers and the others in separate
     * buckets, so they never collide with each other.
     */
    public static void buildDependencyGraph(ArrayList componentRegistrars) {
        int size = componentRegistrars.size();
        HashMap<KeyRef, Set<DependencyNode>> requests = new HashMap<>(size);
        int count = componentRegistrars.size();

        for (int index = 0; index < count; index++) {
            ComponentDescriptor descriptor = (ComponentDescriptor) componentRegistrars.get(index);
            DependencyNode newNode = new DependencyNode(descriptor);

            for (DependencyKey key : (Set<DependencyKey>) descriptor.providedInterfaces) {
                boolean isDirectProvide = descriptor.type == 0;
                KeyRef requestKey = new KeyRef(key, !isDirectProvide);
                if (!requests.containsKey(requestKey)) {
                    requests.put(requestKey, new HashSet<>());
                }
                Set<DependencyNode> provideComponents = requests.get(requestKey);

                // A second type-0 provider of the same key fails here. Non-zero types are always
                // added, so any number of them can share one bucket.
                if (!provideComponents.isEmpty() && isDirectProvide) {
                    throw new IllegalArgumentException("Multiple components provide " + key + '.');
                }

                provideComponents.add(newNode);
            }
        }

        for (Set<DependencyNode> nodes : requests.values()) {
            for (DependencyNode node : nodes) {
                for (DependencyEdge dependency : (Set<DependencyEdge>) node.component.dependencies) {
                    // Only edges with injection 0 count. Dependency type 2 looks in the flagged
                    // bucket, and a key nobody provides is skipped rather than reported.
                    if (dependency.injection == 0) {
                        KeyRef requestKey2 = new KeyRef(dependency.key, dependency.type == 2);
                        Set<DependencyNode> set2 = requests.get(requestKey2);
                        if (set2 == null) continue;

                        for (DependencyNode to : set2) {
                            node.dependencies.add(to);
                            to.dependents.add(node);
                        }
                    }
                }
            }
        }

        HashSet<DependencyNode> allNodes = new HashSet<>();
        for (Set<DependencyNode> nodes : requests.values()) {
            allNodes.addAll(nodes);
        }

        HashSet<DependencyNode> roots = new HashSet<>();
        for (DependencyNode node : allNodes) {
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }

        // Remove nodes without dependents one by one; nodes that are never reached form a cycle
        int visitedCount = 0;
        while (!roots.isEmpty()) {
            DependencyNode root = roots.iterator().next();
            roots.remove(root);
            ++visitedCount;

            for (DependencyNode to : (Set<DependencyNode>) root.dependencies) {
                // This mutates the node's dependents set, so the graph can't be walked again after
                // this loop.
                to.dependents.remove(root);
                if (to.dependents.isEmpty()) {
                    roots.add(to);
                }
            }
        }

        // allNodes is a HashSet, so a component that provides several keys is counted once. The
        // sum is compared against the registrar count.
        if (visitedCount == componentRegistrars.size()) {
            return;
        }

        ArrayList<Object> cycleComponents = new ArrayList<>();
        for (DependencyNode node : allNodes) {
            // Nodes left with both dependents and dependencies are the ones reported as the cycle.
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                cycleComponents.add(node.component);
            }
        }

        throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(cycleComponents.toArray()));
    }

    /**
     * Only decimal integers count. Hex integers and other types give the fallback.
     */
    public static int resolveIntAttr(Context context, int attrId, int fallbackValue) {
        TypedValue value = AttrResolver.resolve(context, attrId);
        if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
            return value.data;
        }
        return fallbackValue;
    }

    /**
     * Does nothing when either view is null.
     */
    public static void showTextInfo(Context context, AppCompatEditText editText, TextView textView, String text) {
        if (editText == null || textView == null) { return; }
        editText.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);

        textView.post(new IndexedRunnable(18, textView, context));
    }

    /**
     * An unresolved attribute gives the fallback, and a non-string value throws. A string that is
     * neither cubic-bezier(...) nor path(...) is loaded as an interpolator resource through its
     * resourceId.
     */
    public static TimeInterpolator resolveMotionEasing(
            Context context,
            int attrResId,
            Interpolator fallbackInterpolator
    ) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrResId, typedValue, true)) return fallbackInterpolator;

        if (typedValue.type != TypedValue.TYPE_STRING) {
            throw new IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        }

        String easing = String.valueOf(typedValue.string);
        if (!isFunctionCall(easing, "cubic-bezier") && !isFunctionCall(easing, "path")) {
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
        }

        if (isFunctionCall(easing, "cubic-bezier")) {
            // "cubic-bezier(" is 13 characters long. Example: "cubic-bezier(0.4, 0.0, 0.2, 1.0)"
            // gives four points, each checked to lie within 0 to 1.
            String[] parts = easing.substring(13, easing.length() - 1).split(",");
            if (parts.length != 4) {
                throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + parts.length);
            }

            float x1 = AppUtils.parseControlPoint(0, parts);
            float y1 = AppUtils.parseControlPoint(1, parts);
            float x2 = AppUtils.parseControlPoint(2, parts);
            float y2 = AppUtils.parseControlPoint(3, parts);
            return new PathInterpolator(x1, y1, x2, y2);
        }

        if (!isFunctionCall(easing, "path")) {
            throw new IllegalArgumentException("Invalid motion easing type: " + easing);
        }
        // "path(" is 5 characters long, and the rest, minus the closing ")", is path data.
        Path path = PathParser.createPath(easing.substring(5, easing.length() - 1));
        return new PathInterpolator(path);
    }

    /**
     * The animation always starts from fully transparent or fully opaque, whatever the view's
     * current alpha.
     */
    public static void fadeView(View targetView, int duration, boolean fadeIn) {
        AlphaAnimation anim = fadeIn
                ? new AlphaAnimation(0.0f, 1.0f)
                : new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(duration);
        anim.setAnimationListener(new FadeAnimationListener(1, targetView, fadeIn));
        targetView.startAnimation(anim);
    }


    public static void collectTrackKeys(ArrayList<MediaDetail> mediaDetails) {
        ArrayList<String> tKeyArg = new ArrayList<>();
        for (MediaDetail mediaDetail : mediaDetails) {
            tKeyArg.add(mediaDetail.coverUrl);
        }

        AppConfig.getInstance();
    }

    /**
     * Pages always render at 100% text size, whatever the system font scale, and zoom is fully
     * disabled.
     */
    public static void setupWebView(
            Activity activity, WebView webView, ProgressBar progressBar, boolean isNotice,
            AppCompatImageView prev, AppCompatImageView next, AppCompatImageView refresh) {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // 웹뷰 줌 방지
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        // 글자사이즈 100%로 적용
        webView.getSettings().setTextZoom(100);

        webView.setWebChromeClient(new WebChromeHandler(
                activity, progressBar));
        webView.setDownloadListener(new DownloadHandler(activity));
        webView.setWebViewClient(new WebViewClientImpl(progressBar, webView, activity, isNotice, next, prev));

        // Navigation buttons get handlers only for notices.
        if (isNotice) {
            next.setOnClickListener(new ClickHandler(webView, 0));
            prev.setOnClickListener(new ClickHandler(webView, 1));
            refresh.setOnClickListener(new ClickHandler(webView, 2));
        }
    }

    /**
     * Builds one source per detail, in list order. "MEDIA" selects the main track and "INST" the
     * instrumental. Each item gets its own event listener and error policy.
     */
    public static ArrayList<MediaSourceBase> buildExoPlayerItems(String mediaType, DownloadManager downloadManager, DataSourceProvider dataSourceFactory, ArrayList<MediaDetail> mediaDetails) {
        ArrayList<MediaSourceBase> exoPlayerItems = new ArrayList<>();
        for (MediaDetail mediaDetail : mediaDetails) {
            MediaSourceSpec mediaSource;
            // 미디어 타입에 따라 처리
            switch (mediaType) {
                case "MEDIA":
                    mediaSource = buildMediaItem(downloadManager, mediaDetail, mediaDetail.artist, 0);
                    break;
                case "INST":
                    mediaSource = buildMediaItem(downloadManager, mediaDetail, mediaDetail.artist, 1);
                    break;
                default:
                    mediaSource = null;
            }

            CallbackSink callbackSink = new CallbackSink();
            RetryingLoader mediaSourceEventListener = new RetryingLoader(2, callbackSink);
            Object drmUserAgent = new Object();
            LoadErrorPolicyImpl loadErrorHandlingPolicy = new LoadErrorPolicyImpl(2);

            DrmSessionManagerProvider drmSessionManagerProvider;
            DrmConfiguration drmConfiguration = mediaSource.localConfig.drmConfiguration;
            if (drmConfiguration == null) {
                drmSessionManagerProvider = DrmSessionManagerProvider.NONE;
            } else {
                synchronized (drmUserAgent) {
                    drmSessionManagerProvider = !drmConfiguration.equals(null) ? DrmSessionManagerFactory.create(drmConfiguration) : null;
                    Objects.requireNonNull(drmSessionManagerProvider);
                }
            }

            MediaSourceBase managedMediaSource = new ManagedMediaSource(mediaSource, dataSourceFactory, mediaSourceEventListener, drmSessionManagerProvider, loadErrorHandlingPolicy, 1048576, null);
            exoPlayerItems.add(managedMediaSource);
        }

        return exoPlayerItems;
    }

    /**
     * Shown only for video, and only when isScreenCaptured is false.
     */
    public static void showCaptureWarning(PlayerHost playerHost, PlaybackState playbackState, boolean isScreenCaptured) {
        if (playbackState.currentMedia != null && playbackState.currentMedia.mediaType.equals("VIDEO") && !isScreenCaptured) {
            Dialog warningDialog = new SocialPopupDialog(playerHost, "CAPTURE_WARNING",
                    new ActionHandler(15)
            );
            warningDialog.setCancelable(false);
            warningDialog.show();
        }
    }

    /**
     * Parameters are used by position. The first three become title, subtitle and artist, and the
     * fourth becomes the media id. buildMediaItem passes its cache key there.
     */
    public static MediaSourceSpec createMediaSource(String customCacheKey, String displayName, String description, String mediaId, String uri, String artworkUrl) {
        MediaItemBuilder builder = new MediaItemBuilder();
        builder.title = customCacheKey;
        builder.subtitle = displayName;
        builder.artist = description;
        if (artworkUrl != null && !artworkUrl.isEmpty()) {
            builder.artworkUri = android.net.Uri.parse(artworkUrl);
        }
        ExtractorsFactoryImpl extractorsHolder = new ExtractorsFactoryImpl();
        DrmConfigurationBuilder drmConfigBuilder = new DrmConfigurationBuilder();
        List adapters = Collections.emptyList();
        NoMetadata emptyImmutableList = NoMetadata.NONE;
        LoadErrorPolicy loadErrorPolicy = new LoadErrorPolicy();
        SourceDefaults defaultParams = SourceDefaults.DEFAULT;

        // A null mediaId throws NullPointerException here, before anything is built.
        mediaId.getClass();
        BuiltMediaItem mediaItem = new BuiltMediaItem(builder);
        android.net.Uri parsedUri = (uri == null) ? null : android.net.Uri.parse(uri);
        DrmConfiguration drmConfiguration;
        com.google.gson.internal.sql.a_2.v(drmConfigBuilder.licenseUri == null || drmConfigBuilder.scheme != null);
        drmConfiguration = (drmConfigBuilder.scheme != null) ? new DrmConfiguration(drmConfigBuilder) : null;
        // A null uri leaves the spec with no local configuration.
        MediaItemConfig mediaItemConfig = (parsedUri != null) ? new MediaItemConfig(parsedUri, null, drmConfiguration, null, adapters, null, emptyImmutableList, -9223372036854775807L) : null;
        return new MediaSourceSpec(mediaId, new ExtractorsHolder(extractorsHolder), mediaItemConfig, new DrmSessionProvider(loadErrorPolicy), mediaItem, defaultParams);
    }

    /**
     * Reads until end of input into a queue of growing buffers, then joins them. Example, with a
     * 1000-byte input: buffers of 128 and 512 fill up (640 read), a 2048 buffer gets 360 before
     * -1, and collectBytes(bufs, 1000) is returned.
     */
    public static byte[] readAllBytes(ByteSource byteSource) throws IOException {
        ArrayDeque<byte[]> bufs = new ArrayDeque<>(20);
        // highestOneBit(0) is 0, so the first buffer is always 128 bytes.
        int bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalRead = 0;

        // 2147483639 = Integer.MAX_VALUE - 8
        while (totalRead < 2147483639) {
            // The last buffer is cut down so the total never passes the cap.
            int numToRead = Math.min(bufSize, 2147483639 - totalRead);
            byte[] buf = new byte[numToRead];
            bufs.add(buf);

            int numRead = 0;
            while (numRead < numToRead) {
                int read = byteSource.read(buf, numRead, numToRead - numRead);
                // A partly filled final buffer is fine, because collectBytes trims it to
                // totalRead.
                if (read == -1) {
                    return collectBytes(bufs, totalRead);
                }
                numRead += read;
                totalRead += read;
            }

            // Buffers grow fourfold below 4096 and twofold above: 128, 512, 2048, 8192, 16384 and
            // so on.
            long newBufSize = (long) bufSize * (bufSize < 4096 ? 4 : 2);
            if (newBufSize > Integer.MAX_VALUE) {
                bufSize = Integer.MAX_VALUE;
            } else if (newBufSize < Integer.MIN_VALUE) {
                bufSize = Integer.MIN_VALUE;
            } else {
                bufSize = (int) newBufSize;
            }
        }

        // At the cap, one more byte is read. End of input means the data fit exactly, and anything
        // more means it can't fit in one array.
        int b = byteSource.read();
        if (b == -1) {
            return collectBytes(bufs, 2147483639);
        } else {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
    }

    /**
     * Returns a one-element concatenation. "m3u8" gets an HLS source and anything else a managed
     * progressive source. A URL with no path segment throws NullPointerException.
     */
    public static ConcatenatedSource createMediaSourceFactory(Context context, MediaDetail video) {
        RequestOptions defaultFactory = new RequestOptions(0);
        String userAgent = UserAgentProvider.getUserAgent(context, context.getResources().getString(2132017619));
        defaultFactory.userAgent = userAgent;

        ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(context, defaultFactory);
        MediaSourceBase[] mediaSources = new MediaSourceBase[1];

        // ExoPlayer에서 바로 사용할 수 있는 형식으로 변환
        MediaSourceSpec mediaSource = createMediaSource(video.title, video.subtitle, video.artist, String.valueOf(video.id), video.mediaUrl, video.coverUrl);
        String lastPathSegment = android.net.Uri.parse(video.mediaUrl).getLastPathSegment();
        Objects.requireNonNull(lastPathSegment);
        String extractorName = s1_2.C(lastPathSegment);
        switch (extractorName) {
            case "m3u8":
                mediaSources[0] = new HlsMediaSource.Factory(dataSourceFactory).d(mediaSource);
                break;
            default:
                CallbackSink callbackSink = new CallbackSink();
                RetryingLoader sourceFactory = new RetryingLoader(2, callbackSink);
                Object drmUserAgent = new Object();
                LoadErrorPolicyImpl loadControl = new LoadErrorPolicyImpl(2);

                DrmSessionManagerProvider drmSessionManagerProvider;
                DrmConfiguration drmConfiguration = mediaSource.localConfig.drmConfiguration;
                if (drmConfiguration == null) {
                    drmSessionManagerProvider = DrmSessionManagerProvider.NONE;
                } else {
                    synchronized (drmUserAgent) {
                        drmSessionManagerProvider = !drmConfiguration.equals(null) ? DrmSessionManagerFactory.create(drmConfiguration) : null;
                        Objects.requireNonNull(drmSessionManagerProvider);
                    }
                }
                mediaSources[0] = new ManagedMediaSource(mediaSource, dataSourceFactory, sourceFactory, drmSessionManagerProvider, loadControl, 1048576, null);
                break;
        }

        return new ConcatenatedSource(mediaSources);
    }

    /**
     * The check is by identity against the shared instance. The cursor always ends up at the end
     * of the text.
     */
    public static void togglePasswordVisibility(final AppCompatEditText editText, final AppCompatImageView toggleBtn) {
        if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            toggleBtn.setImageResource(2131230984);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            toggleBtn.setImageResource(2131230983);
        }

        editText.setSelection(editText.getText().length());
    }

    /**
     * trackRepository.getClass() throws NullPointerException early if the repository is missing.
     * The result is delivered on the main thread.
     */
    public static void loadVoiceTracks(AlbumCallback albumCallback, ArrayList<MediaItem> albumVoices, Consumer<ArrayList<MediaDetail>> onSuccess) {
        CompositeDisposable disposable = new CompositeDisposable();
        TrackRepository trackRepository = albumCallback.trackRepository;
        trackRepository.getClass();
        TrackLoadTask trackLoadTask = new TrackLoadTask(7, trackRepository, "VOICE");
        SingleObserveOn settingLoad = new SingleFromCallable<>(trackLoadTask)
                .observeOn(Schedulers.a);

        ArtistConsumer voiceTrackCallback = new ArtistConsumer(28, albumVoices, albumCallback);
        SingleFlatMap moodFlatMap = new SingleFlatMap<>(settingLoad, voiceTrackCallback);

        ActionHandler moodMapped = new ActionHandler(17);
        SingleMap moodMap = new SingleMap<>(moodFlatMap, moodMapped);
        disposable.e(moodMap.observeOn(AndroidSchedulers.mainThread())

                .subscribe(
                        onSuccess,
                        new ActionHandler(18)
                )
        );
    }

    /**
     * 0, 1 and 2 map to 1, 2 and 3, and anything else gives 1.
     */
    public static int valueForIndex(int index) {
        int[] values = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            int value = values[i];
            if (value - 1 == index) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Tags come back in the fixed list order, whatever order the JSON uses. Missing keys are
     * skipped, and a value that isn't a boolean throws, wrapped in RuntimeException.
     */
    public static ArrayList<String> getEnabledLanguages(JSONObject object) {
        List<String> languageTags = new ArrayList<>(Arrays.asList("ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"));
        ArrayList<String> enabledLanguages = new ArrayList<>();
        try {
            for (int i = 0; i < languageTags.size(); i++) {
                String tag = languageTags.get(i);
                if (object.has(tag) && object.getBoolean(tag)) {
                    enabledLanguages.add(tag);
                }
            }
            return enabledLanguages;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every read calls ensureLoaded first. Missing values become empty fields, as in
     * "CloudFront-Policy=p;CloudFront-Signature=s;CloudFront-Key-Pair-Id=k;", with no spaces.
     */
    public static HashMap<String, String> getCloudFrontCookieHeaders() {
        PreferenceUtil.ensureLoaded();
        SharedPreferences prefs = PrefsStore.prefs;
        String cookie = "";
        if (prefs.getString("cloudfront_id", "") != null) {
            PreferenceUtil.ensureLoaded();
            if (PrefsStore.prefs.getString("cloudfront_policy", "") != null) {
                PreferenceUtil.ensureLoaded();
                if (PrefsStore.prefs.getString("cloudfront_signature", "") != null) {
                    PreferenceUtil.ensureLoaded();
                    String policy = PrefsStore.prefs.getString("cloudfront_policy", "");
                    PreferenceUtil.ensureLoaded();
                    String signature = PrefsStore.prefs.getString("cloudfront_signature", "");
                    PreferenceUtil.ensureLoaded();
                    String keyPairId = PrefsStore.prefs.getString("cloudfront_id", "");
                    cookie = "CloudFront-Policy=" + policy + ";" + "CloudFront-Signature=" + signature + ";"
                            + "CloudFront-Key-Pair-Id=" + keyPairId + ";";
                }
            }
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Cookie", cookie);
        return headers;
    }

    /**
     * The comparison is strict, and the first match in list order is returned. Example: 5 in [1,
     * 5, 9] gives 2. No match or an empty list gives -1.
     */
    public static int indexOfFirstGreater(long value, ArrayList<Long> values) {
        for (int i = 0; i < values.size(); i++) {
            if (value < values.get(i)) {
                return i;
            }
        }
        return -1;
    }

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public int getViewVerticalDragRange() {
        return 0;
    }

    public void onEdgeDragStarted(int edgeFlags, int pointerId) {}

    public void onDragStopped() {}

    public void onViewCaptured(View view, int pointerId) {}

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    public abstract boolean tryCaptureView(View child, int pointerId);

    public abstract void onViewFlung(DraggableView draggableView, float xvel, float yvel);

    /**
     * Type erasure lets a checked throwable escape without being declared. The RuntimeException
     * return type exists only so callers can write "throw sneakyThrow(t)". It never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
