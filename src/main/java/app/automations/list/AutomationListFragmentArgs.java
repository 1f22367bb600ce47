/*
 * Holds the single navigation argument of the automation list screen, a non-null Page.Id, and
 * rebuilds it from a Bundle under the key "pageId". fromBundle checks, in order, that the key is
 * present, that Page.Id is Parcelable or Serializable, and that the stored value is not null,
 * before constructing. Equality, hash code and string form depend on pageId alone.
 */
package app.automations.list;

import android.os.Bundle;
import android.os.Parcelable;

import app.auth.AuthHeaders;
import app.base.ArgumentErrors;
import app.navargs.NavigationArguments;
import app.ui.lambdas.HashUtils;

import com.braze.BrazeLogger2;
import com.evrilin.domain.entity.Page;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

public final class AutomationListFragmentArgs implements NavigationArguments {
    public final Page.Id pageId;

    public AutomationListFragmentArgs(Page.Id id) {
        this.pageId = id;
    }

    @JvmStatic
    public static final AutomationListFragmentArgs fromBundle(Bundle bundle) {
        // Each failed check passes its message to an error helper and then returns null, so a
        // caller gets null whenever the key is absent, the type check fails or the stored value is
        // null.
        if (HashUtils.containsArgument(bundle, AutomationListFragmentArgs.class, "pageId")) {
            // Reflection check on the Page.Id class itself, not on the stored value; it guards the
            // cast of bundle.get("pageId") below.
            if (Parcelable.class.isAssignableFrom(Page.Id.class) || Serializable.class.isAssignableFrom(Page.Id.class)) {
                Page.Id id = (Page.Id) bundle.get("pageId");
                if (id != null) {
                    return new AutomationListFragmentArgs(id);
                }
                ArgumentErrors.raise("Argument \"pageId\" is marked as non-null but was passed a null value.");
                return null;
            }
            BrazeLogger2.raise(Page.Id.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            return null;
        }
        ArgumentErrors.raise("Required argument \"pageId\" is missing and does not have an android:defaultValue");
        return null;
    }

    /**
     * Two instances are equal when their pageId values are equal, which matches hashCode below.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AutomationListFragmentArgs) {
            return this.pageId.equals(((AutomationListFragmentArgs) obj).pageId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.pageId.hashCode();
    }

    @Override
    public final String toString() {
        return AuthHeaders.surround(this.pageId, "AutomationListFragmentArgs(pageId=", ")");
    }
}
