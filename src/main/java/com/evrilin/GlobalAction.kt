/*
 * Defines app-wide actions (copy text, call a number, write an email, show or hide a modal
 * progress indicator), each with a hand-written Parcelable implementation. The three data classes
 * write their single string and read it back in the same order. The two objects write a marker
 * int, and reading it back returns the shared singleton, so reference comparisons still hold after
 * a round trip.
 */
package com.evrilin

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so a when expression over GlobalAction can cover these five cases without an else
 * branch.
 */
sealed class GlobalAction : Action {
    data class CopyToClipboard(
        val value: String
    ) : GlobalAction() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static field of that name, which is
         * where Android's Parcelable machinery looks for the factory.
         */
        companion object CREATOR : Parcelable.Creator<CopyToClipboard> {
            override fun createFromParcel(parcel: Parcel): CopyToClipboard {
                // The !! throws if the parcel holds a null string; writeToParcel writes only the
                // non-null value, so a parcel it produced reads back a string.
                return CopyToClipboard(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CopyToClipboard?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Call(
        val phone: String
    ) : GlobalAction() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(phone)
        }

        companion object CREATOR : Parcelable.Creator<Call> {
            override fun createFromParcel(parcel: Parcel): Call {
                return Call(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Call?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Mail(
        val address: String
    ) : GlobalAction(){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
        }

        companion object CREATOR : Parcelable.Creator<Mail> {
            override fun createFromParcel(parcel: Parcel): Mail {
                return Mail(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Mail?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ShowModalProgress : GlobalAction() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The object has no state; this 1 is only a marker that createFromParcel maps back to
            // the same instance.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowModalProgress> {
            override fun createFromParcel(parcel: Parcel): ShowModalProgress? {
                // Only a 0 yields null, and writeToParcel never writes one; any other value
                // returns the existing singleton instead of a new instance.
                return if (parcel.readInt() == 0) {
                    null
                } else {
                    ShowModalProgress
                }
            }

            override fun newArray(size: Int): Array<ShowModalProgress?> {
                return arrayOfNulls(size)
            }
        }
    }

    object HideModalProgress : GlobalAction() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<HideModalProgress> {
            // Same marker scheme as ShowModalProgress: 1 is written, and any nonzero value reads
            // back as the singleton.
            override fun createFromParcel(parcel: Parcel): HideModalProgress? {
                return if (parcel.readInt() == 0) {
                    null
                } else {
                    HideModalProgress
                }
            }

            override fun newArray(size: Int): Array<HideModalProgress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
