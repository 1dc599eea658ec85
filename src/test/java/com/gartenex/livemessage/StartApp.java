/*
 * Follows the app's chain of screens from the manifest's launcher: each round builds the activity
 * named by the intent the previous screen started, runs the main looper for 3 s, draws the decor
 * view into an ARGB_8888 bitmap and writes it as a PNG named by its position and simple class
 * name. The run ends after five screens or when a screen starts nothing. The NATIVE graphics mode
 * makes the drawing produce real pixels, and the qualifiers fix the window at 360×640 dp.
 */
package com.gartenex.livemessage;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: starts the app from the manifest's launcher under Robolectric,
 * follows each screen it starts and writes a PNG of each one, as it stands 3 s after it opened,
 * under target/screens/.
 * Run by name only (mvn test -Dtest=StartApp); it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With storage granted, Splash routes past the permission screen, as StartTest checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A screens.dir system property replaces the default folder; mkdirs creates any missing
        // parent folders.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        // The chain is capped at five screens so that two screens starting each other cannot loop
        // forever.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            View root = activity.getWindow().getDecorView();
            // A screen that finishes before it is laid out, as Splash does, can leave the decor
            // view at zero size, and createBitmap rejects a zero width or height.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new android.graphics.Canvas(bitmap));
                File file = new File(dir, screen + "-" + type.getSimpleName() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screen " + screen + ": " + type.getName() + " -> " + file);
            } else {
                System.out.println("screen " + screen + ": " + type.getName() + " (finished without a view)");
            }
            // This takes the next recorded start, normally the one made by the screen just drawn;
            // null ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }
}
