/*
 * Describes a navigation to the edit-starter destination. c returns the action id
 * R.id.navigate_to_edit_starter, and b packs the EditConversationStarterArgs into a fresh Bundle
 * under the key "fieldArgs". Equality and hashing go to the wrapped args.
 */
package lanvinia;

import android.os.Bundle;
import android.os.Parcelable;

import b6.b0_2;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterArgs;

import java.io.Serializable;

public final class NavigateToEditStarterDirections implements b0_2 {

    public final EditConversationStarterArgs args;


    public NavigateToEditStarterDirections(EditConversationStarterArgs args) {
        this.args = args;
    }

    @Override
    public int c() {
        return R.id.navigate_to_edit_starter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle b() {
        Bundle __result = new Bundle();
        // Parcelable is tried before Serializable, so a type that implements both is stored with
        // putParcelable. If neither applies, j2_2.a is called and b returns null instead of a
        // Bundle.
        if (Parcelable.class.isAssignableFrom(EditConversationStarterArgs.class)) {
            __result.putParcelable("fieldArgs", Parcelable.class.cast(args));
        } else if (Serializable.class.isAssignableFrom(EditConversationStarterArgs.class)) {
            __result.putSerializable("fieldArgs", Serializable.class.cast(args));
        } else {
            j2_2.a(EditConversationStarterArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        NavigateToEditStarterDirections that = (NavigateToEditStarterDirections) object;
        // args is dereferenced without a null check, so equals and hashCode expect the constructor
        // to have been given non-null args.
        if (!args.equals(that.args)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return args.hashCode();
    }

    @Override
    public String toString() {
        return "NavigateToEditStarter(fieldArgs=" + args + ")";
    }

}
