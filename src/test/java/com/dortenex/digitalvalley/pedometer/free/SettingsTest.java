/*
 * Drives the settings screen the way a user would. For each of the goal and reset entries it finds
 * the entry's row in the preference list, clicks it, checks the dialog title and the numeric input
 * type that EditMeasurementPreference sets, types a number, presses OK and reads the saved string
 * back. Both keys are expected to carry the step-goal title and the steps unit, since the helper
 * checks the same strings for each.
 */
package com.dortenex.digitalvalley.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Taps the entry on the settings screen, enters the number, presses OK and reads it back. */
    private static void assertEntrySavesNumber(String key, String number) {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // The cast fails unless the key's entry is an EditTextPreference or one of its subclasses.
        EditTextPreference entry = (EditTextPreference) activity.findPreference(key);
        assertEquals(activity.getString(R.string.Step_goal_setting_title), entry.getTitle());
        ListView list = activity.getListView();
        ListAdapter adapter = list.getAdapter();
        int position = 0;
        // Finds the entry's position by identity, since the click must name a list position.
        while (adapter.getItem(position) != entry) {
            position++;
        }
        // The click goes through the list's item-click handling, which is how PreferenceActivity
        // opens the entry's dialog.
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));

        // The click's dialog is the latest one Robolectric recorded.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String title = shadowOf(dialog).getTitle().toString();
        assertTrue(title, title.contains(activity.getString(R.string.Step_goal_setting_title)));
        // The test stores no "units" value, so EditMeasurementPreference picks the metric unit
        // resource for the title.
        assertTrue(title, title.contains(activity.getString(R.string.steps_unit)));
        assertEquals(InputType.TYPE_CLASS_NUMBER, entry.getEditText().getInputType());
        entry.getEditText().setText(number);
        // OK saves the typed text; idling the main looper lets any posted work finish before the
        // value is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The value is read back as the same string that was typed, "8000" or "3", not as a
        // number.
        assertEquals(number, PreferenceManager.getDefaultSharedPreferences(activity).getString(key, null));
    }

    @Test
    public void stepGoalEntrySavesTheNumber() {
        assertEntrySavesNumber("goal", "8000");
    }

    @Test
    public void resetEntrySavesTheNumber() {
        assertEntrySavesNumber("reset", "3");
    }
}
