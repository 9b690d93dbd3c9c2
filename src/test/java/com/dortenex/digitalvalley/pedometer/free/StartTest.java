/*
 * Checks the start path: the package's launch intent must name MainActivity, and the activity
 * started from it must show a stateChart with its layout. The menu items must then swap to
 * stateChartCalories, swap back to stateChart and start SettingsActivity.
 */
package com.dortenex.digitalvalley.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsStepsChartsAndMenuSwitchesScreens() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Resolved from the manifest's launcher declaration, so the check fails if MainActivity is
        // not the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup takes the activity through create, start and resume with the launch intent.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(shown(activity) instanceof stateChart);
        // Finding the month chart's view shows that the fragment's layout is attached, not just
        // the fragment.
        assertNotNull(activity.findViewById(R.id.chart1_month));

        ShadowActivity shadow = shadowOf(activity);
        // clickMenuItem reports whether the item was handled, so false here means MainActivity
        // ignored it.
        assertTrue(shadow.clickMenuItem(R.id.menu_calories));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof stateChartCalories);
        assertNotNull(activity.findViewById(R.id.card1Cal));

        assertTrue(shadow.clickMenuItem(R.id.menu_steps));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof stateChart);

        // No idle is needed here: the shadow records the started intent at once, and
        // SettingsActivity itself is not created.
        assertTrue(shadow.clickMenuItem(R.id.menu_settings));
        assertEquals(SettingsActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The fragment currently in the content view, or null if there is none.
     */
    private static Object shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }
}
