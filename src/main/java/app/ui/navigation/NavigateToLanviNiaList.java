/*
 * Builds the navigation to the list tied to R.id.navigate_to_conversation_starters_list: b() wraps
 * the LanviNiaParams in a new Bundle under the key "params", and c() supplies that id.
 */
package app.ui.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import b6.b0_2;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaParams;

import java.io.Serializable;

/**
 * Navigation action that carries one LanviNiaParams. Equality and hash depend only on
 * params, so two actions with equal params compare equal.
 */
public final class NavigateToLanviNiaList implements b0_2 {
    public final LanviNiaParams params;

    public NavigateToLanviNiaList(LanviNiaParams params) {
        this.params = params;
    }

    @Override
    public Bundle b() {
        Bundle result = new Bundle();
        // Tested on LanviNiaParams.class, not on the instance, so the chosen branch is fixed for
        // the type; Parcelable is preferred over Serializable.
        if (Parcelable.class.isAssignableFrom(LanviNiaParams.class)) {
            result.putParcelable("params", (Parcelable) this.params);
        } else if (Serializable.class.isAssignableFrom(LanviNiaParams.class)) {
            result.putSerializable("params", (Serializable) (Object) this.params);
        } else {
            // Reached only if LanviNiaParams is neither Parcelable nor Serializable; the message
            // is handed to j2_2.a and b() returns null.
            j2_2.a(LanviNiaParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            return null;
        }

        return result;
    }

    @Override
    public int c() {
        return R.id.navigate_to_conversation_starters_list;
    }

    @Override
    public boolean equals(Object o) {
        // Identity gives true at once; any other object is compared by type and then by params.
        if (this != o) {
            boolean equal;
            if (o instanceof NavigateToLanviNiaList) {
                NavigateToLanviNiaList that = (NavigateToLanviNiaList)o;
                if (this.params.equals(that.params)) {
                    equal = true;
                    return equal;
                }
            }

            equal = false;
            return equal;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // params must be non-null, since its hash is returned directly.
        return this.params.hashCode();
    }

    @Override
    public String toString() {
        return "NavigateToLanviNiaList(params=" + this.params + ")";
    }
}
