/*
 * Navigation direction to the edit flow text node destination. getArguments stores the
 * EditFlowTextBlockArgs in a new Bundle under "params", and getActionId returns
 * R.id.navigate_to_edit_flow_text_node. Two directions are equal, and hash equal, exactly when
 * their params are equal.
 */
package app.automation;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class NavigateToEditFlowTextNode implements NavDirections {

    public final EditFlowTextBlockArgs params;

    public NavigateToEditFlowTextNode(EditFlowTextBlockArgs params) {
        this.params = params;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The class test runs on EditFlowTextBlockArgs itself, so the choice is fixed across
        // calls; Parcelable is preferred to Serializable.
        boolean isParcelable = Parcelable.class.isAssignableFrom(EditFlowTextBlockArgs.class);
        EditFlowTextBlockArgs value = this.params;
        if (isParcelable) {
            bundle.putParcelable("params", value);
            return bundle;
        } else if (Serializable.class.isAssignableFrom(EditFlowTextBlockArgs.class)) {
            // The cast via Object compiles regardless of the declared type; the check above
            // ensures it succeeds here.
            bundle.putSerializable("params", (Serializable) (Object) value);
            return bundle;
        } else {
            String className = EditFlowTextBlockArgs.class.getName();
            j2_2.a(className + " must implement Parcelable or Serializable or must be an Enum.");
            // j2_2.a gets a message with the class name, and the caller receives null rather than
            // a bundle.
            return null;
        }
    }

    @Override
    public int getActionId() {
        return R.id.navigate_to_edit_flow_text_node;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NavigateToEditFlowTextNode) {
                NavigateToEditFlowTextNode other = (NavigateToEditFlowTextNode) o;
                // params is dereferenced directly, so a null params throws NullPointerException
                // here and in hashCode.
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
        return "NavigateToEditFlowTextNode(params=" + this.params + ")";
    }
}
