/*
 * Holds the one required params argument for the bulk-actions bottom sheet and rebuilds it from a
 * Bundle. fromBundle checks, in order, that the key is present, that BulkActionsMenuParams is
 * Parcelable or Serializable, and that the stored value is non-null, and only then wraps it.
 * equals, hashCode and toString all delegate to params.
 */
package bulkactions;

import android.os.Bundle;
import android.os.Parcelable;

import bundles.BundleArgs;

import checks.Preconditions;

import com.braze.j2_2;
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuParams;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

public final class BulkActionsMenuBottomSheetArgs implements androidx.navigation.NavArgs {

    public final BulkActionsMenuParams params;

    public BulkActionsMenuBottomSheetArgs(BulkActionsMenuParams params) {
        this.params = params;
    }

    @JvmStatic
    public static final BulkActionsMenuBottomSheetArgs fromBundle(Bundle bundle) {
        BulkActionsMenuParams params;
        // Presence is checked before reading, so an absent key goes down the missing-argument path
        // rather than the null-value path.
        if (!BundleArgs.containsArgument(bundle, BulkActionsMenuBottomSheetArgs.class, "params")) {
            Preconditions.fail("Required argument \"params\" is missing and does not have an android:defaultValue");
        } else {
            if (!Parcelable.class.isAssignableFrom(BulkActionsMenuParams.class)
                    && !Serializable.class.isAssignableFrom(BulkActionsMenuParams.class)) {
                String canonicalName = BulkActionsMenuParams.class.getName();
                j2_2.a(canonicalName + " must implement Parcelable or Serializable or must be an" + " Enum.");
            } else {
                // The cast assumes the stored object really is a BulkActionsMenuParams; a value of
                // another type would raise ClassCastException here.
                params = (BulkActionsMenuParams) bundle.get("params");
                if (params == null) {
                    Preconditions.fail("Argument \"params\" is marked as non-null but was passed a null value.");
                } else {
                    return new BulkActionsMenuBottomSheetArgs(params);
                }
            }
        }
        // Reached only if one of the failure calls above returns normally instead of leaving the
        // method.
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BulkActionsMenuBottomSheetArgs) {
                BulkActionsMenuBottomSheetArgs that = (BulkActionsMenuBottomSheetArgs) other;
                if (this.params.equals(that.params)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public String toString() {
        return "BulkActionsMenuBottomSheetArgs(params=" + this.params + ")";
    }
}
