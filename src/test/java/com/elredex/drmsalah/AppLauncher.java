/*
 * Launches MainActivity, waits for the home fragment's view, then draws the window's decor view
 * into an ARGB bitmap and writes it out as PNG. It asserts nothing: it passes if the app starts
 * and the file is written.
 */
package com.elredex.drmsalah;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.elredex.drmsalah.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host: Robolectric creates LinkMasrApp and MainActivity from the manifest,
 * pointed at the content server stand-in on this machine, and the screen is saved as
 * target/screen.png. Run it with: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends ServerTestBase {

    @Test
    public void start() throws Exception {
        MainActivity activity = launch().get();
        awaitShown(activity, MainFragment.class);
        View screen = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // Quality 100 has no effect on PNG, which is lossless; the try block closes the
            // stream.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The app started; its screen is in target/screen.png");
    }
}
