/*
 * Inflates every activity_ and fragment_ layout in R.layout under the app theme and binds it
 * through DataBindingUtil. It then checks that the binding and each public View field it exposes
 * are non-null, and the final count pins how many layouts matched.
 */
package com.lorvavan.goumee.databinding;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvavan.goumee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Every layout that the app's mapper knows inflates into its binding with each view field set. */
    @Test
    public void eachBoundLayoutInflatesWithItsViews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any layout is inflated, so the theme attributes in those layouts
        // can resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            if (!layout.getName().matches("(activity|fragment)_.*")) {
                continue;
            }
            // Inflating against a throwaway FrameLayout without attaching to it gives the root its
            // layout params.
            View view = inflater.inflate(layout.getInt(null), new FrameLayout(activity), false);
            ViewDataBinding binding = DataBindingUtil.bind(view);
            assertNotNull(layout.getName(), binding);
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                }
            }
            bound++;
        }
        // 79 is the number of matching layouts, so adding or removing such a layout requires
        // changing it.
        assertEquals(79, bound);
    }
}
