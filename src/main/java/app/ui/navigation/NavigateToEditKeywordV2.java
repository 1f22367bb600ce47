/*
 * Navigation action that carries an EditKeywordArgs. b() packs the args into a new Bundle under
 * the key "fieldArgs", and c() returns R.id.navigate_to_edit_keyword_v2. equals and hashCode
 * depend only on fieldArgs.
 */
package app.ui.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import b6.b0_2;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordArgs;

import java.io.Serializable;

public final class NavigateToEditKeywordV2 implements b0_2 {
    public final EditKeywordArgs fieldArgs;

    public NavigateToEditKeywordV2(EditKeywordArgs fieldArgs) {
        this.fieldArgs = fieldArgs;
    }

    @Override
    public Bundle b() {
        Bundle result = new Bundle();
        // The test is on the declared class, not the instance, so every call takes the same
        // branch; Parcelable is chosen first if the type is both.
        if (Parcelable.class.isAssignableFrom(EditKeywordArgs.class)) {
            result.putParcelable("fieldArgs", (Parcelable) this.fieldArgs);
        } else if (Serializable.class.isAssignableFrom(EditKeywordArgs.class)) {
            result.putSerializable("fieldArgs", (Serializable) (Object) this.fieldArgs);
        } else {
            // Reached only when EditKeywordArgs is neither Parcelable nor Serializable; the
            // message goes to j2_2.a and b() returns null instead of a Bundle.
            j2_2.a(EditKeywordArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            return null;
        }
        return result;
    }

    @Override
    public int c() {
        return R.id.navigate_to_edit_keyword_v2;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; otherwise only another NavigateToEditKeywordV2 with
        // equal fieldArgs is.
        if (this != o) {
            boolean equal;
            if (o instanceof NavigateToEditKeywordV2) {
                NavigateToEditKeywordV2 that = (NavigateToEditKeywordV2)o;
                if (this.fieldArgs.equals(that.fieldArgs)) {
                    equal = true;
                    return equal;
                }
            }
            equal = false;
            return equal;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which compares only fieldArgs; fieldArgs must be non-null here.
        return this.fieldArgs.hashCode();
    }

    @Override
    public String toString() {
        return "NavigateToEditKeywordV2(fieldArgs=" + this.fieldArgs + ")";
    }
}
