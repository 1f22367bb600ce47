/*
 * Wraps the edit-user-input parameters as navigation arguments and rebuilds them from a Bundle.
 * fromBundle looks up the "params" key, checks that the parameter type can be stored in a Bundle,
 * casts the stored value and rejects null. Equality, hashing and printing all delegate to the
 * single params field.
 */
package app.automation.userinput2;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputParams;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.ui.lambdas.HashUtils;
import app.util.Preconditions;

import androidx.navigation.NavArgs;

/**
 * Аргументы для вью редактирования пользовательского ввода.
 */
public final class EditFlowUserInputArgs implements NavArgs {

    /**
     * Параметры.
     */
    public final EditFlowUserInputParams params;

    /**
     * Stores params without a null check; hashCode and equals dereference it, so a null here makes
     * them throw NullPointerException.
     */
    public EditFlowUserInputArgs(EditFlowUserInputParams params) {
        this.params = params;
    }

    /**
     * Напечатать.
     */
    public String toString() {
        return "EditFlowUserInputFragmentArgs(params=" + this.params + ")";
    }

    /**
     * Хеш.
     */
    public int hashCode() {
        return this.params.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EditFlowUserInputArgs) {
                EditFlowUserInputArgs that = (EditFlowUserInputArgs) other;
                if (this.params.equals(that.params)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each failed check hands a message to a reporting call; if that call returns normally, the
     * method ends by returning null instead of a wrapper.
     */
    @JvmStatic
    public static final EditFlowUserInputArgs fromBundle(Bundle bundle) {
        if (HashUtils.hasArgument(bundle, EditFlowUserInputArgs.class, "params")) {
            // The check runs against the declared class, not the stored value, so it gives the
            // same answer for every bundle.
            if (!Parcelable.class.isAssignableFrom(EditFlowUserInputParams.class) && !Serializable.class.isAssignableFrom(EditFlowUserInputParams.class)) {
                j2_2.a(EditFlowUserInputParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                // Bundle.get returns the raw stored object, so a value of another type fails here
                // with ClassCastException.
                EditFlowUserInputParams params = (EditFlowUserInputParams) bundle.get("params");
                if (params != null) {
                    return new EditFlowUserInputArgs(params);
                }
                Preconditions.fail("Argument \"params\" is marked as non-null but was passed a null value.");
            }
        } else {
            Preconditions.fail("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return null;
    }
}
