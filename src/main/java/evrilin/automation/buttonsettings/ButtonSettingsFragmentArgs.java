/*
 * Navigation arguments for the button settings screen: one required ButtonSettingsParams, read
 * from a Bundle by fromBundle and used for equality, hashing and the text form.
 */
package evrilin.automation.buttonsettings;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsParams;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.ui.lambdas.HashUtils;

import checks.ArgumentChecks;

import androidx.navigation.NavArgs;

public final class ButtonSettingsFragmentArgs implements NavArgs {
    public final ButtonSettingsParams params;

    public ButtonSettingsFragmentArgs(ButtonSettingsParams params) {
        this.params = params;
    }

    @JvmStatic
    public static final ButtonSettingsFragmentArgs fromBundle(Bundle bundle) {
        ButtonSettingsParams params;
        // A missing key and a null value each go to ArgumentChecks.fail, and the method returns
        // null if that call returns; only a present, non-null value yields an instance.
        if (HashUtils.containsArgument(bundle, ButtonSettingsFragmentArgs.class, "params")) {
            // This tests the declared class, not the stored value, so the outcome is the same on
            // every call; a class that is neither Parcelable nor Serializable goes to j2_2.a.
            if (Parcelable.class.isAssignableFrom(ButtonSettingsParams.class) || Serializable.class.isAssignableFrom(ButtonSettingsParams.class)) {
                // The value is read through the untyped Bundle.get and then cast, so a value of
                // another type under this key throws ClassCastException.
                params = (ButtonSettingsParams) bundle.get("params");
                if (params == null) {
                    ArgumentChecks.fail("Argument \"params\" is marked as non-null but was passed a null value.");
                    return null;
                }
            } else {
                j2_2.a(ButtonSettingsParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        } else {
            ArgumentChecks.fail("Required argument \"params\" is missing and does not have an android:defaultValue");
            return null;
        }
        return new ButtonSettingsFragmentArgs(params);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal exactly when their params are equal; hashCode agrees by
        // returning the params hash.
        if (!(obj instanceof ButtonSettingsFragmentArgs) || !this.params.equals(((ButtonSettingsFragmentArgs) obj).params)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public final String toString() {
        return "ButtonSettingsFragmentArgs(params=" + this.params + ")";
    }
}
