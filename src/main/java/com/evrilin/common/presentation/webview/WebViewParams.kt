/*
 * Carries the settings of the web view screen and writes them to a Parcel by hand. writeToParcel
 * and CREATOR.createFromParcel must process the fields in the same order: url, actionButtonText,
 * headers, urlsToHandle, passHandledUrlAsDeeplinkIntent, backDestinationId, resultKey, navIcon,
 * clearCookies. Each nullable field is framed by an int flag: 0 for null, or 1 followed by the
 * value. Collections write their size before their elements. Adding or reordering a field needs
 * the same change on both sides.
 */
package com.evrilin.common.presentation.webview

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.common.navigation.NavIcon
import com.evrilin.design.value.TextValue
import kotlinx.parcelize.parcelableCreator

/**
 * url is resolved to the page address, and headers are sent with that first load. urlsToHandle
 * holds regex patterns for intercepted URLs. actionButtonText is a string resource id for the done
 * button, which is hidden when it is null.
 */
data class WebViewParams(
    val url: TextValue,
    val actionButtonText: Int? = null,
    val headers: Map<String, String>? = null,
    val urlsToHandle: Set<TextValue>? = null,
    val passHandledUrlAsDeeplinkIntent: Boolean = false,
    val backDestinationId: Int? = null,
    /**
     * Key under which a result from the web view is sent back.
     */
    val resultKey: String = "web_view_result",
    /**
     * Will define which icon to show in toolbar.
     */
    val navIcon: NavIcon = NavIcon.CLOSE,
    /**
     * Clears all cookies before [url] is loaded.
     */
    val clearCookies: Boolean = false,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewParams> = object : Parcelable.Creator<WebViewParams> {
            // Reads the fields in the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): WebViewParams {
                val loader = WebViewParams::class.java.classLoader
                // url is always written, so the not-null assertion holds for parcels produced by
                // writeToParcel.
                val url = parcel.readParcelable<TextValue>(loader)!!
                // Any nonzero flag means present: for actionButtonText = 5 the parcel holds 1, 5,
                // and this reads 1 and then 5.
                val actionButtonText = if (parcel.readInt() == 0) null else parcel.readInt()
                val headers = if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    // LinkedHashMap and LinkedHashSet keep the entries in the order they were
                    // written.
                    LinkedHashMap<String, String>(count).apply {
                        repeat(count) { put(parcel.readString()!!, parcel.readString()!!) }
                    }
                }
                val urlsToHandle = if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    LinkedHashSet<TextValue>(count).apply {
                        repeat(count) { add(parcel.readParcelable<TextValue>(loader)!!) }
                    }
                }
                // Booleans are stored as 1 or 0; any nonzero value reads as true.
                val passHandledUrlAsDeeplinkIntent = parcel.readInt() != 0
                val backDestinationId = if (parcel.readInt() == 0) null else parcel.readInt()
                val resultKey = parcel.readString()!!
                // navIcon is written with its own writeToParcel, without the class name that
                // writeParcelable adds, so it is read directly with NavIcon's creator.
                val navIcon = parcelableCreator<NavIcon>().createFromParcel(parcel)
                val clearCookies = parcel.readInt() != 0
                return WebViewParams(url, actionButtonText, headers, urlsToHandle, passHandledUrlAsDeeplinkIntent,
                    backDestinationId, resultKey, navIcon, clearCookies)
            }

            override fun newArray(size: Int): Array<WebViewParams?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(url, flags)
        if (actionButtonText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actionButtonText)
        }
        if (headers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes first so the reader knows how many key and value string pairs follow.
            parcel.writeInt(headers.size)
            headers.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
        if (urlsToHandle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(urlsToHandle.size)
            urlsToHandle.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeInt(if (passHandledUrlAsDeeplinkIntent) 1 else 0)
        if (backDestinationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(backDestinationId)
        }
        // resultKey is non-null and written without a flag, matching the plain readString on the
        // reading side.
        parcel.writeString(resultKey)
        navIcon.writeToParcel(parcel, flags)
        parcel.writeInt(if (clearCookies) 1 else 0)
    }
}
