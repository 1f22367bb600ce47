/*
 * FlowEntity carries one flow's identity, path, classification, status and timestamps, and crosses
 * Android component or process boundaries through a Parcel. writeToParcel and the private Parcel
 * constructor must handle the fields in exactly the same order, because a Parcel is read back by
 * position. Type and Status are sealed hierarchies keyed by a string value. Their `of` functions
 * turn a stored string into a shared singleton, or into an Unknown wrapper when nothing matches.
 * Singletons write only a presence int, while Unknown writes its raw string so that unrecognized
 * values survive a round trip.
 */
package com.evrilin.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.ex.checkAllMatched

/**
 * deletedMs is nullable and is sent with a leading flag, so null and 0 stay distinct after
 * parceling. Every other Long and the Int count are written directly.
 */
data class FlowEntity(
    val name: String,
    val namespace: String,
    val rootId: String?,
    val path: String,
    val type: Type = Type.Default,
    val status: Status = Status.Active,
    val hasFbChannel: Boolean = false,
    val createdMs: Long = 0,
    val modifiedMs: Long = 0,
    val deletedMs: Long? = 0,
    val runCount: Int = 0,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlowEntity> {
            override fun createFromParcel(parcel: Parcel) = FlowEntity(parcel)
            override fun newArray(size: Int) = arrayOfNulls<FlowEntity>(size)
        }
    }

    /**
     * Reads mirror writeToParcel one for one. If the order of either side changes, every later
     * field is read from the wrong bytes. Each `!!` throws if a non-null field comes back null,
     * for example when the parcel was written by a mismatched writer.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        namespace = parcel.readString()!!,
        rootId = parcel.readString(),
        path = parcel.readString()!!,
        type = parcel.readParcelable(FlowEntity::class.java.classLoader)!!,
        status = parcel.readParcelable(FlowEntity::class.java.classLoader)!!,
        hasFbChannel = parcel.readInt() != 0,
        createdMs = parcel.readLong(),
        modifiedMs = parcel.readLong(),
        deletedMs = if (parcel.readInt() != 0) parcel.readLong() else null,
        runCount = parcel.readInt(),
    )

    /**
     * Field order here is the wire format and must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(namespace)
        parcel.writeString(rootId)
        parcel.writeString(path)
        // writeParcelable records the concrete class name before the object's own data.
        // readParcelable then uses that name to pick the matching subtype's CREATOR, so each
        // subtype needs its own CREATOR.
        parcel.writeParcelable(type, flags)
        parcel.writeParcelable(status, flags)
        // A Boolean goes out as int 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (hasFbChannel) 1 else 0)
        parcel.writeLong(createdMs)
        parcel.writeLong(modifiedMs)
        // A value of null writes a single int 0. A value of 0 writes int 1 followed by long 0. The
        // reader checks the flag before deciding whether to consume a long.
        deletedMs?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(runCount)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    sealed class Type(open val value: String) : Parcelable {
        companion object {
            /**
             * Matching is an exact, case-sensitive string comparison. For example, "post_draft"
             * yields PostDraft, while "Post_Draft" or "archived" yields Unknown holding that exact
             * text.
             */
            fun of(value: String): Type = when {
                value == Default.value -> Default
                value == PostDraft.value -> PostDraft
                value == PostProcessed.value -> PostProcessed
                value == SmsPostDraft.value -> SmsPostDraft
                value == SmsPostProcessed.value -> SmsPostProcessed
                value == MainMenu.value -> MainMenu
                else -> Unknown(value)
            }.checkAllMatched
        }

        /**
         * Each singleton's CREATOR returns the shared instance when the marker is non-zero and
         * null otherwise. A null result makes the outer constructor's `!!` throw.
         */
        object Default : Type("default") {
            @JvmField
            val CREATOR: Parcelable.Creator<Default> = object : Parcelable.Creator<Default> {
                override fun createFromParcel(parcel: Parcel): Default? =
                    if (parcel.readInt() != 0) Default else null

                override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
            }

            // Singletons only write a presence marker
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * The value "post_draft" is what `of` matches for this singleton. The parcel carries only
         * the presence marker, never the string.
         */
        object PostDraft : Type("post_draft") {
            @JvmField
            val CREATOR: Parcelable.Creator<PostDraft> = object : Parcelable.Creator<PostDraft> {
                override fun createFromParcel(parcel: Parcel): PostDraft? =
                    if (parcel.readInt() != 0) PostDraft else null

                override fun newArray(size: Int): Array<PostDraft?> = arrayOfNulls(size)
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object PostProcessed : Type("post_processed") {
            @JvmField
            val CREATOR: Parcelable.Creator<PostProcessed> =
                object : Parcelable.Creator<PostProcessed> {
                    override fun createFromParcel(parcel: Parcel): PostProcessed? =
                        if (parcel.readInt() != 0) PostProcessed else null

                    override fun newArray(size: Int): Array<PostProcessed?> = arrayOfNulls(size)
                }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * Follows the same marker-only encoding as the other Type singletons. Only the class name
         * written by writeParcelable tells it apart from PostDraft.
         */
        object SmsPostDraft : Type("sms_post_draft") {
            @JvmField
            val CREATOR: Parcelable.Creator<SmsPostDraft> =
                object : Parcelable.Creator<SmsPostDraft> {
                    override fun createFromParcel(parcel: Parcel): SmsPostDraft? =
                        if (parcel.readInt() != 0) SmsPostDraft else null

                    override fun newArray(size: Int): Array<SmsPostDraft?> = arrayOfNulls(size)
                }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object SmsPostProcessed : Type("sms_post_processed") {
            @JvmField
            val CREATOR: Parcelable.Creator<SmsPostProcessed> =
                object : Parcelable.Creator<SmsPostProcessed> {
                    override fun createFromParcel(parcel: Parcel): SmsPostProcessed? =
                        if (parcel.readInt() != 0) SmsPostProcessed else null

                    override fun newArray(size: Int): Array<SmsPostProcessed?> = arrayOfNulls(size)
                }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * The value "mainmenu" has no underscore, unlike the other multi-word values, so `of`
         * matches only that exact spelling.
         */
        object MainMenu : Type("mainmenu") {
            @JvmField
            val CREATOR: Parcelable.Creator<MainMenu> =
                object : Parcelable.Creator<MainMenu> {
                    override fun createFromParcel(parcel: Parcel): MainMenu? =
                        if (parcel.readInt() != 0) MainMenu else null

                    override fun newArray(size: Int): Array<MainMenu?> = arrayOfNulls(size)
                }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * Being a data class, two Unknown instances with the same text compare equal, whereas the
         * singletons compare by identity.
         */
        data class Unknown(override val value: String) : Type(value) {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Unknown> {
                    // Reads the string written by writeToParcel below. A null string throws
                    // instead of producing an Unknown with no value.
                    override fun createFromParcel(parcel: Parcel) = Unknown(parcel.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<Unknown>(size)
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(value)
            }

            override fun describeContents() = 0
        }

        /**
         * This default covers the singletons. Unknown overrides it with the same 0.
         */
        override fun describeContents() = 0
    }

    sealed class Status(open val value: String) : Parcelable {
        companion object {
            /**
             * Works like Type.of: "deleted" yields Deleted, and any unmatched string such as
             * "archived" is kept as Unknown("archived").
             */
            fun of(value: String): Status = when {
                value == Active.value -> Active
                value == Deleted.value -> Deleted
                value == PermanentlyDeleted.value -> PermanentlyDeleted
                else -> Unknown(value)
            }.checkAllMatched
        }

        /**
         * Active is the default status for FlowEntity. Like the Type singletons, it writes only
         * the presence marker.
         */
        object Active : Status("active") {
            @JvmField
            val CREATOR: Parcelable.Creator<Active> = object : Parcelable.Creator<Active> {
                override fun createFromParcel(parcel: Parcel): Active? =
                    if (parcel.readInt() != 0) Active else null

                override fun newArray(size: Int): Array<Active?> = arrayOfNulls(size)
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object Deleted : Status("deleted") {
            @JvmField
            val CREATOR: Parcelable.Creator<Deleted> = object : Parcelable.Creator<Deleted> {
                override fun createFromParcel(parcel: Parcel): Deleted? =
                    if (parcel.readInt() != 0) Deleted else null

                override fun newArray(size: Int): Array<Deleted?> = arrayOfNulls(size)
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * The value is "permanently_deleted", which is distinct from "deleted", so the two
         * statuses never collide in `of`.
         */
        object PermanentlyDeleted : Status("permanently_deleted") {
            @JvmField
            val CREATOR: Parcelable.Creator<PermanentlyDeleted> =
                object : Parcelable.Creator<PermanentlyDeleted> {
                    override fun createFromParcel(parcel: Parcel): PermanentlyDeleted? =
                        if (parcel.readInt() != 0) PermanentlyDeleted else null

                    override fun newArray(size: Int): Array<PermanentlyDeleted?> =
                        arrayOfNulls(size)
                }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * Keeps a status string that `of` did not recognize, so it round-trips through a Parcel
         * unchanged.
         */
        data class Unknown(override val value: String) : Status(value) {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Unknown> {
                    override fun createFromParcel(parcel: Parcel) = Unknown(parcel.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<Unknown>(size)
                }
            }

            /**
             * Writes the raw string rather than a marker, because the value cannot be rebuilt from
             * the class name alone.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(value)
            }

            override fun describeContents() = 0
        }

        /**
         * No Status variant writes file descriptors, so every variant reports 0.
         */
        override fun describeContents() = 0
    }
}
