package com.bravador.rafcouser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the shop server stand-in, then the launcher intent in the host
 * (Robolectric). Prints the texts on the screen and saves target/screenshots/start.png.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ActivityController<Activity> app = AppHost.launch();
        View root = app.get().getWindow().getDecorView().getRootView();
        AppHost.idleUntil(() -> AppHost.texts(root).size() > 8);
        long settled = System.currentTimeMillis() + 1000; // the images load meanwhile
        AppHost.idleUntil(() -> System.currentTimeMillis() > settled);
        System.out.println("Screen of " + app.get().getClass().getSimpleName() + ":");
        for (String text : AppHost.texts(root)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
