/*
 * Navigation action that carries CustomMenuArgs to the custom menu destination. c returns the
 * destination id, and b packs the arguments into a Bundle under the "params" key. Equality,
 * hashing and printing delegate to the single params field.
 */
package app.automation.userinput2;

import android.os.Bundle;
import android.os.Parcelable;

import b6.b0_2;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.menu.CustomMenuArgs;

import java.io.Serializable;

/**
 * Переход к пользовательскому меню.
 */
public final class NavigateToCustomMenuAction implements b0_2 {

    /**
     * Параметры.
     */
    public final CustomMenuArgs params;

    public NavigateToCustomMenuAction(CustomMenuArgs params) {
        this.params = params;
    }

    /**
     * Напечатать.
     */
    public String toString() {
        return "NavigateToCustomMenu(params=" + this.params + ")";
    }

    /**
     * Хеш.
     */
    public int hashCode() {
        return this.params.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NavigateToCustomMenuAction) {
                NavigateToCustomMenuAction that = (NavigateToCustomMenuAction) other;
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
    public final int c() {
        return R.id.navigate_to_custom_menu;
    }

    @Override
    public final Bundle b() {
        Bundle result = new Bundle();
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(CustomMenuArgs.class)) {
            result.putParcelable("params", this.params);
        } else {
            if (!Serializable.class.isAssignableFrom(CustomMenuArgs.class)) {
                j2_2.a(CustomMenuArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                // If the type is neither Parcelable nor Serializable, the method returns null
                // instead of a Bundle.
                return null;
            }

            // The cast goes through Object because CustomMenuArgs is not statically known to be
            // Serializable.
            result.putSerializable("params", (Serializable) (Object) this.params);
        }

        return result;
    }
}
