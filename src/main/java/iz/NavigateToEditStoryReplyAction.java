/*
 * Navigation action toward R.id.navigate_to_edit_story_reply that carries one
 * EditStoryReplyParams; getArguments stores it under the key "params", and equality, hash and text
 * form all derive from that value.
 */
package iz;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyParams;

import java.io.Serializable;

public final class NavigateToEditStoryReplyAction implements NavDirections {
    public final EditStoryReplyParams params;

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        EditStoryReplyParams editStoryReplyParams = this.params;
        // The test is on the declared class, not on the stored value, so every instance takes the
        // same branch, and Parcelable is preferred when both apply.
        if (Parcelable.class.isAssignableFrom(EditStoryReplyParams.class)) {
            bundle.putParcelable("params", editStoryReplyParams);
            return bundle;
        }
        if (Serializable.class.isAssignableFrom(EditStoryReplyParams.class)) {
            bundle.putSerializable("params", (Serializable) (Object) editStoryReplyParams);
            return bundle;
        }
        // Reached only if the class is neither Parcelable nor Serializable; the message goes to
        // j2_2.a, and null follows if that call returns.
        j2_2.a(EditStoryReplyParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        return null;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.navigate_to_edit_story_reply;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NavigateToEditStoryReplyAction) {
            // params must be non-null, because equals and hashCode call its methods directly.
            return this.params.equals(((NavigateToEditStoryReplyAction) obj).params);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToEditStoryReply(params=" + this.params + ")";
    }

    public NavigateToEditStoryReplyAction(EditStoryReplyParams editStoryReplyParams) {
        this.params = editStoryReplyParams;
    }
}
