/*
 * Rebuilds the list screen's navigation argument, a single LanviNiaParams value, from a Bundle
 * under the key "params". The wrapper's equality comes from the value it holds, so two args
 * objects with equal params compare and hash alike.
 */
package lanvinia;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.braze.j2_2;
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaParams;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import app.ui.lambdas.HashUtils;

import w2.Preconditions;

public final class LanviNiaListFragmentArgs implements NavArgs {

    public final LanviNiaParams params;


    public LanviNiaListFragmentArgs(LanviNiaParams params) {
        this.params = params;
    }

    @JvmStatic
    @SuppressWarnings("unchecked")
    public static LanviNiaListFragmentArgs fromBundle(Bundle bundle) {
        // A missing "params" key is an error and gets no default: Preconditions.fail is called and
        // null is returned.
        if (HashUtils.hasArgument(bundle, LanviNiaListFragmentArgs.class, "params")) {
            if (!Parcelable.class.isAssignableFrom(LanviNiaParams.class) && !Serializable.class.isAssignableFrom(LanviNiaParams.class)) {
                j2_2.a(LanviNiaParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                return null;
            }
            // The stored value is read untyped and then cast, so a value of another type under
            // "params" throws ClassCastException here.
            LanviNiaParams params = (LanviNiaParams) bundle.get("params");
            // A key that is present but holds null is rejected too. So every instance fromBundle
            // returns has non-null params, which equals and hashCode call directly.
            if (params == null) {
                Preconditions.fail("Argument \"params\" is marked as non-null but was passed a null value.");
                return null;
            }
            return new LanviNiaListFragmentArgs(params);
        } else {
            Preconditions.fail("Required argument \"params\" is missing and does not have an android:defaultValue");
            return null;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LanviNiaListFragmentArgs that = (LanviNiaListFragmentArgs) object;
        if (!params.equals(that.params)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return params.hashCode();
    }

    @Override
    public String toString() {
        return "LanviNiaListFragmentArgs(params=" + params + ")";
    }
}
