package io.zenderen.zenderen.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import core.AppInstance;

import io.zenderen.zenderen.R;

/**
 * Log-in, sign-up and password reset (nav_intro). Screens that need a member open it for a
 * result; the log-in answers 5000 when it succeeds.
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        AppInstance.setNavigator(navHost().getNavController());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppInstance.setNavigator(navHost().getNavController());
    }

    private NavHostFragment navHost() {
        return (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.introNavHost);
    }
}
