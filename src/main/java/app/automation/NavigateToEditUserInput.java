/*
 * Navigation direction to the edit user input destination. getArguments places the
 * EditFlowUserInputParams in a new Bundle under "params", and getActionId returns
 * R.id.navigate_to_edit_user_input. Two directions are equal exactly when their params are equal,
 * and their hash codes match in that case.
 */
package app.automation;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputParams;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class NavigateToEditUserInput implements NavDirections {

    public final EditFlowUserInputParams params;

    public NavigateToEditUserInput(EditFlowUserInputParams params) {
        this.params = params;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Checked on the EditFlowUserInputParams class rather than the value, so the branch never
        // varies between calls; Parcelable takes priority.
        boolean isParcelable = Parcelable.class.isAssignableFrom(EditFlowUserInputParams.class);
        EditFlowUserInputParams value = this.params;
        if (isParcelable) {
            bundle.putParcelable("params", value);
            return bundle;
        } else if (Serializable.class.isAssignableFrom(EditFlowUserInputParams.class)) {
            // The cast goes through Object so it compiles; the Serializable check above guarantees
            // it succeeds.
            bundle.putSerializable("params", (Serializable) (Object) value);
            return bundle;
        } else {
            String className = EditFlowUserInputParams.class.getName();
            j2_2.a(className + " must implement Parcelable or Serializable or must be an Enum.");
            // With neither interface present, j2_2.a is called with the class name message and
            // null is returned.
            return null;
        }
    }

    @Override
    public int getActionId() {
        return R.id.navigate_to_edit_user_input;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NavigateToEditUserInput) {
                NavigateToEditUserInput other = (NavigateToEditUserInput) o;
                // params must not be null: this call and hashCode would throw
                // NullPointerException.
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
        return "NavigateToEditUserInput(params=" + this.params + ")";
    }
}
