/*
 * Pager adapter that creates one StoryPageFragment per entry of a page list. Each fragment
 * receives, under the bundle key "startParams", the page id and position shared by the whole
 * adapter plus its own page object and index. getItemCount reports the list size, so the pager
 * asks for indices 0 to size minus one.
 */
package app.stories.presentation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.braze.j2_2;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.stories.pages.domain.bo.StoryPageBo;
import com.evrilin.ui.stories.pages.presentation.page.StoryPageFragment;
import com.evrilin.ui.stories.pages.presentation.page.StoryPageStartParams;

import java.io.Serializable;
import java.util.List;

public final class StoryPagerAdapter extends i7.e_2 {

    public final Page.Id pageId;
    public final int position;
    public final List pages;

    public StoryPagerAdapter(Page.Id pageId, int position, List pages, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // getClass() acts as a null check, so a null page id or page list fails in the constructor
        // rather than when a page is created.
        pageId.getClass();
        pages.getClass();
        this.pageId = pageId;
        this.position = position;
        this.pages = pages;
    }

    @Override
    public final Fragment c(int index) {
        // index must lie within the list; with three pages the pager asks for 0, 1 and 2, and each
        // call builds a new fragment.
        StoryPageBo storyPageBo = (StoryPageBo) this.pages.get(index);
        Page.Id pageId = this.pageId;
        StoryPageStartParams params = new StoryPageStartParams(pageId, this.position, storyPageBo, index);
        StoryPageFragment storyPageFragment = new StoryPageFragment();
        Bundle bundle = new Bundle();
        // The params type is checked once per call: Parcelable is stored with putParcelable,
        // otherwise Serializable with putSerializable; a type that is neither leads to the j2_2.a
        // call with a message naming the class, and no fragment is returned.
        if (Parcelable.class.isAssignableFrom(StoryPageStartParams.class)) {
            bundle.putParcelable("startParams", params);
        } else {
            if (!Serializable.class.isAssignableFrom(StoryPageStartParams.class)) {
                j2_2.a(StoryPageStartParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                return null;
            }
            bundle.putSerializable("startParams", (Serializable) (Object) params);
        }
        // Arguments are set before the fragment is handed back, so they are in place when the
        // fragment is created by the pager.
        storyPageFragment.setArguments(bundle);
        return storyPageFragment;
    }

    @Override
    public final int getItemCount() {
        return this.pages.size();
    }
}
