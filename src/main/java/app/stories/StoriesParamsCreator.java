/*
 * Rebuilds a StoriesParams from a Parcel by reading, in this exact order, a Page.Id, a count, that
 * many ints as story ids, one more int and a string. The writing side must use the same order or
 * every later field is misread.
 */
package app.stories;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.stories.pages.presentation.StoriesParams;

import java.util.ArrayList;

public final class StoriesParamsCreator implements Parcelable.Creator<StoriesParams> {
    @Override
    public final StoriesParams createFromParcel(Parcel parcel) {
        Page.Id pageId = Page.Id.CREATOR.createFromParcel(parcel);
        // A count of 3 reads the next three ints as ids; a negative count makes the ArrayList
        // constructor throw before the loop runs.
        int size = parcel.readInt();
        ArrayList<Integer> storyIds = new ArrayList<>(size);
        for (int i = 0; i != size; i++) {
            storyIds.add(Integer.valueOf(parcel.readInt()));
        }
        return new StoriesParams(pageId, storyIds, parcel.readInt(), parcel.readString());
    }

    @Override
    public final StoriesParams[] newArray(int i) {
        return new StoriesParams[i];
    }
}
