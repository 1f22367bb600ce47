/*
 * Navigation argument wrapper holding one EditKeywordArgs value under the key "fieldArgs".
 * Equality, hash code and string form all come from that value, and fromBundle rebuilds the
 * wrapper from a Bundle.
 */
package app.automations.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.BrazeLogger2;
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordArgs;

import app.navigation.NavArgs;
import app.ui.lambdas.HashUtils;
import app.util.checks.Preconditions;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

public final class EditKeywordFragmentV2Args implements NavArgs {

    public final EditKeywordArgs fieldArgs;

    public EditKeywordFragmentV2Args(EditKeywordArgs fieldArgs) {
        this.fieldArgs = fieldArgs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof EditKeywordFragmentV2Args)) {
            return false;
        }

        EditKeywordFragmentV2Args args = (EditKeywordFragmentV2Args) obj;
        // Two wrappers are equal exactly when their fieldArgs are equal, which matches hashCode
        // below.
        return this.fieldArgs.equals(args.fieldArgs);
    }

    @Override
    public final int hashCode() {
        return this.fieldArgs.hashCode();
    }

    @Override
    public final String toString() {
        return "EditKeywordFragmentV2Args(fieldArgs=" + fieldArgs + ")";
    }

    /**
     * Checks three things in order: the key must be present, EditKeywordArgs must be Parcelable or
     * Serializable, and the stored value must be non-null. Each failed check reports through
     * Preconditions.fail or BrazeLogger2.logError and then returns null if that call returns.
     */
    @JvmStatic
    public static final EditKeywordFragmentV2Args fromBundle(Bundle bundle) {
        EditKeywordFragmentV2Args args;
        if (HashUtils.hasArgument(bundle, EditKeywordFragmentV2Args.class, "fieldArgs")) {
            Class<EditKeywordArgs> fieldArgs = EditKeywordArgs.class;

            // This check is made on the class, not on the stored value, and it decides whether
            // bundle.get is used at all.
            if (Parcelable.class.isAssignableFrom(fieldArgs) || Serializable.class.isAssignableFrom(fieldArgs)) {
                EditKeywordArgs value = (EditKeywordArgs) bundle.get("fieldArgs");

                if (value != null) {
                    args = new EditKeywordFragmentV2Args(value);
                    return args;
                } else {
                    Preconditions.fail("Argument \"fieldArgs\" is marked as non-null but was passed a null value.");
                    return null;
                }
            } else {
                BrazeLogger2.logError(EditKeywordArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        } else {
            Preconditions.fail("Required argument \"fieldArgs\" is missing and does not have an android:defaultValue");
            return null;
        }
    }
}
