@file:JvmName("ShortcutParcels")

package com.evrilin.design.compose.common.annotation

import android.os.Parcel
import android.os.Parcelable

/**
 * A tappable piece found in message text (see String.toShortcut): a phone number, an e-mail
 * address, a web URL, or anything else kept raw. Each kind parcels as its one string.
 */
sealed class Shortcut(open val value: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    data class Phone(val phone: String) : Shortcut(phone) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Phone> = typed(PhoneShortcutCreator())
        }
    }

    data class Email(val email: String) : Shortcut(email) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Email> = typed(EmailShortcutCreator())
        }
    }

    data class Url(override val value: String) : Shortcut(value) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Url> = typed(UrlShortcutCreator())
        }
    }

    data class Unknown(override val value: String) : Shortcut(value) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Unknown> = typed(UnknownShortcutCreator())
        }
    }
}

/** The creators beside this file are raw Parcelable.Creator classes; this gives them their type. */
@Suppress("UNCHECKED_CAST")
private fun <T> typed(raw: Parcelable.Creator<*>): Parcelable.Creator<T> = raw as Parcelable.Creator<T>
