/*
 * Defines the closed set of actions a message list screen can emit, each made Parcelable by hand
 * so it can be written to and restored from an Android Parcel. Singleton actions write one marker
 * int. On read, they consume that int and return the same object instance, so equality checks and
 * when branches still match after restoring. Data-carrying actions write their fields in a fixed
 * order, and their CREATOR reads them back in the same order. No subclass writes a type tag, so
 * the reader of a parcel must already know which CREATOR to use.
 */
package com.evrilin.ui.livechat2.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.ui.action.Action
import com.evrilin.ui.livechat2.presentation.items.audio.AudioPlaybackPayloadAction
import kotlinx.parcelize.parcelableCreator

/**
 * Because the class is sealed, a when over MessageListAction must cover every subclass listed
 * here. Any new subclass also needs its own writeToParcel and a static CREATOR.
 */
sealed class MessageListAction : Action {

    object PauseAudio : MessageListAction(), Parcelable {

        /**
         * Returning 0 declares that the parcelled contents hold no file descriptors.
         */
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value 1 is only a placeholder that gives the object one int in the parcel.
            // createFromParcel reads it and discards it.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PauseAudio> {
            // arrayOfNulls creates the typed array that the framework fills when it reads arrays
            // of this type.
            override fun newArray(size: Int) = arrayOfNulls<PauseAudio>(size)

            override fun createFromParcel(parcel: Parcel): PauseAudio {
                // Consuming the marker moves the read position past exactly the int the writer
                // added. Without this, any value read after this action would be misaligned by
                // four bytes.
                parcel.readInt()
                // Returns the existing singleton rather than building a new instance.
                return PauseAudio
            }
        }
    }

    data class PlayAudio(
            val payload: AudioPlaybackPayloadAction
    ) : MessageListAction(), Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PlayAudio> {
                override fun newArray(size: Int) = arrayOfNulls<PlayAudio>(size)

                override fun createFromParcel(parcel: Parcel) = PlayAudio(
                        payload = parcelableCreator<AudioPlaybackPayloadAction>().createFromParcel(parcel)
                )
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // PlayAudio adds no bytes of its own, so its parcel layout is exactly the layout of
            // its payload.
            payload.writeToParcel(parcel, flags)
        }
    }

    data class ShowChatBoxHint(
            val textRes: Int
    ) : MessageListAction(), Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowChatBoxHint> {
                override fun newArray(size: Int) = arrayOfNulls<ShowChatBoxHint>(size)

                // Reads back the single int written by writeToParcel, so a hint built with a given
                // resource id returns with the same number.
                override fun createFromParcel(parcel: Parcel) = ShowChatBoxHint(
                        textRes = parcel.readInt()
                )
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(textRes)
        }
    }

    data class ScrollToPosition(
            val position: Int
    ) : MessageListAction(), Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ScrollToPosition> {
                override fun newArray(size: Int) = arrayOfNulls<ScrollToPosition>(size)

                // The position is copied back without any range check. For example, a position of
                // -1 is written as -1 and restored as -1.
                override fun createFromParcel(parcel: Parcel) = ScrollToPosition(
                        position = parcel.readInt()
                )
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(position)
        }
    }

    /**
     * Uses the same marker-int layout as PauseAudio, so writing and restoring it costs one int.
     */
    object ScrollToLastMessage : MessageListAction(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ScrollToLastMessage> {
            override fun newArray(size: Int) = arrayOfNulls<ScrollToLastMessage>(size)

            override fun createFromParcel(parcel: Parcel): ScrollToLastMessage {
                parcel.readInt()
                // Restoring yields the identical object, so a reference comparison with
                // ScrollToLastMessage still holds after a round trip.
                return ScrollToLastMessage
            }
        }
    }

    object ScheduleMessageAssignmentAlertAccept : MessageListAction(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleMessageAssignmentAlertAccept> {
            override fun newArray(size: Int) = arrayOfNulls<ScheduleMessageAssignmentAlertAccept>(size)
            // Apart from the return type, this creator behaves like those of the other singleton
            // actions: read one int, return the object.
            override fun createFromParcel(parcel: Parcel): ScheduleMessageAssignmentAlertAccept {
                parcel.readInt()
                return ScheduleMessageAssignmentAlertAccept
            }
        }
    }

    object CheckAndRequestIfNecessaryRecordAudioPermission : MessageListAction(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckAndRequestIfNecessaryRecordAudioPermission> {
            override fun newArray(size: Int) = arrayOfNulls<CheckAndRequestIfNecessaryRecordAudioPermission>(size)
            // Reading the marker is needed here as well. If this action sits in a parcel among
            // other values, skipping the int would shift every later read.
            override fun createFromParcel(parcel: Parcel): CheckAndRequestIfNecessaryRecordAudioPermission {
                parcel.readInt()
                return CheckAndRequestIfNecessaryRecordAudioPermission
            }
        }
    }

    object CheckRecordAudioPermissionIsGranted : MessageListAction(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckRecordAudioPermissionIsGranted> {
            override fun newArray(size: Int) = arrayOfNulls<CheckRecordAudioPermissionIsGranted>(size)
            // The marker's value is never checked, so any int at this position restores the
            // object.
            override fun createFromParcel(parcel: Parcel): CheckRecordAudioPermissionIsGranted {
                parcel.readInt()
                return CheckRecordAudioPermissionIsGranted
            }
        }
    }

    object RequestRecordAudioPermission : MessageListAction(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestRecordAudioPermission> {
            override fun newArray(size: Int) = arrayOfNulls<RequestRecordAudioPermission>(size)
            // newArray and createFromParcel sit on one line each here, but they follow the same
            // read-one-int contract as the other objects.
            override fun createFromParcel(parcel: Parcel): RequestRecordAudioPermission {
                parcel.readInt()
                return RequestRecordAudioPermission
            }
        }
    }

    data class OpenFile(
            val uri: String
    ) : MessageListAction(), Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenFile> {
                override fun newArray(size: Int) = arrayOfNulls<OpenFile>(size)
                // The uri property is non-null, so writeString always stores a non-null string and
                // readString returns non-null for parcels this class wrote. A parcel holding a
                // null string at this position would throw NullPointerException.
                override fun createFromParcel(parcel: Parcel) = OpenFile(
                        uri = parcel.readString()!!
                )
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The uri is the only field, so the parcel holds just this one string for an OpenFile.
            parcel.writeString(uri)
        }
    }

    object RecordAudioPermissionRationaleDialogAccept : MessageListAction(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the same placeholder int as every other singleton action, so the parcel bytes
            // alone cannot tell these objects apart.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RecordAudioPermissionRationaleDialogAccept> {
            override fun newArray(size: Int) = arrayOfNulls<RecordAudioPermissionRationaleDialogAccept>(size)
            override fun createFromParcel(parcel: Parcel): RecordAudioPermissionRationaleDialogAccept {
                parcel.readInt()
                return RecordAudioPermissionRationaleDialogAccept
            }
        }
    }

    object RecordAudioPermissionPermanentlyDeniedDialogAccept : MessageListAction(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The layout matches the other singleton actions: one int that createFromParcel
            // consumes and discards.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RecordAudioPermissionPermanentlyDeniedDialogAccept> {
            override fun newArray(size: Int) = arrayOfNulls<RecordAudioPermissionPermanentlyDeniedDialogAccept>(size)
            override fun createFromParcel(parcel: Parcel): RecordAudioPermissionPermanentlyDeniedDialogAccept {
                parcel.readInt()
                // Returns the singleton, so handlers matching on this object still see the same
                // instance after the action is restored.
                return RecordAudioPermissionPermanentlyDeniedDialogAccept
            }
        }
    }
}
