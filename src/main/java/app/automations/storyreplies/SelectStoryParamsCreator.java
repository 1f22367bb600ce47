/*
 * Rebuilds SelectStoryParams from a Parcel by reading a string, a Page.Id and a second string in
 * that order, which must match the order in which the params were written. newArray returns a
 * typed array of the requested size.
 */
package app.automations.storyreplies;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryParams;

public final class SelectStoryParamsCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel source) {
        source.getClass();
        return new SelectStoryParams(source.readString(), Page.Id.CREATOR.createFromParcel(source), source.readString());
    }

    public final Object[] newArray(int size) {
        return new SelectStoryParams[size];
    }
}
