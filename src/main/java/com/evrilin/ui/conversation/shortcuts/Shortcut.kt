/*
 * Models a link target as an email, a phone number or an unrecognised value, each carrying one
 * string and each Parcelable by hand. Every writeToParcel writes exactly one string, and the
 * matching CREATOR reads exactly one back. Adding a field to one side needs the same change on the
 * other. describeContents returns 0 because no file descriptors are written.
 */
package com.evrilin.ui.conversation.shortcuts

import android.os.Parcel
import android.os.Parcelable

sealed class Shortcut: Parcelable{
    data class Email(val email: String): Shortcut() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(email)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Email> = object : Parcelable.Creator<Email> {
                override fun createFromParcel(source: Parcel): Email {
                    // Email only holds non-null strings, so this reads back non-null; a parcel
                    // holding null here throws NullPointerException.
                    return Email(source.readString()!!)
                }

                override fun newArray(size: Int): Array<Email?> {
                    // Returns an array of nulls of the requested size for the framework to fill.
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Phone(val phone: String): Shortcut(){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(phone)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Phone> = object : Parcelable.Creator<Phone> {
                override fun createFromParcel(source: Parcel): Phone {
                    // Same non-null read as Email, for the phone string.
                    return Phone(source.readString()!!)

                }

                override fun newArray(size: Int): Array<Phone?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Unknown(val value: String): Shortcut(){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
                override fun createFromParcel(source: Parcel): Unknown {
                    // Unknown keeps the whole original string, not a stripped part.
                    return Unknown(source.readString()!!)
                }

                override fun newArray(size: Int): Array<Unknown?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
