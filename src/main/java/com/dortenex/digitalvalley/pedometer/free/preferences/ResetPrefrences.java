/*
 * Gives the parent EditMeasurementPreference its title and its steps unit string resources, and
 * adds no behaviour of its own. Each of the three constructors just forwards its arguments to the
 * matching parent constructor.
 */
package com.dortenex.digitalvalley.pedometer.free.preferences;

import android.content.Context;
import android.util.AttributeSet;

import com.dortenex.digitalvalley.pedometer.free.R;

public class ResetPrefrences extends EditMeasurementPreference {

	public ResetPrefrences(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public ResetPrefrences(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ResetPrefrences(Context context) {
		super(context);
	}

	/**
	 * Fills only the inherited title and unit fields and reads nothing else. Any checks on the
	 * entered value, and any storing of it, must come from the parent class.
	 */
	@Override
	protected void initPreferenceDetails() {

		mTitleResource = R.string.Step_goal_setting_title;
														
		// the same unit is used for either metric or imperial units.
		mMetricUnitsResource = R.string.steps_unit;
		mImperialUnitsResource = R.string.steps_unit;
	}

}
