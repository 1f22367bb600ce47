/*
 * Navigation argument wrapper around one required EditConversationStarterArgs value. fromBundle
 * reads the value from a Bundle under the key "fieldArgs". It checks that the key is present, that
 * the type is Parcelable or Serializable, and that the value is not null. Equality, hash and
 * string form depend on that one field.
 */
package ui.edit;

import android.os.Bundle;
import android.os.Parcelable;

import app.ui.lambdas.HashUtils;

import checks.Preconditions;

import com.braze.j2_2;
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterArgs;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import androidx.navigation.NavArgs;

public final class EditConversationStarterFragmentArgs implements NavArgs {
    public final EditConversationStarterArgs fieldArgs;

    public EditConversationStarterFragmentArgs(EditConversationStarterArgs fieldArgs) {
        this.fieldArgs = fieldArgs;
    }

    @JvmStatic
    public static final EditConversationStarterFragmentArgs fromBundle(Bundle bundle) {
        EditConversationStarterArgs fieldArgs;
        // A missing key goes to the failure call with a message saying the argument has no default
        // value.
        if (HashUtils.hasArgument(bundle, EditConversationStarterFragmentArgs.class, "fieldArgs")) {
            // The type check runs at run time on the class itself; if it fails, a message naming
            // the class is built and passed on instead of reading the value.
            if (!Parcelable.class.isAssignableFrom(EditConversationStarterArgs.class) && !Serializable.class.isAssignableFrom(EditConversationStarterArgs.class)) {
                j2_2.a(EditConversationStarterArgs.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else if ((fieldArgs = (EditConversationStarterArgs)bundle.get("fieldArgs")) != null) {
                return new EditConversationStarterFragmentArgs(fieldArgs);
            } else {
                Preconditions.fail("Argument \"fieldArgs\" is marked as non-null but was passed a null value.");
            }
        } else {
            Preconditions.fail("Required argument \"fieldArgs\" is missing and does not have an android:defaultValue");
        }
        // Reached only after one of the failure calls; if that call returns normally, the method
        // yields null.
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EditConversationStarterFragmentArgs) {
                EditConversationStarterFragmentArgs other = (EditConversationStarterFragmentArgs)o;
                // equals and hashCode both use only fieldArgs, so equal wrappers always have equal
                // hashes.
                if (this.fieldArgs.equals(other.fieldArgs)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.fieldArgs.hashCode();
    }

    @Override
    public final String toString() {
        return "EditConversationStarterFragmentArgs(fieldArgs=" + this.fieldArgs + ")";
    }
}
