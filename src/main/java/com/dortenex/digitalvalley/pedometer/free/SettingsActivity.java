/*
 * Fills the screen from res/xml/preferences.xml; each entry stores its value in the default
 * SharedPreferences under its key, where SettingsTest reads it back.
 */
package com.dortenex.digitalvalley.pedometer.free;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen: the step goal and reset entries from res/xml/preferences.xml.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
