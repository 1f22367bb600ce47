/*
 * Navigation action that opens destination R.id.navigate_to_string_toggle_menu with its
 * CustomMenuArgs under the "params" key. It matches NavigateToMenu except for the destination id
 * and its toString text, and equality and hash depend only on args. DevSettingsActions uses it for
 * the custom endpoint URL text menu.
 */
package app.devsettings;

import android.os.Bundle;
import android.os.Parcelable;

import b6.b0_2;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.menu.CustomMenuArgs;

import java.io.Serializable;

public final class NavigateToStringToggleMenu implements b0_2 {

    public final CustomMenuArgs args;

    public NavigateToStringToggleMenu(CustomMenuArgs customMenuArgs) {
        this.args = customMenuArgs;
    }

    @Override
    public final Bundle b() {

        Bundle bundle = new Bundle();
        CustomMenuArgs args = this.args;
        // Tests the static class, not the instance, so the branch is fixed. If neither interface
        // applies, j2_2.a is called and null is returned.
        if (Parcelable.class.isAssignableFrom(CustomMenuArgs.class)) {
            bundle.putParcelable("params", (Parcelable) args);
            return bundle;
        }

        if (Serializable.class.isAssignableFrom(CustomMenuArgs.class)) {
            bundle.putSerializable("params", (Serializable) (Object) args);
            return bundle;
        }

        j2_2.a(CustomMenuArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        return null;
    }

    @Override
    public final int c() {
        return R.id.navigate_to_string_toggle_menu;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof NavigateToStringToggleMenu) && this.args.equals(((NavigateToStringToggleMenu) obj).args));
    }

    @Override
    public int hashCode() {
        return this.args.hashCode();
    }

    @Override
    public String toString() {
        return "NavigateToStringToggleMenu(params=" + this.args + ")";
    }
}
