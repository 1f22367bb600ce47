/*
 * Parcelable input for the connect screen: an optional account id and the name of the source
 * screen.
 */
package com.evrilin.ui.signin.connect.facebook.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Page
import app.connect.facebook.ConnectFacebookParamsCreator

data class ConnectFacebookParams(val accountId: Page.Id? = null, val sourceScreenName: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectFacebookParams> = ConnectFacebookParamsCreator() as Parcelable.Creator<ConnectFacebookParams>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 flag goes first so the creator knows whether an id follows, and the creator
        // must read the fields in this same order.
        if (accountId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            accountId.writeToParcel(dest, flags)
        }
        dest.writeString(sourceScreenName)
    }

    override fun describeContents() = 0
}
