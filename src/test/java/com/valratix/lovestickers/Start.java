/*
 * The 640 by 400 dp qualifier and native graphics mode make the drawn pixels real; nothing is
 * asserted, so the run passes whatever shows.
 */
package com.valratix.lovestickers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, its host here: launches MainActivity, lets the main looper run,
 * writes the screen to target/screen.png and prints what shows. Run by the README's start command,
 * not by the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h400dp")
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Twenty idles with 100 ms real sleeps, about 2 s in all, let posted and background work
        // settle before the screenshot.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        View screen = activity.getWindow().getDecorView();
        // Sized to the decor view's layout; a width or height of 0 would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The quality 100 is ignored, as PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        boolean drawerOpen = ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START);
        System.out.println("title: " + activity.getSupportActionBar().getTitle() + "; drawer: "
                + (drawerOpen ? "open" : "closed") + "; stickers in the grid: "
                + ((GridView) activity.findViewById(R.id.z_gridview)).getCount() + "; screen: target/screen.png");
    }
}
