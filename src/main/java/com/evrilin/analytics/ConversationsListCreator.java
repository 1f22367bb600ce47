/*
 * Unparcels the ScreenName.ConversationsList singleton. getClass() fails fast on a null parcel,
 * one int is read and dropped, and the shared INSTANCE is returned.
 */
package com.evrilin.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConversationsListCreator implements Parcelable.Creator<ScreenName.ConversationsList> {
    public final ScreenName.ConversationsList createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return ScreenName.ConversationsList.INSTANCE;
    }

    public final ScreenName.ConversationsList[] newArray(int i) {
        return new ScreenName.ConversationsList[i];
    }
}
