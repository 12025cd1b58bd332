package io.zenderen.zenderen.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.zenderen.zenderen.R;

/**
 * Launcher screen: shows the logo while the app starts.
 */
public class SplashActivity extends AppCompatActivity {
    public static int instanceCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }
}
