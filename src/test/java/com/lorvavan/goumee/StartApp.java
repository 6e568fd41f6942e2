package com.lorvavan.goumee;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvavan.goumee.ui.home.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: does the host's part only. It starts the server stand-in with its
 * data file (-Ddata=..., default stubs/server/data.json), points the app at it, starts the
 * application and its launcher activity under Robolectric, and follows the screens that the app
 * opens by itself, reporting each (its activity and visible texts) and saving it as a PNG in
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // -Ddata picks another data file; the default is the one the tests use.
        StandInServer server = new StandInServer(Paths.get(System.getProperty("data", "stubs/server/data.json")));
        // Port 0, as on AppTest's first start; the real address comes from getBaseUrl.
        server.start(0);
        // Must be set before the first activity is built.
        System.setProperty("goumee.server", server.getBaseUrl());
        try {
            Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
            // Ends when a screen opens nothing within ten seconds.
            for (int step = 1; screen != null; step++) {
                report(screen, step);
                screen = next(screen);
            }
        } finally {
            // Stopped even when building a screen fails.
            server.stop();
        }
    }

    /** Runs the app for up to ten seconds and starts the screen it opens, or gives null. */
    private static Activity next(Activity screen) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            android.content.Intent intent = shadowOf(screen).getNextStartedActivity();
            if (intent != null) {
                // The splash's timer may have queued more than one tick while a screen was drawn.
                while (shadowOf(screen).peekNextStartedActivity() != null) {
                    shadowOf(screen).getNextStartedActivity();
                }
                // Throws if the class is missing or is not an Activity.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(type, intent).setup().get();
            }
            // Gives background work time between looper idles.
            Thread.sleep(50);
        }
        return null;
    }

    private static void report(Activity screen, int step) throws Exception {
        // Runs pending layout and posts so texts and size are current.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + step + ": " + screen.getClass().getSimpleName() + " " + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        // At least 1x1, since createBitmap throws on a zero size before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Names start with the step so the files sort in the order seen; a rerun overwrites them.
        File png = new File(dir, step + "-" + screen.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            // The quality setting does not apply to PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown needs every ancestor visible too, so a hidden branch is skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
