/*
 * Navigation direction to the custom menu destination, carrying CustomMenuArgs under the key
 * "params". getArguments builds a new Bundle on each call, and getActionId returns
 * R.id.navigate_to_custom_menu. Equality and hashing depend only on params.
 */
package app.automation;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.menu.CustomMenuArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class NavigateToCustomMenu implements NavDirections {

    public final CustomMenuArgs params;

    public NavigateToCustomMenu(CustomMenuArgs params) {
        this.params = params;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable wins over Serializable. The test is on CustomMenuArgs itself, so the branch
        // taken never changes between calls.
        boolean isParcelable = Parcelable.class.isAssignableFrom(CustomMenuArgs.class);
        CustomMenuArgs customMenuArgs = params;
        if (isParcelable) {
            bundle.putParcelable("params", customMenuArgs);
            return bundle;
        } else if (Serializable.class.isAssignableFrom(CustomMenuArgs.class)) {
            // The double cast compiles whatever CustomMenuArgs declares; it is reached only after
            // the Serializable check succeeds.
            bundle.putSerializable("params", (Serializable) (Object) customMenuArgs);
            return bundle;
        } else {
            String className = CustomMenuArgs.class.getName();
            j2_2.a(className + " must implement Parcelable or Serializable or must be an Enum.");
            // On this path j2_2.a receives the class name message, and the method yields null.
            return null;
        }
    }

    @Override
    public int getActionId() {
        return R.id.navigate_to_custom_menu;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NavigateToCustomMenu) {
                NavigateToCustomMenu other = (NavigateToCustomMenu) o;
                // A null params makes equals and hashCode throw NullPointerException; toString
                // would just print null.
                if ((this.params).equals(other.params)) {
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
        return (this.params).hashCode();
    }

    @Override
    public String toString() {
        return "NavigateToCustomMenu(params=" + this.params + ")";
    }
}
