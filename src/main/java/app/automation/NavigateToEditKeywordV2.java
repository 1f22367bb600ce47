/*
 * Navigation direction to the edit keyword destination. Unlike the params-keyed directions, it
 * stores its EditKeywordArgs under the key "fieldArgs" in a new Bundle, and getActionId returns
 * R.id.navigate_to_edit_keyword_v2. equals and hashCode depend on fieldArgs alone.
 */
package app.automation;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class NavigateToEditKeywordV2 implements NavDirections {

    public final EditKeywordArgs fieldArgs;

    public NavigateToEditKeywordV2(EditKeywordArgs fieldArgs) {
        this.fieldArgs = fieldArgs;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Decided by the declared EditKeywordArgs class, not the instance, so every call takes the
        // same branch; Parcelable is checked first.
        boolean isParcelable = Parcelable.class.isAssignableFrom(EditKeywordArgs.class);
        EditKeywordArgs value = this.fieldArgs;
        if (isParcelable) {
            bundle.putParcelable("fieldArgs", value);
            return bundle;
        } else if (Serializable.class.isAssignableFrom(EditKeywordArgs.class)) {
            // The intermediate Object cast makes this compile; it is reached only once the
            // Serializable check passes.
            bundle.putSerializable("fieldArgs", (Serializable) (Object) value);
            return bundle;
        } else {
            String className = EditKeywordArgs.class.getName();
            j2_2.a(className + " must implement Parcelable or Serializable or must be an Enum.");
            // j2_2.a is called with the class name message, and null comes back in place of a
            // bundle.
            return null;
        }
    }

    @Override
    public int getActionId() {
        return R.id.navigate_to_edit_keyword_v2;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NavigateToEditKeywordV2) {
                NavigateToEditKeywordV2 other = (NavigateToEditKeywordV2) o;
                // fieldArgs must be non-null; otherwise this and hashCode throw
                // NullPointerException.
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
        return "NavigateToEditKeywordV2(fieldArgs=" + this.fieldArgs + ")";
    }
}
