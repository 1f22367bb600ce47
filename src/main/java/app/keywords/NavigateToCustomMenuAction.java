/*
 * Navigation action to R.id.navigate_to_custom_menu carrying one CustomMenuArgs. getArguments
 * stores it under the "params" key, preferring Parcelable over Serializable; equality, hashing and
 * toString use only those args.
 */
package app.keywords;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.menu.CustomMenuArgs;

import java.io.Serializable;

public final class NavigateToCustomMenuAction implements NavDirections {
    public final CustomMenuArgs params;

    public NavigateToCustomMenuAction(CustomMenuArgs params) {
        this.params = params;
    }

    @Override
    public int getActionId() {
        return R.id.navigate_to_custom_menu;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The checks are on the declared class, so every call takes the same branch, and
        // Parcelable wins if the class implements both.
        if (Parcelable.class.isAssignableFrom(CustomMenuArgs.class)) {
            bundle.putParcelable("params", (Parcelable)this.params);
            return bundle;
        }

        if (Serializable.class.isAssignableFrom(CustomMenuArgs.class)) {
            bundle.putSerializable("params", (Serializable)(Object)this.params);
            return bundle;
        }

        // Reached only when CustomMenuArgs is neither type; the message goes to j2_2.a, and if
        // that returns, the method yields null instead of a Bundle.
        String fail = CustomMenuArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum.");
        j2_2.a(fail);
        return null;
    }

    @Override
    public int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToCustomMenuAction)) {
            return false;
        }

        NavigateToCustomMenuAction other = (NavigateToCustomMenuAction) obj;
        return this.params.equals(other.params);
    }

    @Override
    public String toString() {
        // The printed name is NavigateToCustomMenu, without the Action suffix of the class.
        return "NavigateToCustomMenu(params=" + this.params + ")";
    }
}
