/*
 * Rebuilds VideoPlayerParams from a Parcel by reading one string, which may be null, and creates
 * typed arrays of the requested size.
 */
package app.video.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.ui.video.VideoPlayerParams;

public final class VideoPlayerParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new VideoPlayerParams(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new VideoPlayerParams[i];
    }
}
