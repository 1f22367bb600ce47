/*
 * Sends a post's fields between Android components by writing them to a Parcel and reading them
 * back in the same fixed order. A Parcel stores values by position, not by name, so writeToParcel
 * and CREATOR.createFromParcel must stay in step field by field; adding, dropping or reordering a
 * field on one side shifts every later read. equals, hashCode and toString cover all nine
 * properties.
 */
package com.evrilin.ui.automations.base.domain

import android.os.Parcel
import android.os.Parcelable
import app.automations.MediaType

/**
 * commentsCount, likesCount and caption are internal, so code outside this module cannot see them,
 * but they still go into the parcel and into equality.
 */
class IgPostBo(
    val id: String,
    val mediaType: MediaType,
    val mediaUrl: String,
    val permalink: String?,
    val timestamp: Long,
    val rawData: String?,
    internal val commentsCount: Long?,
    internal val likesCount: Long?,
    internal val caption: String?,
) : Parcelable {

    /** The post's media type under the name the mappers use (IgPostBo.MediaType). */
    typealias MediaType = app.automations.MediaType

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IgPostBo> = object : Parcelable.Creator<IgPostBo> {
            // Reads fields in the order writeToParcel wrote them. On the non-null fields, !!
            // throws if the parcel holds null, and valueOf throws IllegalArgumentException for a
            // media type name that is not a constant. For each count the flag int comes first: 0
            // gives null and no long is read, and any other value is followed by the long, so flag
            // 1 then 12 gives 12.
            override fun createFromParcel(source: Parcel): IgPostBo =
                IgPostBo(
                    id = source.readString()!!,
                    mediaType = MediaType.valueOf(source.readString()!!),
                    mediaUrl = source.readString()!!,
                    permalink = source.readString(),
                    timestamp = source.readLong(),
                    rawData = source.readString(),
                    commentsCount = if (source.readInt() != 0) source.readLong() else null,
                    likesCount = if (source.readInt() != 0) source.readLong() else null,
                    caption = source.readString()
                )

            override fun newArray(size: Int): Array<IgPostBo?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Stored by enum name rather than ordinal, so reading back matches the constant by name.
        dest.writeString(mediaType.name)
        dest.writeString(mediaUrl)
        dest.writeString(permalink)
        dest.writeLong(timestamp)
        dest.writeString(rawData)
        // Each nullable count is preceded by a presence flag.
        if (commentsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(commentsCount)
        }
        if (likesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(likesCount)
        }
        dest.writeString(caption)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IgPostBo) return false

        if (id != other.id) return false
        if (mediaType != other.mediaType) return false
        if (mediaUrl != other.mediaUrl) return false
        if (permalink != other.permalink) return false
        if (timestamp != other.timestamp) return false
        if (rawData != other.rawData) return false
        if (commentsCount != other.commentsCount) return false
        if (likesCount != other.likesCount) return false
        if (caption != other.caption) return false

        return true
    }

    /**
     * Combines the fields with the usual multiplier of 31, in the same order as equals; a null
     * property adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + mediaUrl.hashCode()
        result = 31 * result + (permalink?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (rawData?.hashCode() ?: 0)
        result = 31 * result + (commentsCount?.hashCode() ?: 0)
        result = 31 * result + (likesCount?.hashCode() ?: 0)
        result = 31 * result + (caption?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IgPostBo(id=$id, mediaType=$mediaType, mediaUrl=$mediaUrl, permalink=$permalink, timestamp=$timestamp, rawData=$rawData, commentsCount=$commentsCount, likesCount=$likesCount, caption=$caption)"
    }
}
