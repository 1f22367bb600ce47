/*
 * Carries the single params argument for the story reply edit screen and rebuilds it from a
 * Bundle. fromBundle checks three things in turn: that the params key is present, that the
 * parameter type can travel in a Bundle, and that the stored value is not null. Each failed check
 * passes a message to a separate call instead of building an object. equals, hashCode and toString
 * all derive from params alone, so two instances with equal params are interchangeable.
 */
package app.ui.actions;

import android.os.Bundle;
import android.os.Parcelable;

import app.ui.lambdas.HashUtils;

import com.braze.j2_2;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyParams;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import w2.i0_2;

public final class EditStoryReplyFragmentArgs implements androidx.navigation.NavArgs {

    /**
     * Must be non-null: equals and hashCode call methods on it without a check.
     */
    public final EditStoryReplyParams params;

    public EditStoryReplyFragmentArgs(EditStoryReplyParams params) {
        this.params = params;
    }

    @JvmStatic
    public static final EditStoryReplyFragmentArgs fromBundle(Bundle bundle) {
        EditStoryReplyFragmentArgs __result = null;
        // If any check fails and the call that receives its message returns, __result stays null
        // and the method returns null.
        if (HashUtils.hasArgument(bundle, EditStoryReplyFragmentArgs.class, "params")) {
            if (Parcelable.class.isAssignableFrom(EditStoryReplyParams.class)
                    || Serializable.class.isAssignableFrom(EditStoryReplyParams.class)) {
                EditStoryReplyParams params = (EditStoryReplyParams) bundle.get("params");
                if (params != null) {
                    __result = new EditStoryReplyFragmentArgs(params);
                } else {
                    i0_2.f("Argument \"params\" is marked as non-null but was passed a null value.");
                }
            } else {
                j2_2.a(EditStoryReplyParams.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            i0_2.f("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditStoryReplyFragmentArgs that = (EditStoryReplyFragmentArgs) object;
        if (params.equals(that.params)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return params.hashCode();
    }

    @Override
    public String toString() {
        return "EditStoryReplyFragmentArgs(params=" + params + ")";
    }
}
