/*
 * Navigation direction that targets R.id.navigate_to_custom_menu and carries one CustomMenuArgs
 * value. Equality and hashing follow that value, and getArguments packs it into a new Bundle under
 * "params".
 */
package app.automations.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.BrazeLogger2;
import com.evrilin.R;
import com.evrilin.ui.menu.CustomMenuArgs;

import androidx.navigation.NavDirections;

import java.io.Serializable;

public final class NavigateToCustomMenuAction implements NavDirections {

    public final CustomMenuArgs params;

    public NavigateToCustomMenuAction(CustomMenuArgs params) {
        this.params = params;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof NavigateToCustomMenuAction)) {
            return false;
        }

        NavigateToCustomMenuAction action = (NavigateToCustomMenuAction) obj;
        return this.params.equals(action.params);
    }

    @Override
    public final int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToCustomMenu(params=" + params + ")";
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is tried before Serializable, so a type implementing both is stored with
        // putParcelable. If the type implements neither, an error is logged and getArguments
        // returns null instead of a Bundle.
        if (Parcelable.class.isAssignableFrom(CustomMenuArgs.class)) {
            bundle.putParcelable("params", this.params);
        } else if (Serializable.class.isAssignableFrom(CustomMenuArgs.class)) {
            bundle.putSerializable("params", (Serializable) (Object) this.params);
        } else {
            BrazeLogger2.logError(CustomMenuArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            bundle = null;
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // The action id is fixed and does not depend on params.
        return R.id.navigate_to_custom_menu;
    }
}
