/*
 * Navigation direction to the button settings destination. getActionId gives
 * R.id.navigate_to_button_settings, and getArguments puts the ButtonSettingsParams into a new
 * Bundle under the key "params". equals and hashCode both delegate to params, so directions built
 * from equal params compare and hash alike.
 */
package app.automation;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsParams;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class NavigateToButtonSettings implements NavDirections {

    public final ButtonSettingsParams params;

    public NavigateToButtonSettings(ButtonSettingsParams params) {
        this.params = params;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Tests the declared class, not the held value, so every call takes the same branch;
        // Parcelable is tried before Serializable.
        boolean isParcelable = Parcelable.class.isAssignableFrom(ButtonSettingsParams.class);
        ButtonSettingsParams value = this.params;
        if (isParcelable) {
            bundle.putParcelable("params", value);
            return bundle;
        } else if (Serializable.class.isAssignableFrom(ButtonSettingsParams.class)) {
            // Casting through Object lets this compile for any class; the branch runs only after
            // the class test above has passed.
            bundle.putSerializable("params", (Serializable) (Object) value);
            return bundle;
        } else {
            String className = ButtonSettingsParams.class.getName();
            j2_2.a(className + " must implement Parcelable or Serializable or must be an Enum.");
            // j2_2.a is called with a message naming the class, and null is returned instead of a
            // bundle.
            return null;
        }
    }

    @Override
    public int getActionId() {
        return R.id.navigate_to_button_settings;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NavigateToButtonSettings) {
                NavigateToButtonSettings other = (NavigateToButtonSettings) o;
                // params must be non-null: equals and hashCode call it directly and would throw
                // NullPointerException.
                if ((this.params).equals(other.params)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return (this.params).hashCode();
    }

    @Override
    public String toString() {
        return "NavigateToButtonSettings(params=" + this.params + ")";
    }
}
