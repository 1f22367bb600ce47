/*
 * Describes one custom field as a parcelable record with a status and a typed value. Through
 * CufSortable it exposes its id, title, timestamps and a kind, which is fixed to FIELD. Each Value
 * subtype wraps a nullable raw value and renders it as a string. Each Status object carries a
 * fixed string.
 */
package com.evrilin.ui.profile.base.domain.bo

import android.os.Parcelable
import app.mapping.FolderItem
import app.mapping.ItemKind
import kotlinx.parcelize.Parcelize

@Parcelize
data class CufBo(
    override val id: String,
    val folderId: String,
    val status: Status,
    override val title: String,
    val description: String?,
    override val createdTs: Long,
    override val lastUsageTs: Long?,
    val value: Value,
) : Parcelable, CufSortable {

    /**
     * Kind is not a constructor property, so it is neither written to the parcel nor compared by
     * equals.
     */
    override val kind: Kind = Kind.FIELD

    sealed class Value : Parcelable {
        /**
         * Each implementation returns an empty string for a null raw value, so Text(null) gives ""
         * and Boolean(true) gives "true".
         */
        abstract fun rawString(): String

        @Parcelize
        data class DateTime(val raw: java.util.Date?) : Value() {
            /**
             * Date.toString formats the value with the default time zone, so the same value can
             * give different text on different devices.
             */
            override fun rawString() = raw?.toString().orEmpty()
        }

        @Parcelize
        data class Date(val raw: java.util.Date?) : Value() {
            override fun rawString() = raw?.toString().orEmpty()
        }

        @Parcelize
        data class Number(val raw: String?) : Value() {
            override fun rawString() = raw.orEmpty()
        }

        @Parcelize
        data class Text(val raw: String?) : Value() {
            override fun rawString() = raw.orEmpty()
        }

        @Parcelize
        data class Boolean(val raw: kotlin.Boolean?) : Value() {
            override fun rawString() = raw?.toString().orEmpty()
        }
    }

    sealed class Status(val value: String) : Parcelable {
        @Parcelize
        object Active : Status("active")

        @Parcelize
        object Deleted : Status("deleted")

        @Parcelize
        object Archived : Status("archived")

        @Parcelize
        object Unknown : Status("unknown")

        companion object
    }
}
