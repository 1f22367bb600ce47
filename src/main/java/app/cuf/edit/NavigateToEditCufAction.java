/*
 * Navigation direction that pairs the navigate_to_edit_cuf action id with one EditCufArgs and
 * packs it under the "fieldArgs" key that EditCufFragmentArgs.fromBundle reads back. Equality and
 * hashing follow the wrapped args.
 */
package app.cuf.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufArgs;

import java.io.Serializable;

public final class NavigateToEditCufAction implements NavDirections {

    public final EditCufArgs args;

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.navigate_to_edit_cuf;
    }

    public NavigateToEditCufAction(EditCufArgs editCufArgs) {
        this.args = editCufArgs;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Uses putParcelable when EditCufArgs is Parcelable and putSerializable otherwise. A type
        // that is neither returns null instead of a Bundle.
        if (!Parcelable.class.isAssignableFrom(EditCufArgs.class)) {
            if (!Serializable.class.isAssignableFrom(EditCufArgs.class)) {
                String name = EditCufArgs.class.getName();
                j2_2.a(name.concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
            // The double cast through Object lets the value compile as Serializable. It runs only
            // after the class check above has passed.
            bundle.putSerializable("fieldArgs", (Serializable) (Object) this.args);
            return bundle;
        }
        bundle.putParcelable("fieldArgs", this.args);
        return bundle;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two actions are equal when their args are equal, which keeps equals consistent with
            // hashCode. A null args throws NullPointerException.
            return (obj instanceof NavigateToEditCufAction) && this.args.equals(((NavigateToEditCufAction) obj).args);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.args.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NavigateToEditCuf(fieldArgs=" + this.args + ')';
    }
}
