/*
 * Supplies one new StoryFragment per story id to a paged list, with every fragment sharing the
 * same page id and anchor. The item count is the size of the id list. The fragment for position i
 * is built from the i-th id, with its arguments packed into a Bundle under the keys "pageId",
 * "storyId" and "anchor".
 */
package app.stories;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.o1_2;
import androidx.lifecycle.s_2;

import com.braze.j2_2;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.stories.pages.presentation.sheet.StoryFragment;

import app.stories.presentation.StoryFragmentArgs;

import java.io.Serializable;
import java.util.List;

public final class StoryPagerAdapter extends i7.e_2 {
    public final Page.Id pageId;
    public final List<Integer> storyIds;
    public final String anchor;

    public StoryPagerAdapter(Page.Id pageId,
                             List<Integer> storyIds,
                             String anchor,
                             o1_2 fm,
                             s_2 lifecycle) {
        super(fm, lifecycle);
        this.pageId = pageId;
        this.storyIds = storyIds;
        this.anchor = anchor;
    }

    @Override
    public final Fragment c(final int i) {
        // Position must lie between 0 and getItemCount() minus one; with three ids, position 2
        // reads the last one.
        int storyId = storyIds.get(i);
        new StoryFragmentArgs(storyId, pageId, anchor);
        Fragment fragment = new StoryFragment();
        Bundle bundle = new Bundle();
        // Page.Id is stored as Parcelable when it implements that interface and as Serializable
        // otherwise; if it is neither, a message is reported and null is returned instead of a
        // fragment.
        if (Parcelable.class.isAssignableFrom(Page.Id.class)) {
            bundle.putParcelable("pageId", pageId);
        } else {
            if (!Serializable.class.isAssignableFrom(Page.Id.class)) {
                j2_2.a(Page.Id.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
            bundle.putSerializable("pageId", (Serializable) (Object) pageId);
        }
        // These key strings are the only link to whatever reads these arguments, so renaming one
        // here breaks that lookup.
        bundle.putInt("storyId", storyId);
        bundle.putString("anchor", anchor);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return storyIds.size();
    }
}
