/*
 * Navigation direction to the button settings destination carrying one ButtonSettingsParams.
 * getArguments packs it into a Bundle under params, and equality and hashing depend only on
 * params.
 */
package app.ui.screens2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsParams;

import java.io.Serializable;

public final class NavigateToButtonSettingsArgs implements NavDirections {

    public final ButtonSettingsParams params;

    public NavigateToButtonSettingsArgs(ButtonSettingsParams params) {
        this.params = params;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToButtonSettingsArgs)) {
            return false;
        }
        NavigateToButtonSettingsArgs navigateToButtonSettingsArgs = (NavigateToButtonSettingsArgs) obj;
        return this.params.equals(navigateToButtonSettingsArgs.params);
    }

    public int getActionId() {
        // The action id is fixed and does not depend on params.
        return R.id.navigate_to_button_settings;
    }

    public int hashCode() {
        return this.params.hashCode();
    }

    public String toString() {
        return "NavigateToButtonSettings(params=" + this.params + ")";
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is preferred when the class is both; the check depends only on the class, so
        // the branch taken is the same on every call.
        if (Parcelable.class.isAssignableFrom(ButtonSettingsParams.class)) {
            bundle.putParcelable("params", this.params);
        } else if (Serializable.class.isAssignableFrom(ButtonSettingsParams.class)) {
            // The cast through Object lets the serializable path compile even though the field's
            // static type is ButtonSettingsParams.
            bundle.putSerializable("params", (Serializable) (Object) this.params);
        } else {
            String name = ButtonSettingsParams.class.getName();
            String str = " must implement Parcelable or Serializable or must be an Enum.";
            String str2 = name + str;

            // After reporting, null is returned in place of a Bundle.
            j2_2.a(str2);
            return null;
        }
        return bundle;
    }
}
