/*
 * Navigation direction to the default reply settings destination. getArguments wraps the
 * DefaultReplySettingsParams in a new Bundle under "params", and getActionId returns
 * R.id.navigate_to_default_reply_settings. Because equals and hashCode delegate to params, two
 * directions with equal params count as the same.
 */
package app.automation;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsParams;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class NavigateToDefaultReplySettings implements NavDirections {

    public final DefaultReplySettingsParams params;

    public NavigateToDefaultReplySettings(DefaultReplySettingsParams params) {
        this.params = params;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Checked against the declared DefaultReplySettingsParams class rather than the instance,
        // so each call picks the same branch, Parcelable first.
        boolean isParcelable = Parcelable.class.isAssignableFrom(DefaultReplySettingsParams.class);
        DefaultReplySettingsParams value = this.params;
        if (isParcelable) {
            bundle.putParcelable("params", value);
            return bundle;
        } else if (Serializable.class.isAssignableFrom(DefaultReplySettingsParams.class)) {
            // Going through Object keeps the cast legal at compile time; the class check above
            // guards it at run time.
            bundle.putSerializable("params", (Serializable) (Object) value);
            return bundle;
        } else {
            String className = DefaultReplySettingsParams.class.getName();
            j2_2.a(className + " must implement Parcelable or Serializable or must be an Enum.");
            // After j2_2.a is handed the class name message, no bundle is produced and null is
            // returned.
            return null;
        }
    }

    @Override
    public int getActionId() {
        return R.id.navigate_to_default_reply_settings;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NavigateToDefaultReplySettings) {
                NavigateToDefaultReplySettings other = (NavigateToDefaultReplySettings) o;
                // Depends on params being non-null; a null params makes this call, and hashCode,
                // throw NullPointerException.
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
        return "NavigateToDefaultReplySettings(params=" + this.params + ")";
    }
}
