/*
 * Navigation direction to the edit conversation starter destination. getArguments puts the
 * EditConversationStarterArgs into a new Bundle under "fieldArgs", and getActionId returns
 * R.id.navigate_to_edit_starter. Directions built from equal fieldArgs are equal and share a hash
 * code, since both methods delegate to it.
 */
package app.automation;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class NavigateToEditStarter implements NavDirections {

    public final EditConversationStarterArgs fieldArgs;

    public NavigateToEditStarter(EditConversationStarterArgs fieldArgs) {
        this.fieldArgs = fieldArgs;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check looks at the EditConversationStarterArgs class, not the value, so the branch
        // is the same on every call, with Parcelable tried before Serializable.
        boolean isParcelable = Parcelable.class.isAssignableFrom(EditConversationStarterArgs.class);
        EditConversationStarterArgs value = this.fieldArgs;
        if (isParcelable) {
            bundle.putParcelable("fieldArgs", value);
            return bundle;
        } else if (Serializable.class.isAssignableFrom(EditConversationStarterArgs.class)) {
            // Casting through Object avoids a compile-time type error; the branch is only entered
            // after the Serializable test succeeds.
            bundle.putSerializable("fieldArgs", (Serializable) (Object) value);
            return bundle;
        } else {
            String className = EditConversationStarterArgs.class.getName();
            j2_2.a(className + " must implement Parcelable or Serializable or must be an Enum.");
            // With neither interface present, j2_2.a is given the class name message and the
            // method returns null.
            return null;
        }
    }

    @Override
    public int getActionId() {
        return R.id.navigate_to_edit_starter;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NavigateToEditStarter) {
                NavigateToEditStarter other = (NavigateToEditStarter) o;
                // A null fieldArgs throws NullPointerException here and in hashCode, because both
                // call it directly.
                if ((this.fieldArgs).equals(other.fieldArgs)) {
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
        return (this.fieldArgs).hashCode();
    }

    @Override
    public String toString() {
        return "NavigateToEditStarter(fieldArgs=" + this.fieldArgs + ")";
    }
}
