/*
 * Wraps the required EditCufArgs navigation argument stored under the "fieldArgs" key and rebuilds
 * it from a Bundle. fromBundle checks that the key is present, picks a read path by whether
 * EditCufArgs is Parcelable or Serializable, and rejects a null value. equals, hashCode and
 * toString all delegate to the wrapped args, so two instances holding equal args are
 * interchangeable.
 */
package app.cuf.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.braze.j2_2;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufArgs;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.checks.Preconditions;
import app.ui.lambdas.HashUtils;

public final class EditCufFragmentArgs implements NavArgs {

    public final EditCufArgs args;

    @JvmStatic
    public static final EditCufFragmentArgs fromBundle(Bundle bundle) {
        // A missing key falls through to the failure at the end instead of yielding a default,
        // because the argument declares none.
        if (HashUtils.containsKey(bundle, EditCufFragmentArgs.class, "fieldArgs")) {
            // The Parcelable and Serializable paths read the value with the same bundle.get call.
            // Only a type that is neither takes the error path that returns null.
            if (!Parcelable.class.isAssignableFrom(EditCufArgs.class)) {
                if (!Serializable.class.isAssignableFrom(EditCufArgs.class)) {
                    String name = EditCufArgs.class.getName();
                    j2_2.a(name.concat(" must implement Parcelable or Serializable or must be an Enum."));
                    return null;
                }
                EditCufArgs editCufArgs = (EditCufArgs) bundle.get("fieldArgs");
                if (editCufArgs != null) {
                    return new EditCufFragmentArgs(editCufArgs);
                }
                Preconditions.fail("Argument \"fieldArgs\" is marked as non-null but was passed a null value.");
                return null;
            }
            EditCufArgs editCufArgs2 = (EditCufArgs) bundle.get("fieldArgs");
            if (editCufArgs2 != null) {
                return new EditCufFragmentArgs(editCufArgs2);
            }
            Preconditions.fail("Argument \"fieldArgs\" is marked as non-null but was passed a null value.");
            return null;
        }
        Preconditions.fail("Required argument \"fieldArgs\" is missing and does not have an android:defaultValue");
        return null;
    }

    public EditCufFragmentArgs(EditCufArgs editCufArgs) {
        this.args = editCufArgs;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A null args, possible only through the public constructor, throws
            // NullPointerException here.
            return (obj instanceof EditCufFragmentArgs) && this.args.equals(((EditCufFragmentArgs) obj).args);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.args.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EditCufFragmentArgs(fieldArgs=" + this.args + ')';
    }
}
