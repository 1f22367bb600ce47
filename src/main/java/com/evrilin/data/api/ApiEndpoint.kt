/*
 * Lists the backend environments, each pairing a base URL with an application id. Each constant
 * crosses Parcel boundaries by writing only its name and is restored through valueOf.
 */
package com.evrilin.data.api

import android.os.Parcel
import android.os.Parcelable

enum class ApiEndpoint(val url: String, val fbApplicationId: String) : Parcelable {
    PRODUCTION("https://api.example", fbApplicationId = "FB_APP_ID_PRODUCTION"),
    STAGING("https://staging.api.example", fbApplicationId = "FB_APP_ID_STAGING"),
    DEV("https://dev.api.example", fbApplicationId = "FB_APP_ID_DEV"),
    DEV_VK("https://vk.api.example", fbApplicationId = "FB_APP_ID_DEV_VK");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        /**
         * Matches the URL exactly, so a null or unlisted URL returns null, and so does a URL that
         * differs only by a trailing slash.
         */
        fun fromUrl(url: String?): ApiEndpoint? = values().firstOrNull { it.url == url }
        @JvmField
        val CREATOR: Parcelable.Creator<ApiEndpoint> = object : Parcelable.Creator<ApiEndpoint> {
            override fun createFromParcel(parcel: Parcel): ApiEndpoint {
                // Reads the single string written by writeToParcel. valueOf throws on a name that
                // no constant has, such as one that was renamed after the parcel was written.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ApiEndpoint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
