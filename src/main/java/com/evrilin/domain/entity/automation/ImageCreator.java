/*
 * Rebuilds an image message from a parcel: a string, a long, four strings, an image size block and
 * a final string.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.data.api.dto.ImageSizeDto;

public final class ImageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The image size block is read inline by its own creator, with no presence flag before it.
        return new FlowEntity.Message.Image(parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), ImageSizeDto.CREATOR.createFromParcel(parcel), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowEntity.Message.Image[i];
    }
}
