package com.lorvavan.goumee;

import android.Manifest;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StandInServer;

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
