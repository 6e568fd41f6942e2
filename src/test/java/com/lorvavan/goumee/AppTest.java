package com.lorvavan.goumee;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.bumptech.glide.request.target.ViewTarget;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in, started with a fresh copy of its
 * data file for each test, always on the same port, which the "goumee.server" setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static int port;
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(Paths.get("stubs/server/data.json"));
        server.start(port);
        port = new URL(server.getBaseUrl()).getPort();
        System.setProperty("goumee.server", server.getBaseUrl());
        // A user who has granted what the home screen asks for at its start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Also clears what a process holds once and the host keeps between tests, which make a new
     * application each in the same class loader: Glide's view tag id, and the default event bus on
     * which the screens of a finished test stay registered.
     */
    @After
    public void stopServer() throws Exception {
        server.stop();
        clear(ViewTarget.class, "tagId");
        clear(EventBus.class, "defaultInstance");
    }

    private static void clear(Class<?> type, String staticField) throws Exception {
        Field field = type.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Signs in as the stand-in's user 1. */
    protected static void signIn() {
        PreferenceHelper.getIntance().saveString("token", "stand-in-token");
        PreferenceHelper.getIntance().saveString("userId", "1");
    }

    /** The value of the object's own field of that name, however it is declared. */
    protected static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Sends a request to the stand-in as the test user and gives the answer's text. */
    protected String send(String method, String path, String json) throws Exception {
        RequestBody body = json == null ? null : RequestBody.create(MediaType.parse("application/json"), json);
        Request request = new Request.Builder().url(server.getBaseUrl() + path)
                .header("Authorization", "Token stand-in-token").method(method, body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    protected String get(String path) throws Exception {
        return send("GET", path, null);
    }

    /** The intent of the next screen of that class that this one started, passing over others. */
    protected static Intent nextIntent(Activity from, Class<?> cls) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !cls.getName().equals(intent.getComponent().getClassName()));
        assertTrue(cls.getSimpleName() + " not started", intent != null);
        return intent;
    }

    /** Starts the screen that this one started last, which must be of that class. */
    protected static <A extends Activity> A startNext(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The latest dialog of this screen that shows and holds the view. */
    protected static Dialog dialog(Activity owner, int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            while (c instanceof ContextWrapper && c != owner) c = ((ContextWrapper) c).getBaseContext();
            if (c == owner && d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /** The nearest view around this one that takes clicks. */
    protected static View row(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    /** The view and every view under it. */
    protected static List<View> all(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The laid-out rows of the list that hold a view of that id. */
    protected static List<View> rows(View list, int id) {
        ViewGroup group = (ViewGroup) list;
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).findViewById(id) != null) {
                rows.add(group.getChildAt(i));
            }
        }
        return rows;
    }

    /** An image file in the device's camera folder, where the image picker lists it. */
    protected static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, name);
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * Picks the pictures in the image picker that the screen started last and hands the picker's
     * result back: a single-choice picker returns on the tap, a multiple-choice one on its done
     * button.
     */
    protected static void pick(Activity from, File... pictures) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, request.intent).setup().get();
        ViewGroup list = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) list.getChildAt(1);
        for (File picture : pictures) {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (picture.getPath().equals(grid.getAdapter().getItem(i))) {
                    grid.performItemClick(null, i, i);
                }
            }
        }
        if (!picker.isFinishing()) list.getChildAt(0).performClick();
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Scrolls the list to its last row and lets it come to rest there, which asks for the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Opens a list's filter pop-up with its button and lays the pop-up out on a 720x1280 screen. */
    protected static View openFilter(View button) {
        button.performClick();
        View drawer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        drawer.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 720, 1280);
        return drawer;
    }

    /** The first shown text view under v whose text holds this text. */
    protected static TextView find(View v, String text) {
        return find(v, text, true);
    }

    protected static TextView find(View v, String text, boolean shownOnly) {
        if (v instanceof TextView && (v.isShown() || !shownOnly) && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown text views under view, each followed by "|". */
    protected static String shownTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }
}
