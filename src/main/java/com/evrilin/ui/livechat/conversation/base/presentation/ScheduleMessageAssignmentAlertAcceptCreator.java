/*
 * Rebuilds MessageListAction.ScheduleMessageAssignmentAlertAccept from a parcel by returning its
 * shared INSTANCE rather than constructing a new object.
 */
package com.evrilin.ui.livechat.conversation.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScheduleMessageAssignmentAlertAcceptCreator implements Parcelable.Creator<MessageListAction.ScheduleMessageAssignmentAlertAccept> {
    @Override
    public MessageListAction.ScheduleMessageAssignmentAlertAccept createFromParcel(Parcel source) {
        Parcel parcel = source; MessageListAction.ScheduleMessageAssignmentAlertAccept scheduleMessageAssignmentAlertAccept = null;
        // The int is read only to move past it in the parcel, and its value has no effect. Each
        // call yields the one INSTANCE.
        parcel.readInt();scheduleMessageAssignmentAlertAccept = MessageListAction.ScheduleMessageAssignmentAlertAccept.INSTANCE;return scheduleMessageAssignmentAlertAccept;
    }

    @Override
    public MessageListAction.ScheduleMessageAssignmentAlertAccept[] newArray(int size) {
        return new MessageListAction.ScheduleMessageAssignmentAlertAccept[size];
    }
}
