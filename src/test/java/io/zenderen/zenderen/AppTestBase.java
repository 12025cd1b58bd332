package io.zenderen.zenderen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory;
import androidx.media3.session.MediaSessionService;

import app.config.PreferenceStore;

import config.ApiConstants;
import config.AppConfig;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.models.ProfileInfo;

import network.ApiResponse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import prefs.PreferenceUtil;

import repository.AlbumRepository;
import repository.ApiRepository;

import server.ReplacementServer;

/**
 * Base of the Robolectric tests: the JVM's one replacement server (its package stays outside
 * Robolectric's sandboxes, so every test class shares it), fresh server data, preferences and base
 * URL before each test, and small helpers. Subclasses inherit the runner; they need no @RunWith.
 */
@RunWith(AppTestBase.Runner.class)
public abstract class AppTestBase {
    protected ReplacementServer server;
    private static ServiceController<MusicService> hosted;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Robolectric's runner, loading package server from the JVM's own class loader. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("server.").build();
        }
    }

    @Before
    public void setUpServer() {
        server = ReplacementServer.shared();
        server.reset();
        ApiConstants.baseUrl = server.baseUrl();
        System.setProperty("zenderen.baseUrl", server.baseUrl());
        PreferenceStore.prefs = null;
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceStore.NAME, Context.MODE_PRIVATE).edit().clear().commit();
        PreferenceStore.getInstance();
        // the view models' factory would keep the JVM's first application and its database
        ReflectionHelpers.setStaticField(AndroidViewModelFactory.class, "sInstance", null);
        hostMusicService();
    }

    /** Builds an activity as Robolectric does; the test's end destroys it. */
    protected static <T extends Activity> ActivityController<T> buildActivity(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller;
    }

    protected static <T extends Activity> ActivityController<T> buildActivity(Class<T> type) {
        return buildActivity(type, null);
    }

    /**
     * Destroys the activities the test started, so no bind they left pending reaches the next test;
     * stops the hosted MusicService, whose media session must not outlive the test; forgets the played item.
     */
    @After
    public void stopMusicService() throws ReflectiveOperationException {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).close();
        }
        started.clear();
        shadowOf(Looper.getMainLooper()).idle();
        Field version = LiveData.class.getDeclaredField("mVersion");
        version.setAccessible(true);
        version.setInt(AlbumRepository.getCurrentMedia(), -1);
        if (hosted != null) {
            hosted.destroy();
            hosted = null;
        }
    }

    /**
     * As the Android host would: a validated network; runs MusicService and answers the app's binds to
     * it and its session.
     */
    public static void hostMusicService() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        hosted = Robolectric.buildService(MusicService.class).create();
        MusicService service = hosted.get();
        ComponentName name = new ComponentName(context, MusicService.class);
        Intent session = new Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(context, MusicService.class.getName());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(session, name, service.onBind(session));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, service.onBind(new Intent(context, MusicService.class)));
    }

    /** Signs up through the server's join call and clicks the mail's link. */
    protected void signUpAndConfirm(String email, String password) {
        ApiResponse reply = ApiRepository.getInstance().service.join(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                ApiConstants.carrier, ApiConstants.mcc, "WIFI", email, password, password, email.split("@")[0], "2000-01-01", "F", "", "").blockingGet();
        if (!ApiRepository.isSuccess(reply)) {
            throw new AssertionError("join: " + reply.getMessage());
        }
        server.confirmEmail(email);
    }

    /** Logs the member in as the app's log-in does: stores the session and profile; gives the token. */
    protected String loggedIn(String email) throws Exception {
        String password = server.member(email).password;
        ApiResponse reply = ApiRepository.getInstance().service.loginProceed(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION,
                ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc, "WIFI", email, password, null, AppConfig.pushToken,
                PreferenceUtil.getDeviceId()).blockingGet();
        JSONObject info = new JSONObject(ApiRepository.gson.toJson(reply.getData())).getJSONObject("info");
        AppConfig.saveSession(email, password, info.getInt("no"), info.getString("private"));
        AppConfig.saveProfile(ApiRepository.dataAs(ApiRepository.getInstance().service.getProfile(info.getString("private")).blockingGet(), ProfileInfo.class));
        return info.getString("private");
    }

    /** A finger's tap through the window on the middle of the view where it lies on screen. */
    protected static void tap(Window window, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        tap(window, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
    }

    /** A DOWN and an UP at the window's point x, y, as a finger sends them. */
    protected static void tap(Window window, float x, float y) {
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            window.getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The replies the app waits for from now on (subscribed on any thread), until RxJavaPlugins.reset(). */
    protected static List<Disposable> watchReplies() {
        List<Disposable> asked = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setOnSingleSubscribe((single, o) -> {
            if (o instanceof ConsumerSingleObserver) asked.add((Disposable) o);
            return o;
        });
        return asked;
    }

    /** Runs the main looper until done holds; fails after about 20 s. */
    protected static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The screen the activity's navigation host shows now, after the main looper has run. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T shown(AppCompatActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
    }

    /** Runs the main looper until the live data has a value (null included); fails after 10 s. */
    @SuppressWarnings("unchecked")
    protected static <T> T await(LiveData<T> liveData) throws InterruptedException {
        Object[] value = new Object[2];
        Observer<T> observer = v -> {
            value[0] = v;
            value[1] = Boolean.TRUE;
        };
        liveData.observeForever(observer);
        for (int i = 0; i < 1000 && value[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (value[1] == null) {
                Thread.sleep(10);
            }
        }
        liveData.removeObserver(observer);
        if (value[1] == null) {
            throw new AssertionError("no value in 10 s");
        }
        return (T) value[0];
    }
}
