/*
 * A base class for numeric settings. Every constructor calls initPreferenceDetails right after the
 * superclass constructor, so a subclass's override runs before that subclass's own field
 * initializers and constructor body, and it should only set the three ids. onAttachedToHierarchy
 * then titles the entry, and showDialog adds the unit each time the dialog opens.
 */
package com.dortenex.digitalvalley.pedometer.free.preferences;

import android.content.Context;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A numeric setting with a title and a unit. Subclasses fill the resource ids in
 * initPreferenceDetails(); the unit shown follows the "units" setting.
 */
public abstract class EditMeasurementPreference extends EditTextPreference {

	/**
	 * All three stay 0 unless initPreferenceDetails sets them.
	 */
	protected int mTitleResource;
	protected int mMetricUnitsResource;
	protected int mImperialUnitsResource;

	public EditMeasurementPreference(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPreferenceDetails();
	}

	public EditMeasurementPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPreferenceDetails();
	}

	public EditMeasurementPreference(Context context) {
		super(context);
		initPreferenceDetails();
	}

	protected abstract void initPreferenceDetails();

	@Override
	protected void onAttachedToHierarchy(PreferenceManager preferenceManager) {
		super.onAttachedToHierarchy(preferenceManager);
		// This runs after the constructor has applied the XML attributes, so it replaces any
		// android:title given there.
		setTitle(mTitleResource);
	}

	/**
	 * Titles the dialog with the title and the unit that the "units" setting picks, and lets its
	 * field take numbers only.
	 */
	@Override
	protected void showDialog(Bundle state) {
		// Read on each opening, so a changed units setting shows the next time. Any value other
		// than exactly "imperial", including no value, picks the metric unit.
		boolean imperial = "imperial".equals(PreferenceManager.getDefaultSharedPreferences(getContext())
				.getString("units", null));
		String unit = getContext().getString(imperial ? mImperialUnitsResource : mMetricUnitsResource);
		setDialogTitle(getTitle() + " (" + unit + ")");
		// Set before super.showDialog shows the field, so it takes digits only, without a sign or
		// decimal point; the value is still saved as text.
		getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
		super.showDialog(state);
	}
}
