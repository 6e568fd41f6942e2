package com.lorvavan.goumee;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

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
    }

    /**
     * Also clears Glide's view tag id: the host makes a new application for each test in the same
     * class loader, and Glide takes that id only once a process.
     */
    @After
    public void stopServer() throws Exception {
        server.stop();
        Field tagId = ViewTarget.class.getDeclaredField("tagId");
        tagId.setAccessible(true);
        tagId.set(null, null);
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
