/*
 * Static helpers for a media player app: building cache keys and player items, sorting track
 * lists, and a range of text, view and theme tasks. A track's id and playable URL form a cache
 * key, which is looked up in the media3 download index to decide whether a finished download
 * exists. buildMediaItem and the source builders turn track details into player items, preferring
 * the download over streaming. Track lists are split by content type and resolved to full details
 * through RxJava chains that deliver results on the main thread. Other helpers build styled spans,
 * wire up web views, dialogs and edit fields, read theme easing and map language tags, and the
 * instance methods at the end give subclasses view-drag callbacks with defaults.
 */
package app.util;

import prefs.PreferenceUtil;

import task.SessionExpiredListener;
import task.TrackLoadTask;

import observer.DelayedAction;
import observer.PlayerHost;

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

import app.listeners.TrackRepository;

import errors.ErrorConsumer;

import app.listeners.BasePlayerFragment;
import player.FadeAnimationListener;
import app.listeners.ResultObserver;
import app.listeners.TrackListCallback;

import runnables.IndexedRunnable;

import action.ActionHandler;

import network.ApiResponse;

import calls.TrackIdsCallable;

import playback.PlaybackController;

import components.ItemNoPredicate;
import helper.ClickHandler;
import helper.DownloadHandler;
import helper.TrackLoadRunnable;
import helper.TrackPlayRunnable;
import helper.TrackStartTask;
import helper.WebViewClientImpl;

import repository.AlbumCallback;
import repository.AlbumRepository;
import repository.DataRepository;

import consumers.ArtistConsumer;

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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.PathParser;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Util;
import androidx.media3.database.DatabaseIOException;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.navigation.Navigator;
import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.resources.MaterialAttributes;
import com.google.firebase.components.DependencyCycleException;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.CardItem;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.MediaItem;
import io.zenderen.zenderen.models.PlaybackState;
import io.zenderen.zenderen.models.PlaylistItem;
import io.zenderen.zenderen.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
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

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.tasks.TasksKt;

public abstract class AppUtils {

    /** Navigator names already looked up, by navigator class. */
    private static final LinkedHashMap<Class, String> navigatorNames = new LinkedHashMap<>();

    /**
     * Pads the number to at least two digits using Locale.ROOT, so the digits stay ASCII whatever
     * the device locale: 3 with "Intro" gives "03. Intro", while 123 gives "123. Intro".
     */
    public static String numberedTitle(int trackKey, String title) {
        return String.format(Locale.ROOT, "%02d. %s", trackKey, title);
    }
    /**
     * Example: "Song" with true gives "Song Inst"; with false the title comes back unchanged.
     */
    public static String appendInstSuffix(String title, boolean isInst) {
        return title + (isInst ? " Inst" : "");
    }

    /**
     * True only when the main track has no completed download and the instrumental either has no
     * URL or also has no completed download. An item with an empty instUrl is judged by its main
     * track alone, and index read failures propagate as IOException.
     */
    public static boolean isNotDownloaded(DownloadManager downloadManager, MediaItem item) throws IOException {
        return !isCacheAvailable(downloadManager, buildCacheKey("MEDIA", item))
                && (item.instUrl.isEmpty()
                    || !isCacheAvailable(downloadManager, buildCacheKey("INST", item)));
    }

    /**
     * Returns false only when the index holds an entry for the key in state 3, media3's
     * Download.STATE_COMPLETED. A missing entry or any other state, such as queued, downloading or
     * failed, gives true, so true here means "no finished download". With no manager or no index
     * it also answers true, which sends callers to streaming.
     */
    public static boolean isCacheAvailable(DownloadManager downloadManager, String key) throws IOException {
        if (downloadManager != null && downloadManager.getDownloadIndex() != null) {
            Download entry = downloadManager.getDownloadIndex().getDownload(key);
            return entry == null || entry.state != 3;
        } else {
            return true;
        }
    }

    /**
     * Reads one cubic-bezier control point and rejects values outside the closed range 0 to 1.
     * Text that is not a float throws NumberFormatException from parseFloat, which does accept
     * surrounding spaces such as " 0.8".
     */
    public static float parseControlPoint(int i, String[] strArr) {
        float parseFloat = Float.parseFloat(strArr[i]);
        if (parseFloat < 0.0f || parseFloat > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + parseFloat);
        }
        return parseFloat;
    }

    /**
     * Maps a native language name back to its tag through the shared index of the two parallel
     * lists, so both lists must keep the same order: "日本語" is index 2 and gives "ja_jp". Any name
     * not in the list falls back to index 1, "en_us".
     */
    public static String languageDisplayName(String lang) {
        List<String> languageTags = new ArrayList<>(Arrays.asList("ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"));
        List<String> languageNames = new ArrayList<>(Arrays.asList("한국어", "English", "日本語", "简体字", "繁體字", "Español", "Português", "ภาษาไทย", "bahasa Indonesia", "Melayu", "عربي", "Français", "Tiếng Việt"));
        int indexOf = languageNames.contains(lang) ? languageNames.indexOf(lang) : 1;
        return languageTags.get(indexOf);
    }

    /**
     * The reverse direction, from tag to short label, using the same positions: "fr_fr" is index
     * 11 and gives "FRA", and an unknown tag gives "ENG".
     */
    public static String languageShortName(String lang) {
        List<String> languageTags = new ArrayList<>(Arrays.asList("ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"));
        List<String> languageNames = new ArrayList<>(Arrays.asList("한국어", "ENG", "JPN", "简", "繁", "SPA", "POR", "THA", "IND", "MSA", "ARA", "FRA", "VNM"));
        int indexOf = languageTags.contains(lang) ? languageTags.indexOf(lang) : 1;
        return languageNames.get(indexOf);
    }

    /**
     * The format is "<id>_main_<playableUrl(url)>" or "<id>_inst_<playableUrl(url)>". Any other type gives just
     * "<id>_". It must stay identical to buildTrackCacheKey so that keys written for either model
     * find the same download.
     */
    public static String buildCacheKey(String type, MediaItem mediaItem) {
        String cacheKey = mediaItem.id + "_";
        // The type strings are matched case-sensitively, so "media" matches neither case and
        // leaves only the "<id>_" prefix.
        switch (type) {
            case "MEDIA":
                cacheKey += "main_" + CommonUtils.playableUrl(mediaItem.mediaUrl);
                break;
            case "INST":
                cacheKey += "inst_" + CommonUtils.playableUrl(mediaItem.instUrl);
                break;
        }

        return cacheKey;
    }

    /**
     * Same key scheme as buildCacheKey, but built from a MediaDetail. buildMediaItem and the
     * download checks rely on both methods giving equal strings for the same track.
     */
    public static String buildTrackCacheKey(String type, MediaDetail video) {
        String cacheKey = video.id + "_";
        switch (type) {
            case "MEDIA":
                cacheKey += "main_" + CommonUtils.playableUrl(video.mediaUrl);
                break;
            case "INST":
                cacheKey += "inst_" + CommonUtils.playableUrl(video.instUrl);
                break;
        }

        return cacheKey;
    }

    public static androidx.media3.common.MediaItem buildMediaItem(DownloadManager downloadManager, MediaDetail video, String artist, int mediaType) {
        // Type 1 selects the instrumental only when one exists. Type 1 with an empty instUrl falls
        // back to the main track, so the key, URI and title below all describe the main version.
        boolean isInst = mediaType == 1 && !video.instUrl.isEmpty();
        String cacheKey = buildTrackCacheKey(isInst ? "INST" : "MEDIA", video);
        // Main-track URLs that contain "/smartPhotoCard/" are used as they are. Every other main
        // URL, and every instrumental URL, goes through CommonUtils.playableUrl.
        String mediaUri = isInst ? CommonUtils.playableUrl(video.instUrl)
                : video.mediaUrl.contains("/smartPhotoCard/") ? video.mediaUrl : CommonUtils.playableUrl(video.mediaUrl);
        // Example: trackNo 3, title "Song" with the instrumental chosen gives "03. Song Inst".
        // Only the streamed item uses this numbered title; the downloaded branch below sets the
        // plain title.
        String title = numberedTitle(video.trackNo, appendInstSuffix(video.title, isInst));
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
                // Reached only when a completed download exists for the key. The stored request's
                // toMediaItem keeps that request's URI and custom cache key, so playback reads the
                // downloaded bytes, and only the metadata is replaced.
                Download entry = downloadManager.getDownloadIndex().getDownload(cacheKey);
                Objects.requireNonNull(entry);
                androidx.media3.common.MediaItem mediaSourceSpec = entry.request.toMediaItem();
                MediaMetadata.Builder builder = new MediaMetadata.Builder();
                builder.setTitle(video.title);
                builder.setSubtitle(video.subtitle);
                builder.setArtist(artist);
                if (coverUrl != null && !coverUrl.isEmpty()) builder.setArtworkUri(android.net.Uri.parse(coverUrl));

                MediaMetadata exoPlayerItem = builder.build();
                androidx.media3.common.MediaItem.Builder movableAdapter = mediaSourceSpec.buildUpon();
                movableAdapter.setMediaMetadata(exoPlayerItem);
                return movableAdapter.build();
            } else {
                // Streamed item: by createMediaSource's argument order, the numbered title,
                // subtitle and artist become metadata and the cache key becomes the media id.
                return createMediaSource(title, video.subtitle, artist, cacheKey, mediaUri, coverUrl);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An index read failure streams the item, so the list keeps its places.
            return createMediaSource(title, video.subtitle, artist, cacheKey, mediaUri, coverUrl);
        }
    }

    /**
     * Returns only the playable URL, without the "<id>_main_" prefix that buildCacheKey adds.
     * Unknown types give an empty string.
     */
    public static String getMediaImageKey(String type, MediaItem mediaItem){
        switch (type) {
            case "MEDIA":
                return CommonUtils.playableUrl(mediaItem.mediaUrl);
            case "INST":
                return CommonUtils.playableUrl(mediaItem.instUrl);
        }

        return "";
    }

    /**
     * The result is cached in the navigatorNames map. A missing or empty annotation
     * throws IllegalArgumentException.
     */
    public static String getNavigatorName(Class navigatorClass) {
        String name = (String) navigatorNames.get(navigatorClass);

        if (name == null) {
            Navigator.Name annotation = (Navigator.Name) navigatorClass.getAnnotation(Navigator.Name.class);
            name = annotation != null ? annotation.value() : null;

            // An annotation with an empty value counts as missing, so an empty name is never
            // cached.
            if (name == null || name.length() <= 0) {
                throw new IllegalArgumentException(
                        ("No @Navigator.Name annotation found for " + navigatorClass.getSimpleName()).toString()
                );
            }

            navigatorNames.put(navigatorClass, name);
        }

        // This check cannot fail, because both the cached path and the freshly read path yield a
        // non-null name.
        Intrinsics.checkNotNull(name);
        return name;
    }

    /**
     * The checks run in a fixed order and the first match wins. Offline mode reports
     * "AUDIO_OFFLINE" even for a voice card or a video, and a voice card with a positive number
     * beats the media type; only after that does the media type decide. A null state, a null
     * current media or an unlisted media type gives "EMPTY".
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
     * "AUDIO" content splits into story and plain audio by isStory, and "DVD" is reported as
     * "VIDEO". A null item or any other content type gives an empty string, and a null contentType
     * on a non-null item throws from the string switch.
     */
    public static String contentTypeOf(MediaItem mediaItem){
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
     * A null language code counts as "en_us". Both Chinese variants share 4, and every language
     * other than Korean, Japanese and Chinese shares 2 with English.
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

    /**
     * Picks the store host using the same grouping as getLocaleIndex. Korean, Japanese and the two
     * Chinese tags have their own hosts, and every other language, or a null code, uses the
     * English host.
     */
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
     * Example: title "Album" with subtitle "Live" gives "Album | Live", while an empty subtitle
     * leaves the title alone. A null subtitle throws.
     */
    public static String buildCardTitle(CardItem item) {
        return item.title + (item.subtitle.isEmpty() ? "" : (" | " + item.subtitle));
    }

    /**
     * Starts from the default "NO.<cardNo> VOICE CARD" text and scans every translation map. The
     * loop does not stop at a match, so when several entries carry the current language, the last
     * one wins.
     */
    public static String getVoiceCardText(CardItem item) {
        String text = "NO." + item.cardNo + " VOICE CARD";
        for (int i = 0; i < item.translations.size(); i++) {
            if (Objects.equals(((HashMap) item.translations.get(i)).get("language"), AppConfig.getInstance().getLanguage())) {
                text = (String) ((HashMap) item.translations.get(i)).get("text");
            }
        }

        return text;
    }

    /**
     * Unwraps a token bundle nested under the session key. The inner bundle's class loader is set
     * to this class's loader before "a" is read, so the ParcelImpl class can be resolved. A
     * missing inner bundle, a value of another type and any runtime failure while reading all give
     * null, because the IllegalArgumentException thrown here is caught as well.
     */
    public static VersionedParcelable getSessionToken(Bundle tokenBundle) {
        try {
            tokenBundle = tokenBundle.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
            if (tokenBundle != null) {
                tokenBundle.setClassLoader(AppUtils.class.getClassLoader());
                Parcelable parcel = tokenBundle.getParcelable("a");
                if (!(parcel instanceof ParcelImpl)) throw new IllegalArgumentException("Invalid parcel");
                return ((ParcelImpl) parcel).getVersionedParcel();
            }
        } catch (RuntimeException ignored) {}

        return null;
    }

    /**
     * A null response, result or code gives false. Both strings must match exactly: "success" and
     * "05".
     */
    public static boolean isSuccessCode05(ApiResponse response) {
        return response != null && response.getResult() != null && response.getCode() != null
                && response.getResult().equals("success")
                && response.getCode().equals("05");
    }

    /**
     * Same check with code "00"; isSuccess delegates here.
     */
    public static boolean isSuccessCode00(ApiResponse response) {
        return response != null && response.getResult() != null && response.getCode() != null
                && response.getResult().equals("success")
                && response.getCode().equals("00");
    }

    /**
     * Example: "path(M 0,0 L 1,1)" with "path" is true, while "path" alone or "path(x" is false.
     * Only the two ends are checked, not whether the brackets inside balance.
     */
    public static boolean isFunctionCall(String value, String function) {
        return value.startsWith(function + "(") && value.endsWith(")");
    }

    /**
     * Routes a named action to the player fragment that matches the current type from
     * getPlayerType. The four audio-like types use BasePlayerFragment and "VIDEO" uses
     * PlayerVideoFragment. When currentFragment is not of the expected class, or the action or
     * type is unlisted (including "EMPTY"), nothing happens.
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
                        // Only a collapsed video player is expanded. expandRequested is set before
                        // the motion transition starts, and the player is refreshed at its current
                        // position only when a player exists.
                        if (currentFragment instanceof PlayerVideoFragment && !((PlayerVideoFragment) currentFragment).isExpanded) {
                            ((PlayerVideoFragment) currentFragment).expandRequested = true;
                            ((PlayerVideoFragment) currentFragment).binding.motionLayout.transitionToStart();
                            if(((PlayerVideoFragment) currentFragment).player != null) ((PlayerVideoFragment) currentFragment).updatePlayer(false, (int) ((PlayerVideoFragment) currentFragment).getCurrentPosition());
                        }
                        break;
                }
                break;
            // Casts the context to AppCompatActivity, so the context must be one. The runnable is
            // run on the UI thread, and a MainActivity also reconnects its player connector with
            // its player callback.
            case "NewInstance":
                ((AppCompatActivity) context).runOnUiThread(new IndexedRunnable(19, playbackState, context));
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
                            // Drops the controller's callback; a fragment with no controller is
                            // left as it is.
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
                        // Audio-like players receive the card info from the state, while the video
                        // player reloads its card itself.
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
     * True only when the default display reports HDR and lists Dolby Vision among its HDR types.
     * HDR10 or HLG alone give false, as does a missing display service.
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
     * Each listed media code opens its own sync dialog under a fixed tag. Only the "A2O" case
     * first looks for an existing fragment with its tag, so repeated calls cannot stack that
     * dialog, while the other cases show a new copy every time. Unknown codes do nothing.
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
     * All inputs go into one TrackLoadRunnable. Outside local mode, the item ids first go to
     * TrackIdsCallable on the computation scheduler. The result reaches TrackListCallback, which
     * holds that runnable, on the main thread, and errors go to ErrorConsumer. In local mode the
     * runnable runs at once on the calling thread.
     */
    public static void loadTrackDetails(AlbumCallback albumCallback, String type, ArrayList<MediaItem> items, String actor, Consumer<ArrayList<MediaDetail>> onSuccess) {
        CompositeDisposable disposable = new CompositeDisposable();
        TrackLoadRunnable runnable = new TrackLoadRunnable(disposable, albumCallback, type, items, actor, onSuccess);
        if (!AppConfig.getInstance().isLocalMode()) {
            ArrayList<Integer> ids = new ArrayList<>();
            for (MediaItem item : items) ids.add(item.id);
            disposable.add(new SingleFromCallable<>(new TrackIdsCallable(albumCallback.trackRepository, ids, 0)).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TrackListCallback(18, runnable),
                            new ErrorConsumer(12))
            );
        } else {
            runnable.run();
        }
    }

    public static void dispatchTrackLists(Context context, AlbumCallback albumCallback, AlbumRepository albumPlayManager, ArrayList<MediaItem> mediaItems, String actor, boolean isAdmin) {
        ArrayList<MediaItem> audioItems = new ArrayList<>();
        ArrayList<MediaItem> storyItems = new ArrayList<>();
        ArrayList<MediaItem> videoItems = new ArrayList<>();
        for (MediaItem item : mediaItems) {
            // Audio-typed items need a non-empty mediaUrl. Those without one, and any content type
            // other than "AUDIO" or "DVD", are dropped, while "DVD" items are kept whatever their
            // URL.
            if (item.contentType.equals("AUDIO") && !item.isStory && !item.mediaUrl.isEmpty()) {
                audioItems.add(item);
            } else if (item.contentType.equals("AUDIO") && item.isStory && !item.mediaUrl.isEmpty()) {
                storyItems.add(item);
            } else if (item.contentType.equals("DVD")) {
                videoItems.add(item);
            }
        }

        // The content type given to every TrackStartTask comes from the first item of the whole
        // list, so the list must not be empty, or get(0) throws IndexOutOfBoundsException. For
        // example, a list that starts with a story item gives "STORY" even for the audio group.
        // The last TrackStartTask argument is 0 for audio, 1 for video and 2 for story.
        String contentType = contentTypeOf(mediaItems.get(0));
        if (!audioItems.isEmpty()) loadTrackDetails(albumCallback, "AUDIO", audioItems, actor, new TrackStartTask(contentType, isAdmin, albumCallback, albumPlayManager, context, 0));
        if (!videoItems.isEmpty()) loadTrackDetails(albumCallback, "VIDEO", videoItems, actor, new TrackStartTask(contentType, isAdmin, albumCallback, albumPlayManager, context, 1));
        if (!storyItems.isEmpty()) loadTrackDetails(albumCallback, "STORY", storyItems, actor, new TrackStartTask(contentType, isAdmin, albumCallback, albumPlayManager, context, 2));
    }

    /**
     * Unlike dispatchTrackLists, this loads the whole list as one type, taken from its first item,
     * and hands the selected position to TrackPlayRunnable. An empty list returns before any
     * lookup.
     */
    public static void playTrackList(Context context, AlbumCallback albumCallback, AlbumRepository albumPlayManager, ArrayList<MediaItem> mediaItems, String actor, int selectedPosition, boolean isAdmin) {
        if (mediaItems.isEmpty()) return;

        String contentType = contentTypeOf(mediaItems.get(0));
        loadTrackDetails(albumCallback, contentType, mediaItems, actor, new TrackPlayRunnable(isAdmin, mediaItems, selectedPosition, albumCallback, albumPlayManager, context));
    }

    /**
     * Two fixed lists of five int ids each. Arrays.asList makes them fixed-size, so add or remove
     * throws UnsupportedOperationException.
     */
    public static List<Integer> getButtonIds() {
        return Arrays.asList(2131362978, 2131361900, 2131362785, 2131363560, 2131362947);
    }

    public static List<Integer> getOtherButtonIds() {
        return Arrays.asList(2131361925, 2131361922, 2131361926, 2131363557, 2131363561);
    }

    /**
     * Builds a plain-text report: the user's contents, a dashed separator, then labelled lines for
     * the mail text, a hard-coded version string, Build.MODEL, Build.VERSION.RELEASE and a URL. An
     * empty mailText or id leaves its line out, and a null one throws from equals.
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
     * Returns a Task's value to a Kotlin caller. A task that is already complete is answered at
     * once: a stored exception is rethrown first, then cancellation becomes CancellationException,
     * and only after that is the result returned. An unfinished task is handed to TasksKt.await
     * with the continuation. Any throwable, including checked ones, leaves unchanged through
     * sneakyThrow rather than being wrapped.
     */
    public static final Object awaitTask(Task task, Continuation continuation) {
        try {
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception != null) throw exception;
                if (task.isCanceled()) throw new CancellationException("Task " + task + " was cancelled normally.");
                return task.getResult();
            } else {
                return TasksKt.await(task, continuation);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The tint and the enabled state always change together, and the colour resource is read from
     * the activity on each call.
     */
    public static void setButtonEnabledWithTint(Activity activity, MaterialButton materialButton, boolean enabled) {
        if (enabled) {
            ViewCompat.setBackgroundTintList(materialButton, ColorStateList.valueOf(activity.getColor(2131099703)));
            materialButton.setEnabled(true);
        } else {
            ViewCompat.setBackgroundTintList(materialButton, ColorStateList.valueOf(activity.getColor(2131099704)));
            materialButton.setEnabled(false);
        }
    }

    /**
     * Removes single-level brace markers and styles what was inside them. Example: "Tap {Save}
     * now" gives "Tap Save now" with one range from 4 to 8. An empty "{}" gives no range, and a
     * "}" with no opening brace before it stays in the text.
     */
    public static SpannableString buildHighlightedText(int colorResId, Activity activity, String input) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        List<int[]> ranges = new ArrayList<>();
        int index = 0;

        // {}로 감싸진 부분만 추출
        while (index < input.length()) {
            int open = input.indexOf('{', index);
            if (open == -1) { sb.append(input.substring(index)); break; }
            if (open > index) sb.append(input.substring(index, open));
            // The range start is taken from the builder, not from the input, because each removed
            // brace shifts later characters left by one.
            int innerStart = sb.length();
            int close = input.indexOf('}', open + 1);
            // With no closing brace, the rest of the input, brace included, is copied as it is and
            // the loop ends, so that part gets no styling.
            if (close == -1) { sb.append(input.substring(open)); break; }
            // The first "}" after the opening brace closes it, so "{a{b}c}" gives the text "a{bc}"
            // with only "a{b" styled.
            String inner = input.substring(open + 1, close);
            sb.append(inner);
            int innerEnd = sb.length();
            if (innerEnd > innerStart) ranges.add(new int[]{innerStart, innerEnd});
            index = close + 1;
        }

        SpannableString spannable = new SpannableString(sb.toString());
        Typeface helveticaBold = ResourcesCompat.getFont(activity, 2131296257);

        for (int[] r : ranges) {
            // A colour id of 0 or less skips the colour span, which is how toStyledText gets
            // bold-only text.
            if (colorResId > 0) {
                spannable.setSpan(new ForegroundColorSpan(activity.getColor(colorResId)), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // If the font resource cannot be loaded, a plain bold StyleSpan still marks the range.
            if (helveticaBold != null) {
                spannable.setSpan(new CustomTypefaceSpan(helveticaBold), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * Logs in again with the stored email and the password from PreferenceUtil. The result is
     * observed with the activity as lifecycle owner, so the activity must be a LifecycleOwner.
     * ResultObserver receives both runnables.
     */
    public static void requestLoginCheck(Activity activity, DataRepository dataRepository, Runnable onSuccess, Runnable onExpired) {
        String email = AppConfig.getInstance().getEmail();
        String password = PreferenceUtil.getPassword();
        dataRepository.authService.login(activity, email, password, true)
                .observe((LifecycleOwner) activity, new ResultObserver(activity, onSuccess, onExpired, 1));
    }

    /**
     * Fetches the album's tracks by albumKey and hands them to ArtistConsumer together with the
     * play manager and the detail; errors go to ActionHandler.
     */
    public static void subscribeTrackRequest(AlbumCallback albumCallback, AlbumRepository albumPlayManager, MediaDetail mediaDetail) {
        new CompositeDisposable().add(albumCallback.getTracks(mediaDetail.albumKey)
                .subscribe(new ArtistConsumer(27, albumPlayManager, mediaDetail), new ActionHandler(16)));
    }

    public static void showSessionExpiredDialog(Context context) {
        Dialog sessionExpiredDialog = new SocialPopupDialog(context, "SESSION_EXPIRED",
                new SessionExpiredListener(context)
        );
        // Back presses and outside taps cannot dismiss it, so closing is left to the dialog and
        // SessionExpiredListener.
        sessionExpiredDialog.setCancelable(false);
        sessionExpiredDialog.show();
    }

    /**
     * Example: name "settings" gives <filesDir>/datastore/settings.preferences_pb, the layout
     * Jetpack DataStore uses for preference files. The application context is used, so any context
     * from the app gives the same file.
     */
    public static final File getDataStoreFile(Context context, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String fileName = name + ".preferences_pb";
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
    }

    /**
     * A null source is skipped and an IOException from close is swallowed, so this cleanup does
     * not add a second error on top of an earlier one.
     */
    public static void closeQuietly(DataSource c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException ignore) {
            // ignore exception
        }
    }

    /**
     * Marks the icon spots with tokens and then covers each token with an IconSpan. Example with
     * all three flags and "Title": "[ONLY] Title [ICON] [CD]". Each span length equals its token
     * length: 6 for "[ICON]" and "[ONLY]", 4 for "[CD]". A changed token needs its size changed as
     * well.
     */
    public static void setTextWithIconSpans(Context context, String text, TextView tv, boolean showCopyrightIcon, int iconId, boolean showOnlyIcon, int onlyIconId, boolean hasCd) {
        // Early return if no icons
        if (!showCopyrightIcon && !showOnlyIcon && !hasCd) { tv.setText(text); return; }
        String modifiedText = text;
        if (showCopyrightIcon) modifiedText += " [ICON]";
        if (hasCd) modifiedText += " [CD]";
        // The prefix is added last, so every token is already in place; the lookups below use
        // indexOf on the final string, so the shift the prefix causes is accounted for.
        if (showOnlyIcon) modifiedText = "[ONLY] " + modifiedText;
        SpannableStringBuilder ssb = new SpannableStringBuilder(modifiedText);
        if (showCopyrightIcon) {
            int iconStart = modifiedText.indexOf("[ICON]");
            int iconSize = 6;
            IconSpan imageSpan = null;
            // One specific drawable id gets a colour from resources passed to IconSpan; any other
            // id is built without one.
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
     * Joins the buffers from readAllBytes into one array of totalCount bytes. If the first buffer
     * already has exactly that length, it is returned as it is. Otherwise it is copied at length
     * totalCount and the rest is filled from the following buffers in order. The deque must hold
     * at least totalCount bytes, or remove throws NoSuchElementException.
     */
    public static byte[] collectBytes(ArrayDeque<byte[]> chunks, int totalCount) {
        if (chunks.isEmpty()) return new byte[0];
        byte[] result = chunks.remove();
        if (result.length == totalCount) return result;

        int remaining = totalCount - result.length;
        // copyOf pads with zeros when growing and truncates when the first buffer is longer than
        // totalCount, which happens when fewer bytes were read than that buffer holds.
        result = Arrays.copyOf(result, totalCount);

        while (remaining > 0) {
            byte[] chunk = chunks.remove();
            int copied = Math.min(remaining, chunk.length);
            // Example: buffers of 128 and 512 bytes with 300 bytes read. The first 128 stay,
            // remaining is 172, and 172 bytes from the second buffer go to offset 300 - 172 = 128.
            System.arraycopy(chunk, 0, result, totalCount - remaining, copied);
            remaining -= copied;
        }

        return result;
    }

    /**
     * Replaces every "{service_name}" with one string resource. Text without the token is returned
     * unchanged and skips the resource lookup.
     */
    public static String replaceServiceName(Context context, String text) {
        if (text.indexOf("{service_name}") >= 0) {
            String replacement =  context.getResources().getString(2132018091);
            return text.replace("{service_name}", replacement);
        }

        return text;
    }

    /**
     * Turns tags into native names, with unknown tags becoming "English", then sorts them in plain
     * String order, which compares UTF-16 code units rather than following any locale. So the
     * capitalised Latin names come first, "bahasa Indonesia" follows them because lowercase
     * letters sort after capitals, then come the Arabic, Thai and CJK names, and the Korean name
     * is last. Duplicates are kept.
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
     * INVISIBLE keeps the label's space in the layout, so putting the field in its place does not
     * move nearby views. The delayed action gets the field 200 ms later on the main looper,
     * whatever thread called this.
     */
    public static void showEditField(AppCompatEditText editText, TextView textView) {
        editText.setVisibility(View.VISIBLE);
        textView.setVisibility(View.INVISIBLE);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DelayedAction(14, editText), 200);
    }

    /**
     * Accepts only a decimal integer attribute. A hex integer, a dimension, a reference or an
     * unresolved attribute all give the fallback.
     */
    public static int resolveIntAttr(Context context, int attrId, int fallbackValue) {
        TypedValue value = MaterialAttributes.resolve(context, attrId);
        if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
            return value.data;
        }
        return fallbackValue;
    }

    /**
     * The reverse of showEditField, returning early if either view is null. The runnable is posted
     * to the label's message queue, so it runs after the current UI work, not inside this call.
     */
    public static void showTextInfo(Context context, AppCompatEditText editText, TextView textView, String text) {
        if (editText == null || textView == null) { return; }
        editText.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);

        textView.post(new IndexedRunnable(18, textView, context));
    }

    /**
     * Resolves a theme easing attribute in one of three ways. An unresolved attribute gives the
     * fallback. A cubic-bezier(x1,y1,x2,y2) or path(<path data>) string builds a PathInterpolator,
     * and any other string is taken as an interpolator resource and loaded by its resourceId.
     * Values that are not strings throw.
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
            // 13 is the length of "cubic-bezier(", and the last character is the closing bracket.
            // Example: "cubic-bezier(0.3, 0, 0.8, 0.15)" splits into four parts, keeping the
            // spaces for parseFloat to trim.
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
        // 5 is the length of "path("; the text up to the closing bracket is SVG path data for
        // PathParser.
        Path path = PathParser.createPathFromPathData(easing.substring(5, easing.length() - 1));
        return new PathInterpolator(path);
    }

    /**
     * Fades alpha from 0 to 1 or from 1 to 0 over duration milliseconds, and FadeAnimationListener
     * receives the view and the direction. This is a view Animation, so it changes only how the
     * view is drawn, not its stored alpha property.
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

    public static void setupWebView(
            Activity activity, WebView webView, ProgressBar progressBar, boolean isNotice,
            AppCompatImageView prev, AppCompatImageView next, AppCompatImageView refresh) {
        // Turns on JavaScript, DOM storage and windows opened by scripts. Below, every zoom
        // control is turned off, and text zoom is fixed at 100 so the system font size does not
        // rescale pages.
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
        // The page client receives the arrow views whether or not this is a notice page, but click
        // handlers are set only for notice pages.
        webView.setWebViewClient(new WebViewClientImpl(progressBar, webView, activity, isNotice, next, prev));

        if (isNotice) {
            // ClickHandler's second argument gives each button its own mode: 0 for next, 1 for
            // prev and 2 for refresh.
            next.setOnClickListener(new ClickHandler(webView, 0));
            prev.setOnClickListener(new ClickHandler(webView, 1));
            refresh.setOnClickListener(new ClickHandler(webView, 2));
        }
    }

    /**
     * Builds one progressive source per track, in list order, preferring a completed download
     * through buildMediaItem. Only "MEDIA" and "INST" produce an item, and the DRM lookup below
     * reads that item's localConfiguration, so callers pass one of these two types.
     */
    public static ArrayList<MediaSource> buildExoPlayerItems(String mediaType, DownloadManager downloadManager, DataSource.Factory dataSourceFactory, ArrayList<MediaDetail> mediaDetails) {
        ArrayList<MediaSource> exoPlayerItems = new ArrayList<>();
        for (MediaDetail mediaDetail : mediaDetails) {
            androidx.media3.common.MediaItem mediaSource;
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

            DefaultExtractorsFactory callbackSink = new DefaultExtractorsFactory();
            // Each source gets a fresh DefaultExtractorsFactory through BundledExtractorsAdapter,
            // and the player id given to the lambda is not used.
            ProgressiveMediaExtractor.Factory mediaSourceEventListener = playerId -> new BundledExtractorsAdapter(callbackSink);
            Object drmUserAgent = new Object();
            // DefaultLoadErrorHandlingPolicy(2) sets the minimum number of retries for a failed
            // load to 2.
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy(2);

            DrmSessionManagerProvider drmSessionManagerProvider;
            androidx.media3.common.MediaItem.DrmConfiguration drmConfiguration = mediaSource.localConfiguration.drmConfiguration;
            // An item without DRM settings gets DRM_UNSUPPORTED, so it can only play unencrypted
            // content; an item with settings gets a DefaultDrmSessionManagerProvider.
            if (drmConfiguration == null) {
                drmSessionManagerProvider = item -> DrmSessionManager.DRM_UNSUPPORTED;
            } else {
                synchronized (drmUserAgent) {
                    drmSessionManagerProvider = !drmConfiguration.equals(null) ? new DefaultDrmSessionManagerProvider() : null;
                    Objects.requireNonNull(drmSessionManagerProvider);
                }
            }

            // The last argument is media3's continueLoadingCheckIntervalBytes: 1048576 bytes, or 1
            // MiB, between checks on whether loading should continue.
            MediaSource managedMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, mediaSourceEventListener, drmSessionManagerProvider, loadErrorHandlingPolicy, 1048576).createMediaSource(mediaSource);
            exoPlayerItems.add(managedMediaSource);
        }

        return exoPlayerItems;
    }

    public static void showCaptureWarning(PlayerHost playerHost, PlaybackState playbackState, boolean isScreenCaptured) {
        // Shows a warning that cannot be cancelled, only while the current media is a video and
        // isScreenCaptured is false. A null current media shows nothing, and a null media type
        // throws.
        if (playbackState.currentMedia != null && playbackState.currentMedia.mediaType.equals("VIDEO") && !isScreenCaptured) {
            Dialog warningDialog = new SocialPopupDialog(playerHost, "CAPTURE_WARNING",
                    new ActionHandler(15)
            );
            warningDialog.setCancelable(false);
            warningDialog.show();
        }
    }

    /**
     * Arguments map by position, not by name: the first becomes the metadata title, the second the
     * subtitle, the third the artist and the fourth the media id. A null mediaId throws
     * NullPointerException from getClass, a null uri builds an item with no local configuration,
     * and an empty artwork URL sets no artwork.
     */
    public static androidx.media3.common.MediaItem createMediaSource(String customCacheKey, String displayName, String description, String mediaId, String uri, String artworkUrl) {
        MediaMetadata.Builder builder = new MediaMetadata.Builder();
        builder.setTitle(customCacheKey);
        builder.setSubtitle(displayName);
        builder.setArtist(description);
        if (artworkUrl != null && !artworkUrl.isEmpty()) {
            builder.setArtworkUri(android.net.Uri.parse(artworkUrl));
        }
        mediaId.getClass();
        android.net.Uri parsedUri = (uri == null) ? null : android.net.Uri.parse(uri);
        return new androidx.media3.common.MediaItem.Builder().setMediaId(mediaId).setUri(parsedUri).setMediaMetadata(builder.build()).build();
    }

    /**
     * Reads a stream to its end in growing buffers and joins them with collectBytes. Buffers start
     * at 128 bytes, grow fourfold while below 4096 and twofold after that (128, 512, 2048, 8192,
     * 16384 and so on), and each is filled completely before the next is made. The total is capped
     * at Integer.MAX_VALUE - 8.
     */
    public static byte[] readAllBytes(InputStream byteSource) throws IOException {
        ArrayDeque<byte[]> bufs = new ArrayDeque<>(20);
        // highestOneBit(0) is 0, so this always gives 128.
        int bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalRead = 0;

        // 2147483639 = Integer.MAX_VALUE - 8
        while (totalRead < 2147483639) {
            int numToRead = Math.min(bufSize, 2147483639 - totalRead);
            byte[] buf = new byte[numToRead];
            bufs.add(buf);

            int numRead = 0;
            while (numRead < numToRead) {
                int read = byteSource.read(buf, numRead, numToRead - numRead);
                if (read == -1) {
                    // Example: a 300-byte stream fills the 128-byte buffer, reads 172 bytes into
                    // the 512-byte one, then hits -1 and returns collectBytes with 300.
                    return collectBytes(bufs, totalRead);
                }
                numRead += read;
                totalRead += read;
            }

            // Computed as a long so the multiplication cannot overflow int before the clamp.
            long newBufSize = (long) bufSize * (bufSize < 4096 ? 4 : 2);
            if (newBufSize > Integer.MAX_VALUE) {
                bufSize = Integer.MAX_VALUE;
            } else if (newBufSize < Integer.MIN_VALUE) {
                bufSize = Integer.MIN_VALUE;
            } else {
                bufSize = (int) newBufSize;
            }
        }

        // At the cap, one extra read tells a stream of exactly that size, which returns its bytes,
        // apart from a larger one, which throws OutOfMemoryError.
        int b = byteSource.read();
        if (b == -1) {
            return collectBytes(bufs, 2147483639);
        } else {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
    }

    /**
     * Builds a one-item concatenating source for direct playback, without the download lookup that
     * buildMediaItem does. HTTP requests carry a user agent built by Util.getUserAgent from a
     * string resource. DefaultDataSource wraps the HTTP factory, so file, asset and content URIs
     * can be read as well as network ones.
     */
    public static ConcatenatingMediaSource createMediaSourceFactory(Context context, MediaDetail video) {
        DefaultHttpDataSource.Factory defaultFactory = new DefaultHttpDataSource.Factory();
        String userAgent = Util.getUserAgent(context, context.getResources().getString(2132017619));
        defaultFactory.setUserAgent(userAgent);

        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, defaultFactory);
        MediaSource[] mediaSources = new MediaSource[1];

        // ExoPlayer에서 바로 사용할 수 있는 형식으로 변환
        androidx.media3.common.MediaItem mediaSource = createMediaSource(video.title, video.subtitle, video.artist, String.valueOf(video.id), video.mediaUrl, video.coverUrl);
        // The extension of the URL's last path segment picks the source: "m3u8" gives an HLS
        // source, and anything else gives a progressive source set up as in buildExoPlayerItems. A
        // URL with no path segment throws from requireNonNull.
        String lastPathSegment = android.net.Uri.parse(video.mediaUrl).getLastPathSegment();
        Objects.requireNonNull(lastPathSegment);
        String extractorName = CommonUtils.fileExtension(lastPathSegment);
        switch (extractorName) {
            case "m3u8":
                mediaSources[0] = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaSource);
                break;
            default:
                DefaultExtractorsFactory callbackSink = new DefaultExtractorsFactory();
                ProgressiveMediaExtractor.Factory sourceFactory = playerId -> new BundledExtractorsAdapter(callbackSink);
                Object drmUserAgent = new Object();
                DefaultLoadErrorHandlingPolicy loadControl = new DefaultLoadErrorHandlingPolicy(2);

                DrmSessionManagerProvider drmSessionManagerProvider;
                androidx.media3.common.MediaItem.DrmConfiguration drmConfiguration = mediaSource.localConfiguration.drmConfiguration;
                if (drmConfiguration == null) {
                    drmSessionManagerProvider = item -> DrmSessionManager.DRM_UNSUPPORTED;
                } else {
                    synchronized (drmUserAgent) {
                        drmSessionManagerProvider = !drmConfiguration.equals(null) ? new DefaultDrmSessionManagerProvider() : null;
                        Objects.requireNonNull(drmSessionManagerProvider);
                    }
                }

                mediaSources[0] = new ProgressiveMediaSource.Factory(dataSourceFactory, sourceFactory, drmSessionManagerProvider, loadControl, 1048576).createMediaSource(mediaSource);
                break;
        }

        return new ConcatenatingMediaSource(mediaSources);
    }

    public static void togglePasswordVisibility(final AppCompatEditText editText, final AppCompatImageView toggleBtn) {
        // Compares by identity with the shared PasswordTransformationMethod instance. A masked
        // field is unmasked and the icon swapped; any other state, including no transformation at
        // all, gets masked. The cursor is then put after the last character.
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
     * Loads voice-track details in one RxJava chain. TrackLoadTask for "VOICE" runs on the thread
     * that subscribes, because only observeOn follows it. ArtistConsumer then flat-maps on the
     * computation scheduler with the album's voice items, ActionHandler 17 maps the result, and
     * onSuccess receives it on the main thread. Errors from any step go to ActionHandler 18.
     */
    public static void loadVoiceDetails(AlbumCallback albumCallback, ArrayList<MediaItem> albumVoices, Consumer<ArrayList<MediaDetail>> onSuccess) {
        CompositeDisposable disposable = new CompositeDisposable();
        TrackRepository trackRepository = albumCallback.trackRepository;
        // Throws NullPointerException at once when the callback has no repository, before any
        // chain is built.
        trackRepository.getClass();
        TrackLoadTask trackLoadTask = new TrackLoadTask(7, trackRepository, "VOICE");
        Single settingLoad = new SingleFromCallable<>(trackLoadTask)
                .observeOn(Schedulers.computation());

        ArtistConsumer voiceTrackCallback = new ArtistConsumer(28, albumVoices, albumCallback);
        SingleFlatMap moodFlatMap = new SingleFlatMap<>(settingLoad, voiceTrackCallback);

        ActionHandler moodMapped = new ActionHandler(17);
        SingleMap moodMap = new SingleMap<>(moodFlatMap, moodMapped);
        disposable.add(moodMap.observeOn(AndroidSchedulers.mainThread())

                .subscribe(
                        onSuccess,
                        new ActionHandler(18)
                )
        );
    }

    /**
     * Index 0, 1 and 2 give 1, 2 and 3; any other index, negative ones included, gives 1.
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
     * Keeps the fixed tag order, not the object's own order, and includes a tag only when its key
     * exists and reads as true. A value that cannot be read as a boolean raises JSONException,
     * which is rethrown unchecked.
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
     * Builds a Cookie header from three stored signed-cookie values, calling ensureLoaded before
     * every read of PrefsStore.prefs. Each read uses an empty default, so with nothing stored the
     * header still holds all three names with empty values:
     * "CloudFront-Policy=;CloudFront-Signature=;CloudFront-Key-Pair-Id=;". The map always holds
     * the single key "Cookie".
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
     * The comparison is strict: value 5 in [3, 5, 8] gives index 2, since 5 is not greater than 5.
     * No greater element, or an empty list, gives -1. The scan is linear, so the list need not be
     * sorted.
     */
    public static int indexOfFirstGreater(long value, ArrayList<Long> values) {
        for (int i = 0; i < values.size(); i++) {
            if (value < values.get(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Drag callbacks for subclasses: both drag ranges default to 0, the three hooks that follow do
     * nothing, and the abstract ones must be supplied.
     */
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

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the throwable leaves unchanged even when it is a
        // checked exception. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(t)"; the method never returns.
        throw (T) thrown;
    }

    // Names other files call: each does what the method it calls does.
    public static boolean isSuccess(ApiResponse response) {
        return isSuccessCode00(response);
    }

    public static boolean needsReLogin(ApiResponse response) {
        return isSuccessCode05(response);
    }

    public static void handleReLogin(Context context) {
        showSessionExpiredDialog(context);
    }

    /** "{…}" parts in bold, without a colour. */
    public static SpannableString toStyledText(Activity activity, String text) {
        return buildHighlightedText(0, activity, text);
    }

    /**
     * Loads playlist items under the first item's content type, as loadTrackDetails does.
     */
    public static void submitPlaylistItems(AlbumCallback albumCallback, ArrayList<PlaylistItem> playlistItems, Consumer<ArrayList<MediaDetail>> onSuccess) {
        // Only the id, content type, title, artist and image URL are copied, and every other
        // MediaItem field keeps its default. The actor passed on is an empty string, and an empty
        // playlist loads nothing.
        ArrayList<MediaItem> items = new ArrayList<>();
        for (PlaylistItem playlistItem : playlistItems) {
            MediaItem item = new MediaItem();
            item.id = playlistItem.id;
            item.contentType = playlistItem.contentType;
            item.title = playlistItem.title;
            item.artist = playlistItem.artist;
            item.imageUrl = playlistItem.imageUrl;
            items.add(item);
        }
        if (!items.isEmpty()) loadTrackDetails(albumCallback, contentTypeOf(items.get(0)), items, "", onSuccess);
    }

    /**
     * Makes the list the queue of its type; the list flagged play starts at the item numbered itemNo.
     */
    public static void updateMediaList(Context context, AlbumCallback albumCallback, AlbumRepository albumPlayManager, ArrayList<MediaItem> mediaItems, String albumId, int itemNo, boolean play) {
        if (mediaItems.isEmpty()) return;
        // When no item matches, orElse(null) gives null and indexOf(null) gives -1, which is
        // passed on as the start position. albumId goes to loadTrackDetails in the actor slot.
        int position = mediaItems.indexOf(mediaItems.stream().filter(new ItemNoPredicate(itemNo, 1)).findFirst().orElse(null));
        loadTrackDetails(albumCallback, contentTypeOf(mediaItems.get(0)), mediaItems, albumId, new TrackPlayRunnable(play, mediaItems, position, albumCallback, albumPlayManager, context));
    }

    /** Empties the field and hides its clear button. */
    public static void clearText(EditText editText, View clearButton) {
        // Setting an empty string also notifies any text watchers on the field. GONE frees the
        // button's layout space.
        editText.setText("");
        clearButton.setVisibility(View.GONE);
    }

    public static void showErrorMessage(Activity activity, View errorLayout, TextView errorText, String message) {
        errorText.setText(message);
        errorLayout.setVisibility(View.VISIBLE);
    }

    public static void showInputError(Activity activity, EditText input, TextView errorText, String message) {
        errorText.setText(message);
        // Colours the message red from R.color.Red500 and shows it; the input field itself is not
        // changed.
        errorText.setTextColor(activity.getColor(R.color.Red500));
        errorText.setVisibility(View.VISIBLE);
    }
}
