package io.zenderen.zenderen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.zenderen.zenderen.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherShowsSplashScreen() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View logo = activity.findViewById(R.id.logo);
        assertNotNull(logo);
        assertEquals(View.VISIBLE, logo.getVisibility());
    }
}
