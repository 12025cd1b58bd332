package repository;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.util.CommonUtils;
import com.google.gson.Gson;

import config.ApiConstants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.models.VoiceTrack;

import java.lang.reflect.Type;

import network.ApiResponse;
import network.ApiService;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the ApiService built with Retrofit (OkHttp, Gson, RxJava 3) on ApiConstants.baseUrl. Its
 * Singles subscribe on the io scheduler; observers that touch views need observeOn(mainThread).
 * Also turns replies into the models the screens observe.
 */
public class ApiRepository {
    public static final String APP = "A2O";
    public static final String OS = "a";
    public static final String VERSION = "1.0.3";
    public static final Gson gson = new Gson();
    private static ApiRepository instance;
    public final ApiService service;
    public final String baseUrl;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ApiRepository(String baseUrl) {
        this.baseUrl = baseUrl;
        this.service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().build())
                // enqueued calls answer on the main thread, as Retrofit does on Android
                .callbackExecutor(command -> new android.os.Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(ApiService.class);
        api = apiService = service;
    }

    /**
     * The shared repository; built again when ApiConstants.baseUrl has changed.
     */
    public static synchronized ApiRepository getInstance() {
        if (instance == null || !instance.baseUrl.equals(ApiConstants.baseUrl)) {
            instance = new ApiRepository(ApiConstants.baseUrl);
        }
        return instance;
    }

    public static boolean isSuccess(ApiResponse response) {
        return response != null && "success".equals(response.getResult()) && "00".equals(response.getCode());
    }

    /**
     * The reply's data as the given type, or null.
     */
    public static <T> T dataAs(ApiResponse response, Type type) {
        if (response == null || response.getData() == null) {
            return null;
        }
        return gson.fromJson(gson.toJsonTree(response.getData()), type);
    }

    public static <T> void publish(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    /**
     * Sends the request and posts the reply's data as the given type; null when the request fails
     * or the reply is not 00.
     */
    public static <T> MutableLiveData<T> load(CompositeDisposable disposables, Single<ApiResponse> request, Type type) {
        MutableLiveData<T> liveData = new MutableLiveData<>();
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> liveData.setValue(isSuccess(response) ? dataAs(response, type) : null),
                        error -> liveData.setValue(null)));
        return liveData;
    }

    public static <T> MutableLiveData<T> load(CompositeDisposable disposables, Single<ApiResponse> request, Class<T> type) {
        return load(disposables, request, (Type) type);
    }

    /**
     * Registers an album by serial number, the app's purchase check. Gives the track of data.track;
     * a refusal shows the server's message.
     */
    public MutableLiveData<VoiceTrack> registerSerial(String serialNumber) {
        return trackOf(service.registerSerial(APP, OS, VERSION, ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc,
                ApiConstants.getConnection(), PreferenceUtil.getToken(), serialNumber));
    }

    /**
     * Looks up a registered serial number; gives its track or null.
     */
    public MutableLiveData<VoiceTrack> checkSerial(String serialNumber) {
        return trackOf(service.checkSerial(APP, OS, VERSION, ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc,
                ApiConstants.getConnection(), PreferenceUtil.getToken(), serialNumber));
    }

    private MutableLiveData<VoiceTrack> trackOf(Single<ApiResponse> request) {
        MutableLiveData<VoiceTrack> liveData = new MutableLiveData<>();
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (isSuccess(response)) liveData.setValue(trackIn(response));
                    else CommonUtils.showToast(AppController.appContext, response.getMessage());
                }, error -> liveData.setValue(null)));
        return liveData;
    }

    private static VoiceTrack trackIn(ApiResponse response) {
        try {
            JSONObject data = new JSONObject(gson.toJson(response.getData()));
            return data.has("track") ? gson.fromJson(data.getJSONObject("track").toString(), VoiceTrack.class) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    public ApiService api;
    public ApiService apiService;
}
