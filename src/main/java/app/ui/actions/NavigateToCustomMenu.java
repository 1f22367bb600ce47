/*
 * Pairs a CustomMenuArgs value with the navigate_to_custom_menu action id. c supplies the id, and
 * b builds a Bundle holding the value under the params key; equality and hashing use params only.
 */
package app.ui.actions;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.menu.CustomMenuArgs;

import java.io.Serializable;

public final class NavigateToCustomMenu implements b6.b0_2 {

    public final CustomMenuArgs params;

    public NavigateToCustomMenu(CustomMenuArgs params) {
        this.params = params;
    }

    @Override
    public final int c() {
        return R.id.navigate_to_custom_menu;
    }

    @Override
    public final Bundle b() {
        Bundle __result = new Bundle();
        // Parcelable is tried before Serializable, so a type implementing both is stored with
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(CustomMenuArgs.class)) {
            __result.putParcelable("params", this.params);
        } else if (Serializable.class.isAssignableFrom(CustomMenuArgs.class)) {
            __result.putSerializable("params", (Serializable) (Object) this.params);
        } else {
            // With neither interface, the message names the class and b returns null instead of a
            // Bundle.
            j2_2.a(CustomMenuArgs.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
            return null;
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
        NavigateToCustomMenu that = (NavigateToCustomMenu) object;
        // params must be non-null, since it is dereferenced here and in hashCode.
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
        return "NavigateToCustomMenu(params=" + params + ")";
    }
}
