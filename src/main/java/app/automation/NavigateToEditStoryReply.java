/*
 * Navigation direction to the edit story reply destination. getArguments wraps the
 * EditStoryReplyParams in a new Bundle keyed "params", and getActionId returns
 * R.id.navigate_to_edit_story_reply. equals and hashCode delegate to params, so equal params mean
 * equal directions.
 */
package app.automation;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyParams;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class NavigateToEditStoryReply implements NavDirections {

    public final EditStoryReplyParams params;

    public NavigateToEditStoryReply(EditStoryReplyParams params) {
        this.params = params;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Tests the declared EditStoryReplyParams class, not the held instance, so every call
        // follows the same branch, checking Parcelable first.
        boolean isParcelable = Parcelable.class.isAssignableFrom(EditStoryReplyParams.class);
        EditStoryReplyParams value = this.params;
        if (isParcelable) {
            bundle.putParcelable("params", value);
            return bundle;
        } else if (Serializable.class.isAssignableFrom(EditStoryReplyParams.class)) {
            // The Object cast keeps this legal for any declared type; the test above is what makes
            // it succeed.
            bundle.putSerializable("params", (Serializable) (Object) value);
            return bundle;
        } else {
            String className = EditStoryReplyParams.class.getName();
            j2_2.a(className + " must implement Parcelable or Serializable or must be an Enum.");
            // j2_2.a receives the class name message here, and null is returned instead of a
            // bundle.
            return null;
        }
    }

    @Override
    public int getActionId() {
        return R.id.navigate_to_edit_story_reply;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NavigateToEditStoryReply) {
                NavigateToEditStoryReply other = (NavigateToEditStoryReply) o;
                // Assumes params is non-null; a null value throws NullPointerException here and in
                // hashCode.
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
        return "NavigateToEditStoryReply(params=" + this.params + ")";
    }
}
