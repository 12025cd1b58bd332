/*
 * Fetches member, album and library data from the server for the screens. Most getters pass a
 * service call to ApiRepository.load, which subscribes on the io scheduler, delivers on the main
 * thread and returns a new LiveData holding the parsed data, or null when the request fails or the
 * reply is not 00. Every subscription goes into disposables, which onCleared clears. The log-in
 * overloads chain into each other: log-in by key calls loginProceed, stores the CloudFront fields,
 * then calls the session overload, which stores the session and loads the profile through
 * loadProfile and saved. playlistCount is static, so every instance reads and moves the same
 * count.
 */
package repository;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;

import config.ApiConstants;
import config.AppConfig;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.AlbumPage;
import io.zenderen.zenderen.models.AlbumSummary;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.Device;
import io.zenderen.zenderen.models.ExtraContent;
import io.zenderen.zenderen.models.MemberEntry;
import io.zenderen.zenderen.models.MyAlbumDetail;
import io.zenderen.zenderen.models.PagedResult;
import io.zenderen.zenderen.models.PlaylistInfo;
import io.zenderen.zenderen.models.PlaylistResult;
import io.zenderen.zenderen.models.ProfileInfo;
import io.zenderen.zenderen.models.PushItem;

import java.util.ArrayList;
import java.util.function.Consumer;

import network.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.PreferenceStore;
import prefs.PreferenceUtil;

/**
 * The screens' shared view model for member, album and library data from the server.
 */
public class DataRepository extends ViewModel {
    /**
     * The number of items in the member's playlist, moved by changeCount.
     */
    public static final MutableLiveData<Integer> playlistCount = new MutableLiveData<>(0);
    /**
     * Taken once when the view model is built; a later change of ApiConstants.baseUrl makes
     * getInstance build a new repository, but this instance keeps the one it got.
     */
    public final ApiRepository apiRepository = ApiRepository.getInstance();
    /**
     * Holds every subscription started here, so clearing it stops replies from reaching LiveData
     * or callbacks after the view model is gone.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        // clear, unlike dispose, leaves the container open for later adds.
        disposables.clear();
    }

    /**
     * "PLUS" adds one to the playlist count, "MINUS" takes one away.
     */
    public static void changeCount(String direction) {
        // A count that was never set reads as 0.
        Integer count = playlistCount.getValue();
        int current = count == null ? 0 : count;
        // Any direction other than "PLUS" counts down, and Math.max keeps the count at zero or
        // above: "PLUS" on 3 gives 4, "MINUS" on 0 stays 0. publish sets the value at once on the
        // main thread and posts it from other threads.
        ApiRepository.publish(playlistCount, "PLUS".equals(direction) ? current + 1 : Math.max(0, current - 1));
    }

    /**
     * Sign-up with the form of JoinFragment01.
     */
    public Single<ApiResponse> join(ProfileInfo request) {
        // The fields go to the server unchecked, in the order the service method takes them. No
        // observeOn is applied, so the reply arrives on the io scheduler.
        return apiRepository.service.join(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), request.email, request.password,
                request.passwordConfirm, request.nickname, request.birthday, request.gender, request.phone, request.memberId);
    }

    /**
     * Log-in step 2 with the stored or typed password; stores the session and gives the profile,
     * or null when the log-in fails or the e-mail is not confirmed. autoLogin is true when the app
     * logs in again by itself; the request is the same.
     */
    public LiveData<ProfileInfo> login(Activity activity, String email, String password, boolean autoLogin) {
        // Each call makes a new LiveData and a new request; observers of an earlier call get
        // nothing from this one.
        MutableLiveData<ProfileInfo> profile = new MutableLiveData<>();
        // Sends the password with a null key, along with the push token and device id.
        disposables.add(apiRepository.service.loginProceed(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION,
                        ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), email, password,
                        null, AppConfig.pushToken, PreferenceUtil.getDeviceId())
                .flatMap(response -> {
                    // A missing "info" object or a missing "email_confirmed" flag throws
                    // JSONException, which ends in the error handler and a null profile.
                    JSONObject info = ApiRepository.isSuccess(response)
                            ? new JSONObject(ApiRepository.gson.toJson(response.getData())).getJSONObject("info") : null;
                    if (info == null || !info.getBoolean("email_confirmed")) {
                        // A bare ApiResponse is passed down instead of failing, so the chain still
                        // ends in saved.
                        return Single.just(new ApiResponse());
                    }
                    // The session is stored before the profile request, so it stays stored even if
                    // getProfile then fails.
                    AppConfig.saveSession(email, password, info.getInt("no"), info.getString("private"));
                    saveCloudFront(info);
                    // The private key from the reply is the token for the profile request.
                    return apiRepository.service.getProfile(info.getString("private"));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> profile.setValue(saved(response)), error -> profile.setValue(null)));
        return profile;
    }

    /**
     * Stores the session of log-in step 2 (no and private of its reply), loads the profile and
     * runs onSuccess; onFailure gets the server's message.
     */
    public void login(Activity activity, String email, String password, int memberNo, String privateKey,
                      Runnable onSuccess, Consumer<String> onFailure) {
        // The session has to be stored before the profile loads; loadProfile is handed the key
        // directly rather than reading it back.
        AppConfig.saveSession(email, password, memberNo, privateKey);
        loadProfile(privateKey, onSuccess, onFailure);
    }

    /**
     * Logs in with the key of a confirmed sign-up, which registers this device as a log-in with the
     * password does; fromPage is where the sign-up started (LOGIN or JOIN). The password may be null.
     */
    public void login(Activity activity, String privateKey, String password, String email, String fromPage,
                      Runnable onSuccess, Consumer<String> onFailure) {
        // Sends the key with a null password, the reverse of the password log-in.
        disposables.add(apiRepository.service.loginProceed(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                        ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), email, null, privateKey, AppConfig.pushToken,
                        PreferenceUtil.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!ApiRepository.isSuccess(response)) {
                        onFailure.accept(response.getMessage());
                        return;
                    }
                    // Reads "no" and "private" from data.info of the reply.
                    JSONObject info = new JSONObject(ApiRepository.gson.toJson(response.getData())).getJSONObject("info");
                    saveCloudFront(info);
                    // Goes on to the session overload; a null password is stored as an empty
                    // string.
                    login(activity, email, password == null ? "" : password, info.getInt("no"), info.getString("private"), onSuccess, onFailure);
                }, error -> onFailure.accept(error.getMessage())));
    }

    /**
     * token is the member's private key; onSuccess runs only after saved has stored the profile.
     */
    private void loadProfile(String token, Runnable onSuccess, Consumer<String> onFailure) {
        disposables.add(apiRepository.service.getProfile(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (saved(response) != null) {
                        onSuccess.run();
                    } else {
                        // A reply that parses to no profile or is not 00 reports the server's
                        // message.
                        onFailure.accept(response.getMessage());
                    }
                }, error -> onFailure.accept(error.getMessage())));
    }

    /**
     * Shared by both profile paths: parses data as a ProfileInfo and stores it through AppConfig
     * only when there is one.
     */
    private static ProfileInfo saved(ApiResponse response) {
        ProfileInfo profile = ApiRepository.isSuccess(response) ? ApiRepository.dataAs(response, ProfileInfo.class) : null;
        if (profile != null) {
            AppConfig.saveProfile(profile);
        }
        return profile;
    }

    /**
     * Stores only when the reply has cloudfront_id; the policy and signature must then be present
     * too, or getString throws. apply writes the preferences in the background.
     */
    private static void saveCloudFront(JSONObject info) throws JSONException {
        if (info.has("cloudfront_id")) {
            // Makes sure the preferences are loaded before PreferenceStore.prefs is used.
            PreferenceUtil.ensureLoaded();
            PreferenceStore.prefs.edit()
                    .putString("cloudfront_policy", info.getString("cloudfront_policy"))
                    .putString("cloudfront_signature", info.getString("cloudfront_signature"))
                    .putString("cloudfront_id", info.getString("cloudfront_id"))
                    .apply();
        }
    }

    /**
     * The member's profile, or null.
     */
    public LiveData<ProfileInfo> getProfile() {
        // Uses the token stored at log-in; getProfile without a log-in sends whatever
        // PreferenceUtil holds.
        return ApiRepository.load(disposables, apiRepository.service.getProfile(PreferenceUtil.getToken()),
                ProfileInfo.class);
    }

    /**
     * Signs a registered device out.
     */
    public Single<ApiResponse> requestDevice(String deviceId) {
        // Unlike join, this Single already delivers on the main thread.
        return apiRepository.service.logoutDevice(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                        ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), PreferenceUtil.getToken(), deviceId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public LiveData<ArrayList<MemberEntry>> getMemberEntries() {
        // The only list request here sent without the member's token.
        return ApiRepository.load(disposables, apiRepository.service.getMemberEntries(),
                new TypeToken<ArrayList<MemberEntry>>() {}.getType());
    }

    public LiveData<ArrayList<Device>> getDevices() {
        return ApiRepository.load(disposables, apiRepository.service.getDevices(PreferenceUtil.getToken()),
                new TypeToken<ArrayList<Device>>() {}.getType());
    }

    public LiveData<ArrayList<PushItem>> getPushHistory() {
        return ApiRepository.load(disposables, apiRepository.service.getPushHistory(PreferenceUtil.getToken()),
                new TypeToken<ArrayList<PushItem>>() {}.getType());
    }

    public LiveData<Integer> getUnreadCount() {
        return ApiRepository.load(disposables, apiRepository.service.getUnreadCount(PreferenceUtil.getToken()),
                Integer.class);
    }

    /**
     * The URL of the notice page.
     */
    public LiveData<String> getNotice() {
        return ApiRepository.load(disposables, apiRepository.service.getNotice(), String.class);
    }

    /**
     * The URL of a document page: GUIDE, PRIVACY, OPENSOURCE or ZENDEREN.
     */
    public LiveData<String> getDocument(String pageType) {
        return ApiRepository.load(disposables, apiRepository.service.getDocument(pageType), String.class);
    }

    /**
     * A page of the member's albums in the sort of ALBUM_SORT_METHOD.
     */
    public LiveData<AlbumPage> getAlbumPage(int page) {
        // Called only so that PreferenceStore.prefs is set before it is read.
        PreferenceStore.getInstance();
        // The sort is read at each call, so a new sort takes effect on the next page loaded;
        // "regist" is used when none was stored.
        String sort = PreferenceStore.prefs.getString("ALBUM_SORT_METHOD", "regist");
        return ApiRepository.load(disposables, apiRepository.service.getAlbums(PreferenceUtil.getToken(), page, sort),
                AlbumPage.class);
    }

    public LiveData<ArrayList<AlbumSummary>> getAlbumSummaries() {
        return ApiRepository.load(disposables, apiRepository.service.getAlbumSummaries(PreferenceUtil.getToken()),
                new TypeToken<ArrayList<AlbumSummary>>() {}.getType());
    }

    public LiveData<ArrayList<Album>> getHiddenAlbums() {
        return ApiRepository.load(disposables, apiRepository.service.getHiddenAlbums(PreferenceUtil.getToken()),
                new TypeToken<ArrayList<Album>>() {}.getType());
    }

    public LiveData<AlbumPage> getMemberAlbums(int page) {
        return ApiRepository.load(disposables, apiRepository.service.getMemberAlbums(PreferenceUtil.getToken(), page),
                AlbumPage.class);
    }

    public LiveData<Album> getAlbum(int albumNo) {
        return ApiRepository.load(disposables, apiRepository.service.getAlbumInfo(PreferenceUtil.getToken(), albumNo),
                Album.class);
    }

    /**
     * The swiper's contents; the first is the album's main content.
     */
    public LiveData<ArrayList<ContentItem>> getContentList(Activity activity, int albumNo, String type, boolean detail) {
        // Uses the same contents endpoint as PlayerRepository.loadAlbumTracks but parses the items
        // as ContentItem.
        return ApiRepository.load(disposables, apiRepository.service.getAlbumContents(PreferenceUtil.getToken(), albumNo, type, detail),
                new TypeToken<ArrayList<ContentItem>>() {}.getType());
    }

    public LiveData<ArrayList<ExtraContent>> getExtraContents(int albumNo) {
        return ApiRepository.load(disposables, apiRepository.service.getExtraContents(PreferenceUtil.getToken(), albumNo),
                new TypeToken<ArrayList<ExtraContent>>() {}.getType());
    }

    /**
     * A page of the library in the sort of AppConfig.librarySort.
     */
    public LiveData<PlaylistResult> getLibrary(int page) {
        // AppConfig.librarySort is read when the request is built; changing it later does not
        // touch requests already sent.
        return ApiRepository.load(disposables, apiRepository.service.getLibrary(PreferenceUtil.getToken(), page, AppConfig.librarySort),
                PlaylistResult.class);
    }

    public LiveData<PlaylistInfo> getPlaylistInfo(int playlistNo) {
        return ApiRepository.load(disposables, apiRepository.service.getPlaylistInfo(PreferenceUtil.getToken(), playlistNo),
                PlaylistInfo.class);
    }

    /**
     * A page of a my album in the sort of AppConfig.myAlbumSort.
     */
    public LiveData<MyAlbumDetail> getMyAlbumDetail(int albumId, int page) {
        // Sorts by AppConfig.myAlbumSort, read when the request is built.
        return ApiRepository.load(disposables, apiRepository.service.getMyAlbumDetail(PreferenceUtil.getToken(), albumId, page, AppConfig.myAlbumSort),
                MyAlbumDetail.class);
    }

    public LiveData<PagedResult> getMyAlbums(int page) {
        return ApiRepository.load(disposables, apiRepository.service.getMyAlbums(PreferenceUtil.getToken(), page),
                PagedResult.class);
    }

    /**
     * authService is this view model itself; the three fields after it point to the same
     * ApiRepository as apiRepository, which is already set because fields are initialized in
     * declaration order.
     */
    public final DataRepository authService = this;
    public final ApiRepository repository = apiRepository;
    public final ApiRepository client = apiRepository;
    public final ApiRepository api = apiRepository;
}
