/*
 * Rebuilds a ContextMenuPreviewContent.Conversation from a parcel by reading its two fields in a
 * fixed order. First comes the conversation id, read through ConversationBo.Id's own CREATOR, then
 * a ChannelId parcelable; whatever writes this parcel must use the same order.
 */
package com.evrilin.common.presentation.preview;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.ConversationBo;

public final class ConversationPreviewCreator implements Parcelable.Creator<ContextMenuPreviewContent.Conversation> {
    public final ContextMenuPreviewContent.Conversation createFromParcel(Parcel parcel) {
        parcel.getClass();
        ConversationBo.Id createFromParcel = ConversationBo.Id.CREATOR.createFromParcel(parcel);
        // Conversation's class loader lets readParcelable resolve the ChannelId class when reading
        // it back.
        ClassLoader classLoader = ContextMenuPreviewContent.Conversation.class.getClassLoader();
        return new ContextMenuPreviewContent.Conversation(createFromParcel, (ChannelId) parcel.readParcelable(classLoader));
    }

    public final ContextMenuPreviewContent.Conversation[] newArray(int i) {
        return new ContextMenuPreviewContent.Conversation[i];
    }
}
