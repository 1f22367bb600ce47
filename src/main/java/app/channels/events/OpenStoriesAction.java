/*
 * UI action that starts StoriesActivity with its StoriesParams in the "params" extra. The launch
 * is skipped when the fragment has no Context. equals and hashCode defer entirely to the params
 * object, so params must be non-null.
 */
package app.channels.events;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;
import com.evrilin.ui.stories.pages.presentation.StoriesActivity;
import com.evrilin.ui.stories.pages.presentation.StoriesParams;

public final class OpenStoriesAction implements UiAction {
    public final StoriesParams params;

    public OpenStoriesAction(StoriesParams params) {
        this.params = params;
    }

    @Override
    public void execute(Fragment fragment, NavController context) {
        Context contextNullable = fragment.getContext();
        if (contextNullable == null) {
            return;
        }
        Intent intent = new Intent(contextNullable, StoriesActivity.class);
        StoriesParams params = this.params;
        // Intent.putExtra has no plain Object overload, so StoriesParams must be Parcelable or
        // Serializable for this call to compile. The receiving activity has to read it under the
        // same "params" key.
        intent.putExtra("params", params);
        fragment.startActivity(intent, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OpenStoriesAction) {
                OpenStoriesAction that = (OpenStoriesAction) o;
                if (params.equals(that.params)) {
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
        // Equal params give equal hashes, which matches the equals above.
        return params.hashCode();
    }

    @Override
    public String toString() {
        return "OpenStories(params=" + params + ")";
    }
}
