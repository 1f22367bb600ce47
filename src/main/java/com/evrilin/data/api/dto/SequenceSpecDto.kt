/*
 * Parcelable sequence summary read by Moshi; the raw status string stays private and is mapped to
 * a Status value when the object is built, while a lowercased name is computed lazily.
 */
package com.evrilin.data.api.dto

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SequenceSpecDto(
    @Json(name = "sequence_id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "ts_created")
    val createdTs: Long,
    @Json(name = "ts_last_usage")
    val lastUsageTs: Long?,
    @Json(name = "status")
    private val _status: String,
    @Json(name = "subscribers")
    val subscriberCount: Int,
) : Parcelable {

    /**
     * Derived from _status, so it is skipped when parcelling and recomputed when the parcel
     * rebuilds the object.
     */
    @IgnoredOnParcel
    val status = Status.of(_status)

    /**
     * NONE mode takes no lock; the value is computed on first access and then cached.
     */
    @IgnoredOnParcel
    val nameLowerCase by lazy(LazyThreadSafetyMode.NONE) { name.lowercase() }

    sealed class Status(open val value: String) {
        object Active : Status("active")
        object Deleted : Status("deleted")
        /**
         * Keeps any unrecognised string, so "paused" becomes Unknown("paused") and its value is
         * not lost.
         */
        data class Unknown(override val value: String) : Status(value)

        companion object {
            // Deleted sequences are reported as deleted.
            fun of(value: String): Status = when (value) {
                Active.value -> Active
                Deleted.value -> Deleted
                else -> Unknown(value)
            }
        }
    }
}
