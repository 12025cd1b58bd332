/*
 * Runs the app from its splash screen against the JVM's shared server, follows up to five
 * activities it starts, printing each one with its fragment tree, and renders the last one to a
 * PNG. It uses AppTestBase's runner but not its setup, so it points the app at the server and
 * hosts MusicService itself.
 */
package io.zenderen.zenderen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import config.ApiConstants;

import io.zenderen.zenderen.activity.SplashActivity;

import server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement server and the app under Robolectric from its launcher, follows the
 * screens it opens, prints each activity with its fragments, and saves the last screen as a PNG
 * (README: "Start").
 */
@RunWith(AppTestBase.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // shared() gives the one server of the JVM, the same one AppTestBase's tests use.
        ReplacementServer server = ReplacementServer.shared();
        ApiConstants.baseUrl = server.baseUrl();
        // Both the static constant and the system property get the URL, so code reading either
        // sees the same server.
        System.setProperty("zenderen.baseUrl", server.baseUrl());
        System.out.println("server: " + server.baseUrl());
        AppTestBase.hostMusicService();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            // Runs the activity's pending work and delays of up to 3 s before its state is printed
            // or its next launch is read.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            System.out.println("activity: " + activity.getClass().getName());
            if (activity instanceof FragmentActivity) {
                printFragments(((FragmentActivity) activity).getSupportFragmentManager(), "  ");
            }
            // Robolectric only records the activities an app asks to start; the recorded intent is
            // taken here, and none means the chain has ended.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The intent names its target only by class name, so the class is loaded and checked
            // to be an Activity, then built with that intent as its launch intent.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        // The decor view's size after setup sets the image size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The system property screen chooses the output file; without it the PNG goes to
        // target/screen.png under the working directory.
        String path = System.getProperty("screen", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + path);
    }

    /**
     * Walks the fragment tree depth first, printing each child manager's fragments two spaces
     * further in than their parent.
     */
    private static void printFragments(FragmentManager manager, String indent) {
        for (Fragment fragment : manager.getFragments()) {
            System.out.println(indent + "fragment: " + fragment.getClass().getName());
            printFragments(fragment.getChildFragmentManager(), indent + "  ");
        }
    }
}
