/*
 * Starts MainActivity under Robolectric with native graphics and waits past the splash. It then
 * draws the window's decor view into a bitmap and saves it as a PNG, so the main screen can be
 * looked at outside the test.
 */
package com.torvavel.status;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torvavel.status.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start: `mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false` starts
 * MainActivity, lets the splash run out and writes the main screen to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // This runs with whatever static splash state the process already has, unlike
        // MainActivityTest.start, which sets it explicitly.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This waits in real time, so 2600 ms of wall clock pass before the looper is advanced.
        Thread.sleep(2600);
        // This advances the paused main looper by one second, so delayed work posted during the
        // splash runs before the capture.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size; the decor must already have been measured,
        // which setup() ensures.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored. The try-with-resources
            // closes the stream even if compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(png.getAbsolutePath());
    }
}
