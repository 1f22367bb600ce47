/*
 * Navigation argument wrapper carrying one EditKeywordArgs under the bundle key "fieldArgs".
 * fromBundle checks that the key is present, that the type is Parcelable or Serializable and that
 * the stored value is non-null before wrapping it; equality, hashing and toString all use only the
 * wrapped args.
 */
package app.keywords;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.braze.j2_2;
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordArgs;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.ui.lambdas.HashUtils;

import w2.i0_2;

public final class EditKeywordFragmentArgs implements NavArgs {
    public final EditKeywordArgs args;

    public EditKeywordFragmentArgs(EditKeywordArgs args) {
        this.args = args;
    }

    @JvmStatic
    public static final EditKeywordFragmentArgs fromBundle(Bundle bundle) {
        // When hasArgument is false, the else branch reports the missing-argument message instead.
        if (HashUtils.hasArgument(bundle, EditKeywordFragmentArgs.class, "fieldArgs")) {
            // The test is on the class, not on the value, so the same branch is taken on every
            // call.
            if (!Parcelable.class.isAssignableFrom(EditKeywordArgs.class)
                    && !Serializable.class.isAssignableFrom(EditKeywordArgs.class)) {
                j2_2.a(EditKeywordArgs.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                EditKeywordArgs args = (EditKeywordArgs) bundle.get("fieldArgs");
                if (args != null) {
                    return new EditKeywordFragmentArgs(args);
                }
                // A null value is reported here, and if i0_2.f returns, control falls through to
                // the final return.
                i0_2.f("Argument \"fieldArgs\" is marked as non-null but was passed a null value.");
            }
        } else {
            i0_2.f("Required argument \"fieldArgs\" is missing and does not have an android:defaultValue");
        }
        // Each failure path ends here, so a caller gets null whenever a reporting call returns.
        return null;
    }

    @Override
    public int hashCode() {
        // Only args takes part in hashing and equality, so two wrappers around equal args are
        // equal; fromBundle never wraps null, and a null passed to the public constructor would
        // throw here.
        return this.args.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditKeywordFragmentArgs)) {
            return false;
        }

        EditKeywordFragmentArgs other = (EditKeywordFragmentArgs) obj;
        return this.args.equals(other.args);
    }

    @Override
    public String toString() {
        return "EditKeywordFragmentArgs(fieldArgs=" + this.args + ")";
    }
}
