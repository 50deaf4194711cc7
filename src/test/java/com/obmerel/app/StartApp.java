package com.obmerel.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the backend stand-in, then the app from its launcher intent,
 * lets the screen settle, prints the foreground activity and its texts, and saves target/start.png.
 * Named so that the test run leaves it out; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        Activity activity = driver.launch();
        System.out.println("Backend stand-in on 127.0.0.1:" + AppDriver.server());
        System.out.println("Foreground activity: " + activity.getClass().getName());
        System.out.println("Texts shown:\n" + driver.texts());
        View view = AppDriver.dialog() != null ? AppDriver.dialog().getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (view != screen) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            canvas.translate(at[0], at[1]);
            view.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
