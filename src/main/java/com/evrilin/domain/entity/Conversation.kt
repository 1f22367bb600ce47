/*
 * Models a conversation between a page and a user as an immutable value, together with the state
 * of each channel through which that user can be reached. A Conversation is keyed by an Id built
 * from a page id and a user id. It carries an open/closed Status parsed from a text title and
 * holds a list of Channel values. Each Channel subtype pairs an enabled flag with its own sealed
 * Status set: known strings map to singleton objects, and any other string is kept verbatim in an
 * Unknown case. The Id, every Channel subtype and every channel status implement Parcelable by
 * hand, so each writeToParcel must write fields in exactly the order its matching CREATOR reads
 * them back.
 */
package com.evrilin.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds only data and is not itself Parcelable, so only its Id and its channels can be written to
 * a Parcel directly. Every field except id, user, status and channels has a default, so a
 * conversation can be built from just those four. lastMessage, lastReadByUserMessageId and
 * assignedManager default to null, read defaults to false, and automationPausedUntilMs, timestamp,
 * lastSyncedAt and sortId default to zero. As a data class, its equality, hashCode and copy()
 * cover all twelve constructor fields, including the channels list compared element by element.
 */
data class Conversation(
        val id: Id,
        val user: SimpleUser,

        val lastMessage: LastMessage? = null,

        val status: Status,
        val read: Boolean = false,

        val lastReadByUserMessageId: Message.Id? = null,

        val assignedManager: AssignedManagerBo? = null,

        val automationPausedUntilMs: Long = 0,
        val channels: List<Channel>,

        val timestamp: Long = 0L,

        val lastSyncedAt: Long = 0L,

        val sortId: Long = 0L
) {

    /**
     * Composite key of a page and a user. Data-class equality makes two ids equal only when both
     * parts are equal, so the same user under two different pages gives two distinct ids.
     */
    data class Id(
            val pageId: Page.Id,
            val userId: User.Id
    ) : EntityId, Parcelable {

        /**
         * Joins both parts with a colon, using each part's own toString. The result is only as
         * stable as those toString forms: parts that print as p7 and u3 give "p7:u3".
         */
        override fun asStringId(): String = "$pageId:$userId"

        /**
         * Nothing written here holds a file descriptor, so the content flags are zero.
         */
        override fun describeContents() = 0

        /**
         * Writes the page id and then the user id through their own writeToParcel, with no class
         * name added by this code. createFromParcel must read them back in this same order, using
         * the matching CREATORs.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            pageId.writeToParcel(dest, flags)
            userId.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Id> = object : Parcelable.Creator<Id> {
                // Reads the two parts in write order by calling their CREATORs directly.
                // readParcelable cannot be used here, because writeToParcel did not record a class
                // name for either part.
                override fun createFromParcel(parcel: Parcel): Id {
                    return Id(
                            pageId = Page.Id.CREATOR.createFromParcel(parcel),
                            userId = User.Id.CREATOR.createFromParcel(parcel)
                    )
                }

                // Used when an array of ids is unparceled; every slot starts as null until it is
                // filled.
                override fun newArray(size: Int): Array<Id?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Open/closed state with a numeric value and a text title. Only the title is consulted when
     * parsing in of.
     */
    enum class Status(
            val value: Int,
            val title: String
    ) {
        OPENED(0, "opened"),
        CLOSED(1, "closed");

        companion object {
            /**
             * Matches the title exactly and with case sensitivity, and falls back to OPENED for
             * anything else. So "closed" gives CLOSED, while "CLOSED" or any unlisted title gives
             * OPENED. Bad input therefore never throws; it silently reads as open.
             */
            fun of(value: String): Status {
                return values().firstOrNull { it.title == value } ?: OPENED
            }
        }
    }

    /**
     * Root of the per-channel state. The constructor is private, so only the subclasses nested
     * here extend it, each passing up a fixed ChannelId and its enabled flag. Subclasses override
     * enabled with their own constructor property, so reading enabled through Channel returns the
     * subclass field. Channel has no CREATOR of its own. Restoring a channel therefore needs the
     * concrete subclass, either as recorded by writeParcelable or as chosen by the caller's choice
     * of CREATOR.
     */
    sealed class Channel private constructor(val id: ChannelId, open val enabled: Boolean) : Parcelable {

        /**
         * State of the FbGuestChat channel. Its status set is Ok, Closed or Unknown, and unlike
         * Facebook it has no opt-in flag.
         */
        data class FbGuestChat(
            override val enabled: Boolean,
            val status: Status
        ) : Channel(ChannelId.FbGuestChat, enabled) {

            override fun describeContents() = 0

            /**
             * The parcel layout is an int for enabled (1 or 0) followed by the status. Creator
             * reads these two items in the same order, so a new field must be appended to both
             * methods at the same position.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (enabled) 1 else 0)
                // writeParcelable records the concrete status class name, which lets
                // readParcelable choose the CREATOR of Ok, Closed or Unknown on the way back.
                dest.writeParcelable(status, flags)
            }

            /**
             * Known strings map to singleton objects. Anything else is kept verbatim in Unknown,
             * so an unrecognised string survives a round trip through of and value unchanged.
             */
            sealed class Status(open val value: String) : Parcelable {
                object Ok : Status("ok") {
                    override fun describeContents() = 0

                    /**
                     * Writes one int that carries no information. The CREATOR reads and discards
                     * exactly one int, so writer and reader consume the same bytes and anything
                     * written after the status stays aligned.
                     */
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Ok> {
                        override fun newArray(size: Int): Array<out Ok?> {
                            return arrayOfNulls(size)
                        }

                        // Discards the placeholder int and returns the one shared instance. Checks
                        // such as status == Ok or is Ok therefore still hold after a round trip.
                        override fun createFromParcel(parcel: Parcel): Ok {
                            parcel.readInt()

                            return Ok
                        }
                    }
                }

                /**
                 * Its string is "fbGuestChatClosed", not "closed", so it does not match the
                 * conversation-level CLOSED title; parsing "closed" here yields Unknown.
                 */
                object Closed : Status("fbGuestChatClosed") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Closed> {
                        override fun newArray(size: Int): Array<out Closed?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): Closed {
                            parcel.readInt()

                            return Closed
                        }
                    }
                }

                /**
                 * Carries an unrecognised status string. value overrides the base property, so the
                 * raw text given to of is exactly what value returns.
                 */
                data class Unknown(override val value: String) : Status(value) {
                    override fun describeContents() = 0

                    /**
                     * Writes only the raw string. The class name that tells the reader to use
                     * Unknown was already written by the channel's writeParcelable call.
                     */
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(value)
                    }

                    class Creator : Parcelable.Creator<Unknown> {
                        override fun createFromParcel(parcel: Parcel): Unknown {
                            // value is a non-null String, so writeToParcel never writes null. A
                            // null read here means the parcel is out of step with the writer, and
                            // the !! then throws NullPointerException.
                            return Unknown(parcel.readString()!!)
                        }

                        override fun newArray(size: Int): Array<Unknown?> {
                            return arrayOfNulls(size)
                        }
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Unknown> = Creator()
                    }
                }

                companion object {
                    /**
                     * Matches exactly against the objects' own value strings: "ok" gives Ok and
                     * "fbGuestChatClosed" gives Closed. "closed", or any other text, becomes
                     * Unknown holding that text.
                     */
                    fun of(value: String): Status {
                        return when (value) {
                            Ok.value -> Ok
                            Closed.value -> Closed
                            else -> Unknown(value)
                        }
                    }
                }
            }

            class Creator : Parcelable.Creator<FbGuestChat> {
                override fun createFromParcel(parcel: Parcel): FbGuestChat {
                    // Reads enabled as true for any non-zero int, then reads the status. The class
                    // loader of FbGuestChat resolves the status class name written by
                    // writeParcelable; the nested status classes share that loader. The !! throws
                    // if a null status comes back.
                    return FbGuestChat(parcel.readInt() != 0, parcel.readParcelable<Status>(FbGuestChat::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<FbGuestChat?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                /**
                 * Static entry point that Parcelable uses to rebuild an FbGuestChat; it delegates
                 * to the Creator above.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<FbGuestChat> = Creator()
            }
        }

        /**
         * State of the Facebook channel. It is the only channel here with an extra optIn flag, and
         * its status set is Ok, NoFb, TimedOut, Unsubscribed or Unknown.
         */
        data class Facebook(
                override val enabled: Boolean,
                val status: Status,
                val optIn: Boolean
        ) : Channel(ChannelId.Facebook, enabled) {

            override fun describeContents() = 0

            /**
             * Layout: enabled int, status parcelable, then optIn int. optIn comes after the
             * variable-length status, so Creator must read it last; reading it earlier would
             * misalign both values.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeParcelable(status, flags)
                dest.writeInt(if (optIn) 1 else 0)
            }

            /**
             * Four named states plus Unknown. Each named object writes and reads one discarded
             * int, like the status objects of the other channels.
             */
            sealed class Status(open val value: String) : Parcelable {
                object Ok : Status("ok") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Ok> {
                        override fun newArray(size: Int): Array<out Ok?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): Ok {
                            parcel.readInt()

                            return Ok
                        }
                    }
                }

                /**
                 * Singleton for the "noFb" string; same one-int parcel layout as Ok.
                 */
                object NoFb : Status("noFb") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<NoFb> {
                        override fun newArray(size: Int): Array<out NoFb?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): NoFb {
                            parcel.readInt()

                            return NoFb
                        }
                    }
                }

                /**
                 * Singleton for "timedOut"; parcels as a single ignored int.
                 */
                object TimedOut : Status("timedOut") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<TimedOut> {
                        override fun newArray(size: Int): Array<out TimedOut?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): TimedOut {
                            parcel.readInt()

                            return TimedOut
                        }
                    }
                }

                /**
                 * Singleton for "unsubscribed"; parcels as a single ignored int.
                 */
                object Unsubscribed : Status("unsubscribed") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Unsubscribed> {
                        override fun newArray(size: Int): Array<out Unsubscribed?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): Unsubscribed {
                            parcel.readInt()

                            return Unsubscribed
                        }
                    }
                }

                /**
                 * Holds any string that none of the four named states matches, and parcels it as
                 * that string.
                 */
                data class Unknown(override val value: String) : Status(value) {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(value)
                    }

                    class Creator : Parcelable.Creator<Unknown> {
                        override fun createFromParcel(parcel: Parcel): Unknown {
                            // Throws through !! if the string read is null, which the writer never
                            // produces.
                            return Unknown(parcel.readString()!!)
                        }

                        override fun newArray(size: Int): Array<Unknown?> {
                            return arrayOfNulls(size)
                        }
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Unknown> = Creator()
                    }
                }

                companion object {
                    /**
                     * Each case is qualified with Status, which here resolves to this channel's
                     * own nested Status, not the conversation-level enum. Matching is exact:
                     * "timedOut" maps to TimedOut, but "timedout" becomes Unknown("timedout").
                     */
                    fun of(value: String): Status {
                        return when (value) {
                            Status.Ok.value -> Status.Ok
                            Status.NoFb.value -> Status.NoFb
                            Status.TimedOut.value -> Status.TimedOut
                            Status.Unsubscribed.value -> Status.Unsubscribed
                            else -> Status.Unknown(value)
                        }
                    }
                }
            }

            class Creator : Parcelable.Creator<Facebook> {
                override fun createFromParcel(parcel: Parcel): Facebook {
                    // Reads in write order: enabled, then the status, then optIn. Both booleans
                    // treat any non-zero int as true.
                    return Facebook(parcel.readInt() != 0, parcel.readParcelable<Status>(Facebook::class.java.classLoader)!!, parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Facebook?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Facebook> = Creator()
            }
        }

        /**
         * State of the Instagram channel. Its status set is Ok, TimedOut, NoOptIn or Unknown, and
         * it has no opt-in field.
         */
        data class Instagram(
                override val enabled: Boolean,
                val status: Status
        ) : Channel(ChannelId.Instagram, enabled) {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (enabled) 1 else 0)
                // The status goes through writeParcelable, so its class name precedes its payload
                // and Creator can pick the right status CREATOR.
                dest.writeParcelable(status, flags)
            }

            /**
             * Same singleton-plus-Unknown scheme as the other channels, but restricted to this
             * channel's three named strings.
             */
            sealed class Status(open val value: String) : Parcelable {
                object Ok : Status("ok") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Ok> {
                        override fun newArray(size: Int): Array<out Ok?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): Ok {
                            parcel.readInt()

                            return Ok
                        }
                    }
                }

                object TimedOut : Status("timedOut") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<TimedOut> {
                        override fun newArray(size: Int): Array<out TimedOut?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): TimedOut {
                            parcel.readInt()

                            return TimedOut
                        }
                    }
                }

                /**
                 * Singleton for "noOptIn"; like the others, it writes one int that its CREATOR
                 * discards.
                 */
                object NoOptIn : Status("noOptIn") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<NoOptIn> {
                        override fun newArray(size: Int): Array<out NoOptIn?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): NoOptIn {
                            parcel.readInt()

                            return NoOptIn
                        }
                    }
                }

                data class Unknown(override val value: String) : Status(value) {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(value)
                    }

                    class Creator : Parcelable.Creator<Unknown> {
                        override fun createFromParcel(parcel: Parcel): Unknown {
                            return Unknown(parcel.readString()!!)
                        }

                        override fun newArray(size: Int): Array<Unknown?> {
                            return arrayOfNulls(size)
                        }
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Unknown> = Creator()
                    }
                }

                companion object {
                    /**
                     * "ok", "timedOut" and "noOptIn" map to their objects. A string valid only for
                     * another channel, such as "noFb", becomes Unknown("noFb") here.
                     */
                    fun of(value: String): Status {
                        return when (value) {
                            Ok.value -> Ok
                            TimedOut.value -> TimedOut
                            NoOptIn.value -> NoOptIn
                            else -> Unknown(value)
                        }
                    }
                }
            }

            class Creator : Parcelable.Creator<Instagram> {
                override fun createFromParcel(parcel: Parcel): Instagram {
                    // Reads enabled and then the status, using the Instagram class loader to
                    // resolve the recorded status class.
                    return Instagram(parcel.readInt() != 0, parcel.readParcelable<Status>(Instagram::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Instagram?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Instagram> = Creator()
            }
        }

        /**
         * State of the Sms channel. Its status set is only Ok, NoOptIn or Unknown; it has no
         * TimedOut state.
         */
        data class Sms(
                override val enabled: Boolean,
                val status: Status
        ) : Channel(ChannelId.Sms, enabled) {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeParcelable(status, flags)
            }

            /**
             * Two named states plus Unknown, each with the same parcel layout as the other
             * channels.
             */
            sealed class Status(open val value: String) : Parcelable {
                object Ok : Status("ok") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Ok> {
                        override fun newArray(size: Int): Array<out Ok?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): Ok {
                            parcel.readInt()

                            return Ok
                        }
                    }
                }

                object NoOptIn : Status("noOptIn") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<NoOptIn> {
                        override fun newArray(size: Int): Array<out NoOptIn?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): NoOptIn {
                            parcel.readInt()

                            return NoOptIn
                        }
                    }
                }

                data class Unknown(override val value: String) : Status(value) {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(value)
                    }

                    class Creator : Parcelable.Creator<Unknown> {
                        override fun createFromParcel(parcel: Parcel): Unknown {
                            return Unknown(parcel.readString()!!)
                        }

                        override fun newArray(size: Int): Array<Unknown?> {
                            return arrayOfNulls(size)
                        }
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Unknown> = Creator()
                    }
                }

                companion object {
                    /**
                     * Because this channel has no TimedOut case, "timedOut" yields
                     * Unknown("timedOut") here, while Instagram, Whatsapp and TikTok parse it to
                     * their TimedOut object.
                     */
                    fun of(value: String): Status {
                        return when (value) {
                            Ok.value -> Ok
                            NoOptIn.value -> NoOptIn
                            else -> Unknown(value)
                        }
                    }
                }
            }

            class Creator : Parcelable.Creator<Sms> {
                override fun createFromParcel(parcel: Parcel): Sms {
                    // Reads the two items in write order; the !! throws on a null status.
                    return Sms(parcel.readInt() != 0, parcel.readParcelable<Status>(Sms::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Sms?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Sms> = Creator()
            }
        }

        /**
         * State of the Whatsapp channel. It has the same three named states as Instagram: Ok,
         * TimedOut and NoOptIn.
         */
        data class Whatsapp(
                override val enabled: Boolean,
                val status: Status
        ) : Channel(ChannelId.Whatsapp, enabled) {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeParcelable(status, flags)
            }

            /**
             * Named objects parcel as one discarded int; Unknown parcels as its raw string.
             */
            sealed class Status(open val value: String) : Parcelable {
                object Ok : Status("ok") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Ok> {
                        override fun newArray(size: Int): Array<out Ok?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): Ok {
                            parcel.readInt()

                            return Ok
                        }
                    }
                }

                object TimedOut : Status("timedOut") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<TimedOut> {
                        override fun newArray(size: Int): Array<out TimedOut?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): TimedOut {
                            parcel.readInt()

                            return TimedOut
                        }
                    }
                }

                object NoOptIn : Status("noOptIn") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<NoOptIn> {
                        override fun newArray(size: Int): Array<out NoOptIn?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): NoOptIn {
                            parcel.readInt()

                            return NoOptIn
                        }
                    }
                }

                data class Unknown(override val value: String) : Status(value) {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(value)
                    }

                    class Creator : Parcelable.Creator<Unknown> {
                        override fun createFromParcel(parcel: Parcel): Unknown {
                            return Unknown(parcel.readString()!!)
                        }

                        override fun newArray(size: Int): Array<Unknown?> {
                            return arrayOfNulls(size)
                        }
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Unknown> = Creator()
                    }
                }

                companion object {
                    /**
                     * Checks TimedOut before Ok. The order has no effect on the result, because
                     * the three value strings are distinct.
                     */
                    fun of(value: String): Status {
                        return when (value) {
                            TimedOut.value -> TimedOut
                            Ok.value -> Ok
                            NoOptIn.value -> NoOptIn
                            else -> Unknown(value)
                        }
                    }
                }
            }

            class Creator : Parcelable.Creator<Whatsapp> {
                override fun createFromParcel(parcel: Parcel): Whatsapp {
                    // Reads enabled and then the status, resolved with the Whatsapp class loader.
                    return Whatsapp(parcel.readInt() != 0, parcel.readParcelable<Status>(Whatsapp::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Whatsapp?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Whatsapp> = Creator()
            }
        }

        /**
         * State of the Telegram channel. Its status set matches Sms: Ok, NoOptIn or Unknown.
         */
        data class Telegram(
                override val enabled: Boolean,
                val status: Status
        ) : Channel(ChannelId.Telegram, enabled) {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeParcelable(status, flags)
            }

            /**
             * Two named singletons plus Unknown; parcel layout as in the other channels.
             */
            sealed class Status(open val value: String) : Parcelable {
                object Ok : Status("ok") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Ok> {
                        override fun newArray(size: Int): Array<out Ok?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): Ok {
                            parcel.readInt()

                            return Ok
                        }
                    }
                }

                object NoOptIn : Status("noOptIn") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<NoOptIn> {
                        override fun newArray(size: Int): Array<out NoOptIn?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): NoOptIn {
                            parcel.readInt()

                            return NoOptIn
                        }
                    }
                }

                data class Unknown(override val value: String) : Status(value) {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(value)
                    }

                    class Creator : Parcelable.Creator<Unknown> {
                        override fun createFromParcel(parcel: Parcel): Unknown {
                            return Unknown(parcel.readString()!!)
                        }

                        override fun newArray(size: Int): Array<Unknown?> {
                            return arrayOfNulls(size)
                        }
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Unknown> = Creator()
                    }
                }

                companion object {
                    /**
                     * Exact match on "ok" or "noOptIn"; every other string, including "timedOut",
                     * becomes Unknown.
                     */
                    fun of(value: String): Status {
                        return when (value) {
                            Ok.value -> Ok
                            NoOptIn.value -> NoOptIn
                            else -> Unknown(value)
                        }
                    }
                }
            }

            class Creator : Parcelable.Creator<Telegram> {
                override fun createFromParcel(parcel: Parcel): Telegram {
                    return Telegram(parcel.readInt() != 0, parcel.readParcelable<Status>(Telegram::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Telegram?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Telegram> = Creator()
            }
        }

        /**
         * State of the TikTok channel. It has the largest status set: Ok, NoOptIn, TimedOut,
         * MessagesLimit or Unknown.
         */
        data class TikTok(
                override val enabled: Boolean,
                val status: Status
        ) : Channel(ChannelId.TikTok, enabled) {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeParcelable(status, flags)
            }

            /**
             * Four named singletons plus Unknown; the named ones parcel as one discarded int.
             */
            sealed class Status(open val value: String) : Parcelable {
                object Ok : Status("ok") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Ok> {
                        override fun newArray(size: Int): Array<out Ok?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): Ok {
                            parcel.readInt()

                            return Ok
                        }
                    }
                }

                object NoOptIn : Status("noOptIn") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<NoOptIn> {
                        override fun newArray(size: Int): Array<out NoOptIn?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): NoOptIn {
                            parcel.readInt()

                            return NoOptIn
                        }
                    }
                }

                object TimedOut : Status("timedOut") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<TimedOut> {
                        override fun newArray(size: Int): Array<out TimedOut?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): TimedOut {
                            parcel.readInt()

                            return TimedOut
                        }
                    }
                }

                /**
                 * Singleton for "messagesLimit", a state that exists only on this channel.
                 */
                object MessagesLimit : Status("messagesLimit") {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<MessagesLimit> {
                        override fun newArray(size: Int): Array<out MessagesLimit?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): MessagesLimit {
                            parcel.readInt()

                            return MessagesLimit
                        }
                    }
                }

                data class Unknown(override val value: String) : Status(value) {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(value)
                    }

                    class Creator : Parcelable.Creator<Unknown> {
                        override fun createFromParcel(parcel: Parcel): Unknown {
                            return Unknown(parcel.readString()!!)
                        }

                        override fun newArray(size: Int): Array<Unknown?> {
                            return arrayOfNulls(size)
                        }
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Unknown> = Creator()
                    }
                }

                companion object {
                    /**
                     * "messagesLimit" gives MessagesLimit, and "noOptIn" gives NoOptIn. Text with
                     * different casing, such as "MessagesLimit", falls through to Unknown.
                     */
                    fun of(value: String): Status {
                        return when (value) {
                            Ok.value -> Ok
                            NoOptIn.value -> NoOptIn
                            TimedOut.value -> TimedOut
                            MessagesLimit.value -> MessagesLimit
                            else -> Unknown(value)
                        }
                    }
                }
            }

            class Creator : Parcelable.Creator<TikTok> {
                override fun createFromParcel(parcel: Parcel): TikTok {
                    // Reads enabled and then the status, resolved with the TikTok class loader.
                    return TikTok(parcel.readInt() != 0, parcel.readParcelable<Status>(TikTok::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<TikTok?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TikTok> = Creator()
            }
        }

        /**
         * Stands for a channel that none of the other subclasses covers, identified only by its
         * name. It passes false to Channel and does not override enabled, so it is always
         * disabled. Its id is a ChannelId.Unknown built from the same name.
         */
        data class Unknown(val name: String) : Channel(ChannelId.Unknown(name), false) {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Only the name is written. enabled is always false and the id is derived from the
                // name, so rebuilding from the name gives an equal value.
                dest.writeString(name)
            }

            class Creator : Parcelable.Creator<Unknown> {
                override fun createFromParcel(parcel: Parcel): Unknown {
                    // name is a non-null String, so a null read means the parcel is out of step
                    // with the writer; the !! then throws NullPointerException.
                    return Unknown(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Unknown?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Unknown> = Creator()
            }
        }
    }
}
