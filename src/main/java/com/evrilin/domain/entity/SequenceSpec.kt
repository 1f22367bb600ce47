/*
 * Models a sequence read from JSON via Moshi field names and passed between Android components as
 * a Parcelable. The raw status string stays private and is mapped once, at construction, to a
 * typed Status; parcels carry the raw string, so an unrecognised status survives a round trip.
 */
package com.evrilin.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.ex.checkAllMatched
import com.squareup.moshi.Json

data class SequenceSpec(@Json(name = "sequence_id") val id: Long,
                        @Json(name = "name") val name: String,
                        @Json(name = "ts_created") val createdTs: Long,
                        @Json(name = "ts_updated") val updatedTs: Long,
                        @Json(name = "status") private val _status: String,
                        @Json(name = "subscribers") val subscriberCount: Int) : Parcelable {

    /**
     * Computed in the class body, so copy() rebuilds it from _status instead of carrying it over.
     */
    val status: Status = Status.of(_status)

    sealed class Status(open val value: String) {
        object Active : Status("active")
        object Deleted : Status("deleted")
        data class Unknown(override val value: String) : Status(value)

        companion object {
            /**
             * Compares with the singletons' own values: "active" gives Active, while "archived"
             * gives Unknown("archived").
             */
            fun of(value: String) = when (value) {
                Active.value -> Active
                Deleted.value -> Deleted
                else -> Unknown(value)
            }.checkAllMatched
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SequenceSpec> = object : Parcelable.Creator<SequenceSpec> {
            // Reads fields in exactly the order writeToParcel writes them; reordering either side
            // shifts every later field.
            override fun createFromParcel(source: Parcel): SequenceSpec = SequenceSpec(
                    source.readLong(),
                    source.readString(),
                    source.readLong(),
                    source.readLong(),
                    source.readString(),
                    source.readInt()
            )
            override fun newArray(size: Int): Array<SequenceSpec?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            writeString(name)
            writeLong(createdTs)
            writeLong(updatedTs)
            // Writes the raw string rather than status, so an Unknown value keeps its original
            // text.
            writeString(_status)
            writeInt(subscriberCount)
        }
    }
}
