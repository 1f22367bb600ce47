/*
 * Parcelable outcome of a connection: the account id, a name and an optional avatar URL.
 */
package com.evrilin.ui.signin.connect.facebook.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Page
import app.connect.facebook.ConnectFacebookResultCreator

data class ConnectFacebookResult(
    val accountId: Page.Id,
    val name: String,
    val avatarUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectFacebookResult> = ConnectFacebookResultCreator() as Parcelable.Creator<ConnectFacebookResult>
    }

    /**
     * Fields are written as id, then name, then avatar, so the creator must read them in that
     * order. avatarUrl may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        accountId.writeToParcel(dest, flags)
        dest.writeString(name)
        dest.writeString(avatarUrl)
    }

    override fun describeContents() = 0
}
