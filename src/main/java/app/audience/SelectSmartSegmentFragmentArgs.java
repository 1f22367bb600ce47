/*
 * Holds the SelectSmartSegmentFragmentParams that the fragment is opened with and rebuilds them
 * from a navigation Bundle. fromBundle runs three checks in order: that the "params" key is
 * present, that the params type can be stored as Parcelable or Serializable, and that the value is
 * non-null. equals, hashCode and toString all depend on params alone.
 */
package app.audience;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentFragmentParams;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import checks.ArgumentChecks;
import androidx.navigation.NavArgs;
import app.ui.lambdas.HashUtils;

public final class SelectSmartSegmentFragmentArgs implements NavArgs {
    public final SelectSmartSegmentFragmentParams params;

    public SelectSmartSegmentFragmentArgs(SelectSmartSegmentFragmentParams params) {
        this.params = params;
    }

    @JvmStatic
    public static final SelectSmartSegmentFragmentArgs fromBundle(Bundle bundle) {
        // Each failed check hands its message to a call that ends the method only if that call
        // throws. Otherwise the final return yields null.
        if (HashUtils.containsKey(bundle, SelectSmartSegmentFragmentArgs.class, "params")) {
            if (!Parcelable.class.isAssignableFrom(SelectSmartSegmentFragmentParams.class) && !Serializable.class.isAssignableFrom(SelectSmartSegmentFragmentParams.class)) {
                j2_2.a(SelectSmartSegmentFragmentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // This cast assumes the value under "params" is a
                // SelectSmartSegmentFragmentParams. Any other type fails here with
                // ClassCastException.
                SelectSmartSegmentFragmentParams params = (SelectSmartSegmentFragmentParams) bundle.get("params");
                if (params != null) {
                    return new SelectSmartSegmentFragmentArgs(params);
                }
                ArgumentChecks.fail("Argument \"params\" is marked as non-null but was passed a null value.");
            }
        } else {
            ArgumentChecks.fail("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return null;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SelectSmartSegmentFragmentArgs)) {
            return false;
        }
        SelectSmartSegmentFragmentArgs that = (SelectSmartSegmentFragmentArgs) object;
        if (this.params.equals(that.params)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public String toString() {
        // String concatenation uses the params' own toString, and prints "null" if params is null.
        return "SelectSmartSegmentFragmentArgs(params=" + this.params + ")";
    }
}
