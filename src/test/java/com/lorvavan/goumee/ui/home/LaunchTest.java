/*
 * Checks the two ways out of the launch screen. Without a saved token, tapping the countdown text
 * opens the login screen; with a token, the countdown on its own opens the main screen. Both paths
 * store "home_data" in the preferences first.
 */
package com.lorvavan.goumee.ui.home;

import android.content.Intent;
import android.os.Looper;

import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.activity.MainActivity;
import com.lorvavan.goumee.ui.home.activity.StartActivity;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {

    @Test
    public void withoutTokenSkipOpensLogin() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Waiting for "home_data" ensures the launch screen has fetched and stored the home data
        // before the skip tap.
        waitFor(() -> !PreferenceHelper.getIntance().readString("home_data").isEmpty());
        start.findViewById(R.id.tv_time).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        // The countdown, still running until the screen is destroyed, opens nothing more.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void withTokenCountdownOpensMain() throws Exception {
        // The token has to be saved before the screen is built, since the screen reads it to
        // choose where to go.
        PreferenceHelper.getIntance().saveString("token", "stand-in-token");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // peek leaves the intent in place for the assertion on the next line.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceHelper.getIntance().readString("home_data").isEmpty());
    }
}
