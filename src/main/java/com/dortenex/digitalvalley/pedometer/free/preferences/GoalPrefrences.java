/*
 * Supplies the parent EditMeasurementPreference with the title and unit string resources for a
 * step-goal setting, and adds no behaviour of its own. The three constructors pass their arguments
 * straight to the matching parent constructors.
 */
package com.dortenex.digitalvalley.pedometer.free.preferences;

import android.content.Context;
import android.util.AttributeSet;

import com.dortenex.digitalvalley.pedometer.free.R;

public class GoalPrefrences extends EditMeasurementPreference {

	public GoalPrefrences(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public GoalPrefrences(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GoalPrefrences(Context context) {
		super(context);
	}

	/**
	 * Overrides the parent's hook and only assigns the inherited resource fields. It reads no
	 * state, so the result is the same no matter when it is called.
	 */
	@Override
	protected void initPreferenceDetails() {

		mTitleResource = R.string.Step_goal_setting_title;
														
		// the same unit is used for either metric or imperial units.
		mMetricUnitsResource = R.string.steps_unit;
		mImperialUnitsResource = R.string.steps_unit;
	}

}
