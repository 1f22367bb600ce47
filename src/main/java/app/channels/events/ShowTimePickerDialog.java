/*
 * Shows a Material time picker that starts at a given hour and minute and is hosted in the calling
 * fragment's child fragment manager. The picker is set up through a Bundle of arguments, and a
 * ProfileClickListener tied to the fragment is registered on it before it is shown. Equality and
 * hashing depend only on hour and minute. The text form also reports is24H=true, and hashCode adds
 * a matching constant.
 */
package app.channels.events;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import app.profile.listeners.ProfileClickListener;

import app.ui.lambdas.HashUtils;

public final class ShowTimePickerDialog implements UiAction {

    public final int hour;
    public final int minute;

    public ShowTimePickerDialog(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    @Override // app.channels.events.UiAction
    public final void execute(Fragment fragment, NavController navController) {
        fragment.getClass();

        com.google.android.material.timepicker.a_2 builder = new com.google.android.material.timepicker.a_2();
        builder.c();
        builder.a(hour);
        builder.b(minute);
        com.google.android.material.timepicker.b_2 picker = new com.google.android.material.timepicker.b_2();
        Bundle bundle = new Bundle();
        // The builder's time model goes in under the picker's own argument key; titles, button
        // texts and theme override are set to 0 in the lines that follow.
        bundle.putParcelable("TIME_PICKER_TIME_MODEL", builder.a);
        bundle.putInt("TIME_PICKER_TITLE_RES", 0);
        bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
        bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
        bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
        picker.setArguments(bundle);

        // The listener is added before show, so it is already in place when the picker first
        // appears.
        picker.q.add(new ProfileClickListener(1, picker, fragment));
        // The tag "time_picker" identifies this picker in the child fragment manager.
        picker.p(fragment.getChildFragmentManager(), "time_picker");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowTimePickerDialog)) {
            return false;
        }
        ShowTimePickerDialog showTimePickerDialog = (ShowTimePickerDialog) obj;
        return this.hour == showTimePickerDialog.hour && this.minute == showTimePickerDialog.minute;
    }

    public final int hashCode() {
        // Boolean.hashCode(true) is the constant 1231, so only hour and minute change the result,
        // which keeps it consistent with equals.
        return Boolean.hashCode(true) + HashUtils.combineHash(this.minute, Integer.hashCode(this.hour) * 31, 31);
    }

    public final String toString() {
        return text.HashUtils.concat("ShowTimePickerDialog(hour=", this.hour, ", minute=", this.minute, ", is24H=true)");
    }
}
