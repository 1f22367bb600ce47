/*
 * Reads and holds the navigation arguments for the address search confirmation screen, whose only
 * argument is the required params entry. fromBundle checks that the key exists, that the params
 * type is Parcelable or Serializable, and that the stored value is not null. Each failed check
 * goes to a failure helper. Equality, hash and string form all come from params alone.
 */
package app.addresssearch.state;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.braze.j2_2;
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationParams;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.checks.Preconditions;
import app.ui.lambdas.HashUtils;

public final class AddressSearchConfirmationFragmentArgs implements NavArgs {

    public final AddressSearchConfirmationParams params;

    public AddressSearchConfirmationFragmentArgs(AddressSearchConfirmationParams params) {
        this.params = params;
    }

    @JvmStatic
    public static final AddressSearchConfirmationFragmentArgs fromBundle(Bundle bundle) {
        // Presence is checked first, so a missing key and a key mapped to null report different
        // messages.
        if (HashUtils.hasArgument(bundle, AddressSearchConfirmationFragmentArgs.class, "params")) {
            // The check is made on the class, not on the stored value, so it has the same outcome
            // on every call.
            if (!Parcelable.class.isAssignableFrom(AddressSearchConfirmationParams.class) && !Serializable.class.isAssignableFrom(AddressSearchConfirmationParams.class)) {
                j2_2.a(AddressSearchConfirmationParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                AddressSearchConfirmationParams params = (AddressSearchConfirmationParams) bundle.get("params");
                if (params != null) {
                    return new AddressSearchConfirmationFragmentArgs(params);
                }
                Preconditions.fail("Argument \"params\" is marked as non-null but was passed a null value.");
            }
        } else {
            Preconditions.fail("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        // Reached only after a failure helper has been called and has returned; the caller then
        // gets null instead of an instance.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AddressSearchConfirmationFragmentArgs) && this.params.equals(((AddressSearchConfirmationFragmentArgs) obj).params);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both use only params.
        return this.params.hashCode();
    }

    @Override
    public final String toString() {
        return "AddressSearchConfirmationFragmentArgs(params=" + this.params + ")";
    }
}
