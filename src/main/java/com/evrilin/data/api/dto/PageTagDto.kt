/*
 * Holds a page tag with its created and last-used timestamps, and can be passed through Android
 * parcels.
 */
package com.evrilin.data.api.dto

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * nameLowerCase uses the root locale, so it does not vary with device language. Its lazy value is
 * computed on first read and uses no lock.
 */
@Parcelize
data class PageTagDto(
    @Json(name = "tag_id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "ts_created")
    val createdTs: Long,
    @Json(name = "ts_last_usage")
    val lastUsageTs: Long?
) : Parcelable {

    // Derived from name, so it is not written to the parcel
    @IgnoredOnParcel
    val nameLowerCase: String by lazy(LazyThreadSafetyMode.NONE) { name.lowercase(Locale.ROOT) }
}
