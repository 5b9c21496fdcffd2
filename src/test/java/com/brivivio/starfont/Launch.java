/*
 * Robolectric test that walks the app from its intro screen while StubServer stands in for the
 * servers. It launches IntroActivity, then for at most five steps lets the looper settle, saves a
 * screenshot and builds whichever activity the previous one started. The walk stops when nothing
 * was started, and the server stops in the finally block even if a step fails.
 */
package com.brivivio.starfont;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brivivio.starfont.activity.IntroActivity;
import com.brivivio.starfont.server.StubServer;

/**
 * The start: does the host's part. Starts the servers' replacement, launches the launcher activity, follows the
 * activities that the app starts, saves a picture of each screen under target/ and prints which activities ran.
 * It also serves port 80, where the app asks graph.facebook.com for profile pictures (stubs/data/hosts).
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        server.start();
        try {
            // Binding port 80 often needs extra privileges, so a failure is only printed and the
            // run goes on.
            server.listenAlso(80);
        } catch (IOException e) {
            System.out.println("port 80 not served, profile pictures stay blank: " + e);
        }
        try {
            // The native graphics are first used here on the main thread; the app's image threads
            // coming first can abort the JVM.
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
            // setup runs create, start and resume; visible attaches the window so the decor view
            // has a size to draw.
            Activity activity = Robolectric.buildActivity(IntroActivity.class).setup().visible().get();
            for (int step = 0; activity != null && step < 5; step++) {
                Looper.settle(1500);
                shot(activity);
                // getNextStartedActivity consumes the intent, so each started activity is followed
                // only once.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // An intent without a component, such as an implicit VIEW intent, ends the walk,
                // since there is no class to build.
                if (next == null || next.getComponent() == null) {
                    break;
                }
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                activity = Robolectric.buildActivity(type, next).setup().visible().get();
            }
        } finally {
            server.stop();
        }
    }

    private static void shot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The covers fade in from their first draw: draw, let the fade run, then draw what is saved.
        root.draw(new Canvas(bitmap));
        Looper.settle(1000);
        root.draw(new Canvas(bitmap));
        // Each activity class writes its own file, so a class reached twice keeps only its last
        // screen; the target directory must already exist.
        File file = new File("target", activity.getClass().getSimpleName() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        System.out.println("ran " + activity.getClass().getName() + ", screen: " + file);
    }
}
