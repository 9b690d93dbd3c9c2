/*
 * Shows one chart fragment at a time in the activity's content view. Every menu choice builds a
 * new fragment and replaces whatever is there, so a chart shown after a switch is always a fresh
 * fragment and never a reused one.
 */
package com.dortenex.digitalvalley.pedometer.free;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Launcher activity. It shows the steps charts when it starts; its options menu switches between
 * the steps and calories charts and opens the settings.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            showChart(new stateChart());
        }
    }

    private void showChart(Fragment chart) {
        // replace removes the current fragment, so only one chart is attached. The commit runs
        // later on the main thread, which is why the tests idle the main looper before looking up
        // the new fragment's views.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, chart).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_steps:
                showChart(new stateChart());
                return true;
            case R.id.menu_calories:
                showChart(new stateChartCalories());
                return true;
            case R.id.menu_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
