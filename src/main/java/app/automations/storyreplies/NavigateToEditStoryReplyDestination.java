/*
 * Describes one navigation step to the edit-story-reply destination. The action id names the
 * route, and getArguments packs the EditStoryReplyParams into a Bundle under the key "params".
 * Equality and hashing follow params, so two directions with equal params count as the same.
 */
package app.automations.storyreplies;

import android.os.Bundle;
import android.os.Parcelable;

import com.braze.j2_2;
import com.evrilin.R;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyParams;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class NavigateToEditStoryReplyDestination implements NavDirections {
    public final EditStoryReplyParams params;

    public NavigateToEditStoryReplyDestination(EditStoryReplyParams params) {
        this.params = params;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NavigateToEditStoryReplyDestination) {
                NavigateToEditStoryReplyDestination that = (NavigateToEditStoryReplyDestination) other;
                if (this.params.equals(that.params)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return R.id.navigate_to_edit_story_reply;
    }

    @Override
    public final Bundle getArguments() {
        Serializable serializable;
        Bundle bundle = new Bundle();
        EditStoryReplyParams editStoryReplyParams = this.params;
        // The test is on the declared class, not on the instance, so every call takes the same
        // branch for EditStoryReplyParams. Parcelable is tried before Serializable.
        if (Parcelable.class.isAssignableFrom(EditStoryReplyParams.class)) {
            bundle.putParcelable("params", editStoryReplyParams);
            return bundle;
        }
        if (Serializable.class.isAssignableFrom(EditStoryReplyParams.class)) {
            // The cast goes through Object because the static type is not declared Serializable;
            // the check above makes it hold.
            serializable = (Serializable) (Object) editStoryReplyParams;
            bundle.putSerializable("params", serializable);
            return bundle;
        }
        j2_2.a(EditStoryReplyParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        return null;
    }

    public final int hashCode() {
        return this.params.hashCode();
    }

    public final String toString() {
        return "NavigateToEditStoryReply(params=" + this.params + ")";
    }
}
