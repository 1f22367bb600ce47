/*
 * Recreates a SendMessageMenuAction.TryAgain from a parcel, reading two strings in order.
 */
package com.evrilin.ui.livechat.conversation.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class TryAgainMenuActionCreator implements Parcelable.Creator<SendMessageMenuAction.TryAgain> {
    @Override
    public SendMessageMenuAction.TryAgain createFromParcel(Parcel source) {
        Parcel parcel = source; SendMessageMenuAction.TryAgain tryAgain = null;
        // The first string is passed through as is. The second must be a MessageSourceType name:
        // an unknown name makes valueOf throw IllegalArgumentException, and a null throws
        // NullPointerException.
        tryAgain = new SendMessageMenuAction.TryAgain(parcel.readString(), MessageSourceType.valueOf(parcel.readString()));return tryAgain;
    }

    @Override
    public SendMessageMenuAction.TryAgain[] newArray(int size) {
        return new SendMessageMenuAction.TryAgain[size];
    }
}
