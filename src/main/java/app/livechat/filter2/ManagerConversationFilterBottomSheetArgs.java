/*
 * Navigation arguments for the manager conversation filter sheet, holding one required
 * ManagerConversationFilterParams under the key "value". fromBundle reads and checks it, while
 * equals, hashCode and toString all delegate to that single value, so two instances are equal
 * exactly when their params are equal.
 */
package app.livechat.filter2;

import android.os.Bundle;
import android.os.Parcelable;

import checks.Preconditions;
import com.braze.j2_2;
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterParams;
import androidx.navigation.NavArgs;
import app.ui.lambdas.HashUtils;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

public final class ManagerConversationFilterBottomSheetArgs implements NavArgs {
    public final ManagerConversationFilterParams value;

    public ManagerConversationFilterBottomSheetArgs(ManagerConversationFilterParams managerConversationFilterParams) {
        this.value = managerConversationFilterParams;
    }

    @JvmStatic
    public static final ManagerConversationFilterBottomSheetArgs fromBundle(Bundle bundle) {
        ManagerConversationFilterParams managerConversationFilterParams;
        if (!HashUtils.hasArgument(bundle, ManagerConversationFilterBottomSheetArgs.class, "value")) {
            Preconditions.fail("Required argument \"value\" is missing and does not have an android:defaultValue");
            return null;
        }
        // This check depends only on the class, not on the bundle, so it gives the same answer on
        // every call.
        if (!Parcelable.class.isAssignableFrom(ManagerConversationFilterParams.class) && !Serializable.class.isAssignableFrom(ManagerConversationFilterParams.class)) {
            j2_2.a(ManagerConversationFilterParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            return null;
        }
        // Bundle.get is untyped, so the cast throws ClassCastException if another type was stored
        // under the key.
        managerConversationFilterParams = (ManagerConversationFilterParams) bundle.get("value");
        if (managerConversationFilterParams != null) {
            return new ManagerConversationFilterBottomSheetArgs(managerConversationFilterParams);
        }
        Preconditions.fail("Argument \"value\" is marked as non-null but was passed a null value.");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ManagerConversationFilterBottomSheetArgs) && this.value.equals(((ManagerConversationFilterBottomSheetArgs) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "ManagerConversationFilterBottomSheetArgs(value=" + this.value + ")";
    }
}
