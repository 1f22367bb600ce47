/*
 * Restores a ConversationBo.Channel.Whatsapp from an int flag and a WhatsAppOptInStatus read back
 * by constant name.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConversationWhatsappChannelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Only Ok, NoOptIn, TimedOut or Unknown parse; any other text throws
        // IllegalArgumentException.
        return new ConversationBo.Channel.Whatsapp(parcel.readInt() != 0, WhatsAppOptInStatus.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConversationBo.Channel.Whatsapp[i];
    }
}
