/*
 * Defines the closed set of chat-box actions as argument-free singletons that can travel through a
 * Parcel. Each object writes one int marker in writeToParcel, and its CREATOR reads that int back
 * and returns the same singleton, so identity and equality survive a round trip and
 * when-expressions over the sealed class stay exhaustive. All seven objects repeat the same
 * pattern, so a new action should copy one of them whole.
 */
package com.evrilin.ui.livechat2.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.ui.action.Action

/**
 * Sealed, so every subtype lives in this file and a when over ChatBoxAction needs no else branch.
 */
sealed class ChatBoxAction : Action {
    object ShowMenu : ChatBoxAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<ShowMenu> = object : Parcelable.Creator<ShowMenu> {
            // Reads the marker int written by writeToParcel to keep the parcel position in step,
            // then hands back the existing singleton rather than building a new instance.
            override fun createFromParcel(parcel: Parcel) = ShowMenu.also { parcel.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<ShowMenu>(size)
        }

        override fun describeContents() = 0

        /**
         * Writes exactly one int, the value 1, so createFromParcel must read exactly one int to
         * match.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    }
    object GoToSettings : ChatBoxAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<GoToSettings> = object : Parcelable.Creator<GoToSettings> {
            override fun createFromParcel(parcel: Parcel) = GoToSettings.also { parcel.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<GoToSettings>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    }
    object AttachFile : ChatBoxAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<AttachFile> = object : Parcelable.Creator<AttachFile> {
            override fun createFromParcel(parcel: Parcel) = AttachFile.also { parcel.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<AttachFile>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    }
    object RecordAudio : ChatBoxAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<RecordAudio> = object : Parcelable.Creator<RecordAudio> {
            override fun createFromParcel(parcel: Parcel) = RecordAudio.also { parcel.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<RecordAudio>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    }

    object SelectSnippet : ChatBoxAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectSnippet> =
            object : Parcelable.Creator<SelectSnippet> {
                override fun createFromParcel(parcel: Parcel) = SelectSnippet.also { parcel.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<SelectSnippet>(size)
            }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    }

    object SelectFlow : ChatBoxAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectFlow> =
            object : Parcelable.Creator<SelectFlow> {
                override fun createFromParcel(parcel: Parcel) = SelectFlow.also { parcel.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<SelectFlow>(size)
            }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    }
    object SelectTemplate : ChatBoxAction() {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectTemplate> =
            object : Parcelable.Creator<SelectTemplate> {
                // Same single-int read as the other objects; dropping it would shift every later
                // read from the same parcel.
                override fun createFromParcel(parcel: Parcel) =
                    SelectTemplate.also { parcel.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<SelectTemplate>(size)
            }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    }
}
