package io.zenderen.zenderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.observer.ActionClickListener;
import app.observer.ObserverDispatch;
import app.observer.SplashLoginFlow;

import com.google.firebase.FirebaseApp;

import config.AppConfig;

import holders.SplashHolder;

import io.zenderen.zenderen.R;

import network.ApiService;

import prefs.PreferenceUtil;

import repository.ApiRepository;
import repository.DataRepository;

/**
 * Launcher screen: shows the logo, logs a member with a stored password in again, checks
 * the session, and then goes on to the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    public static int instanceCount;
    public ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        instanceCount++;
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this);
        apiService = ApiRepository.getInstance().service;
        if (PreferenceUtil.isLoggedIn() && PreferenceUtil.isEmailLogin() && !PreferenceUtil.getPassword().isEmpty()) {
            new ViewModelProvider(this).get(DataRepository.class)
                    .login(this, AppConfig.getInstance().getEmail(), PreferenceUtil.getPassword(), true)
                    .observe(this, new ObserverDispatch(3, new SplashLoginFlow(new SplashHolder(3, this))));
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(this::proceed, 1000);
        }
    }

    /**
     * Opens the main screen, with the intent's extras (a deep link), and closes the splash.
     */
    public void proceed() {
        if (isFinishing()) return;
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        finish();
    }

    /**
     * Tells that this version may no longer be used; the button opens the store.
     */
    public void showUpdateDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.update_title).setMessage(R.string.update_message)
                .setPositiveButton(R.string.update_button, new ActionClickListener(1, new SplashHolder(1, this)))
                .setCancelable(false).show();
    }
}
