/*
 * Navigation arguments holding one EditFlowTextBlockArgs under the key params. fromBundle extracts
 * it from a Bundle and reports a missing, null or non-parcelable value. Equality, hash and text
 * all delegate to params.
 */
package app.ui.screens2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.braze.j2_2;
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockArgs;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.ui.lambdas.HashUtils;

import checks.Preconditions;

public final class EditFlowTextBlockFragmentArgs implements NavArgs {

    public final EditFlowTextBlockArgs params;

    public EditFlowTextBlockFragmentArgs(EditFlowTextBlockArgs editFlowTextBlockArgs) {
        this.params = editFlowTextBlockArgs;
    }

    @JvmStatic
    public static final EditFlowTextBlockFragmentArgs fromBundle(Bundle bundle) {
        // Checks run in a fixed order: key presence first, then the type check, then the null
        // check, and each failure goes to a different reporting call.
        if (HashUtils.containsArgument(bundle, EditFlowTextBlockFragmentArgs.class, "params")) {
            // This check depends only on the class, so for a given build it goes the same way on
            // every call.
            if (!Parcelable.class.isAssignableFrom(EditFlowTextBlockArgs.class) &&
                    !Serializable.class.isAssignableFrom(EditFlowTextBlockArgs.class)) {

                String name = EditFlowTextBlockArgs.class.getName();
                String str = " must implement Parcelable or Serializable or must be an Enum.";
                String str2 = name + str;

                j2_2.a(str2);
            } else {
                // A value of another type stored under params would throw ClassCastException at
                // this cast.
                EditFlowTextBlockArgs editFlowTextBlockArgs = (EditFlowTextBlockArgs)
                        bundle.get("params");

                if (editFlowTextBlockArgs != null) {
                    return new EditFlowTextBlockFragmentArgs(editFlowTextBlockArgs);
                }
                Preconditions.fail("Argument \"params\" is marked as non-null but was passed a null value.");
            }
        } else {
            Preconditions.fail("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        // Reached only if a reporting call returns normally, so callers may receive null.
        return null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditFlowTextBlockFragmentArgs)) {
            return false;
        }
        EditFlowTextBlockFragmentArgs editFlowTextBlockFragmentArgs = (EditFlowTextBlockFragmentArgs) obj;
        return this.params.equals(editFlowTextBlockFragmentArgs.params);
    }

    public int hashCode() {
        return this.params.hashCode();
    }

    public String toString() {
        return "EditFlowTextBlockFragmentArgs(params=" + this.params + ")";
    }
}
