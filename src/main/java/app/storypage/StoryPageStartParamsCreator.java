/*
 * Rebuilds StoryPageStartParams from a Parcel for Android's Parcelable machinery. Fields are read
 * in a fixed order (page id, int, story object, int), which must match the order they were
 * written, or every later read shifts.
 */
package app.storypage;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.stories.pages.domain.bo.StoryPageBo;
import com.evrilin.ui.stories.pages.presentation.page.StoryPageStartParams;

public final class StoryPageStartParamsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        return new StoryPageStartParams(Page.Id.CREATOR.createFromParcel(in), in.readInt(), StoryPageBo.CREATOR.createFromParcel(in), in.readInt());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StoryPageStartParams[size];
    }
}
