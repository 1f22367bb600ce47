/*
 * Describes the JSON shape of one conversation as the API sends it, for Moshi to read into Kotlin
 * objects. Each property is bound to its JSON key by @Json, and Kotlin defaults fill in keys that
 * are absent. The channels list is polymorphic. The sealed Channel adapter reads each element's
 * "type" label to pick a subclass. That subclass then reads its own enabled flag and a status
 * enum, whose strings are matched to constants by their @Json names. Type labels outside the
 * listed ones resolve to the Unknown object instead of failing the parse.
 */
package com.evrilin.data.api.dto

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dev.zacsweers.moshix.sealed.annotations.DefaultObject
import dev.zacsweers.moshix.sealed.annotations.TypeLabel

/**
 * Defaults apply only when a key is missing. For lastUserReadMessageId and sortId, an absent key
 * yields 0, while an explicit JSON null yields null. An explicit null for user, status or the
 * non-nullable flags fails the parse rather than falling back.
 */
data class ConversationDto(
    @Json(name = "page_id")
    val pageId: String,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "user")
    val user: UserDto,
    @Json(name = "channels")
    val channels: List<Channel>? = null,
    @Json(name = "lc_thread_status")
    val status: ConversationStatusDto,
    @Json(name = "lc_thread_read")
    val isRead: Boolean = false,
    @Json(name = "lc_thread_user_read")
    val isUserRead: Boolean = false,
    @Json(name = "last_lc_read_by_user_event_id")
    val lastUserReadMessageId: Long? = 0,
    @Json(name = "last_lc_event")
    val lastMessage: MessageDto? = null,
    @Json(name = "last_lc_event_channel")
    val lastChannel: String? = null,
    @Json(name = "assignment")
    val assignment: AssignedManagerDto? = null,
    @Json(name = "timestamp")
    val timestamp: Long? = null,
    @Json(name = "sort_id")
    val sortId: Long? = 0,
) {

    /**
     * The "type" key in each channel object picks the subclass by matching its TypeLabel. For
     * example, {"type":"sms","enabled":true,"status":"ok"} becomes Sms(isEnabled = true, status =
     * Status.Ok), while a "type" value not listed here becomes Unknown.
     */
    @JsonClass(generateAdapter = true, generator = "sealed:type")
    sealed class Channel {

        /**
         * Shared by every subclass, so callers can filter channels without a when over the
         * subtypes; Unknown always reports false.
         */
        abstract val isEnabled: Boolean

        @JsonClass(generateAdapter = true)
        @TypeLabel("facebook")
        data class Facebook(
            @Json(name = "enabled")
            override val isEnabled: Boolean,
            @Json(name = "status")
            val status: Status,
            @Json(name = "opt_in")
            val optIn: Boolean,
        ) : Channel() {

            @JsonClass(generateAdapter = false)
            enum class Status {

                @Json(name = "ok")
                Ok,

                @Json(name = "timedOut")
                TimedOut,

                @Json(name = "noFb")
                NoFb,

                @Json(name = "unsubscribed")
                Unsubscribed,

                /**
                 * Unknown is the only constant here marked DefaultOnUnknown; the same pattern
                 * repeats in every channel's Status enum.
                 */
                @DefaultOnUnknown
                @Json(name = "unknown")
                Unknown,
            }
        }

        /**
         * Unlike Facebook, this channel carries no opt_in key.
         */
        @JsonClass(generateAdapter = true)
        @TypeLabel("facebook_guest_chat")
        data class FbGuestChat(
            @Json(name = "enabled")
            override val isEnabled: Boolean,
            @Json(name = "status")
            val status: Status,
        ) : Channel() {

            @JsonClass(generateAdapter = false)
            enum class Status {

                /**
                 * The JSON string "fbGuestChatClosed" differs from the Kotlin name Closed.
                 * Renaming the constant is harmless, but changing the string changes which input
                 * it accepts.
                 */
                @Json(name = "fbGuestChatClosed")
                Closed,

                @Json(name = "ok")
                Ok,

                @DefaultOnUnknown
                @Json(name = "unknown")
                Unknown,
            }
        }

        @JsonClass(generateAdapter = true)
        @TypeLabel("instagram")
        data class Instagram(
            @Json(name = "enabled")
            override val isEnabled: Boolean,
            @Json(name = "status")
            val status: Status,
        ) : Channel() {

            @JsonClass(generateAdapter = false)
            enum class Status {

                @Json(name = "timedOut")
                TimedOut,

                @Json(name = "ok")
                Ok,

                @Json(name = "noOptIn")
                NoOptIn,

                @DefaultOnUnknown
                @Json(name = "unknown")
                Unknown,
            }
        }

        /**
         * Sms, Telegram, Instagram and Whatsapp read the same two keys; only their allowed status
         * strings differ, and Sms and Telegram have no "timedOut".
         */
        @JsonClass(generateAdapter = true)
        @TypeLabel("sms")
        data class Sms(
            @Json(name = "enabled")
            override val isEnabled: Boolean,
            @Json(name = "status")
            val status: Status,
        ) : Channel() {

            @JsonClass(generateAdapter = false)
            enum class Status {

                @Json(name = "ok")
                Ok,

                @Json(name = "noOptIn")
                NoOptIn,

                @DefaultOnUnknown
                @Json(name = "unknown")
                Unknown,
            }
        }

        @JsonClass(generateAdapter = true)
        @TypeLabel("telegram")
        data class Telegram(
            @Json(name = "enabled")
            override val isEnabled: Boolean,
            @Json(name = "status")
            val status: Status,
        ) : Channel() {

            @JsonClass(generateAdapter = false)
            enum class Status {

                @Json(name = "ok")
                Ok,

                @Json(name = "noOptIn")
                NoOptIn,

                @DefaultOnUnknown
                @Json(name = "unknown")
                Unknown,
            }
        }

        /**
         * TikTok is the only channel with a MessagesLimit status, read from the string
         * "messagesLimit".
         */
        @JsonClass(generateAdapter = true)
        @TypeLabel("tiktok")
        data class TikTok(
            @Json(name = "enabled")
            override val isEnabled: Boolean,
            @Json(name = "status")
            val status: Status,
        ) : Channel() {

            @JsonClass(generateAdapter = false)
            enum class Status {

                @Json(name = "ok")
                Ok,

                @Json(name = "noOptIn")
                NoOptIn,

                @Json(name = "timedOut")
                TimedOut,

                @Json(name = "messagesLimit")
                MessagesLimit,

                @DefaultOnUnknown
                @Json(name = "unknown")
                Unknown,
            }
        }

        @JsonClass(generateAdapter = true)
        @TypeLabel("whatsapp")
        data class Whatsapp(
            @Json(name = "enabled")
            override val isEnabled: Boolean,
            @Json(name = "status")
            val status: Status,
        ) : Channel() {

            @JsonClass(generateAdapter = false)
            enum class Status {

                @Json(name = "timedOut")
                TimedOut,

                @Json(name = "ok")
                Ok,

                @Json(name = "noOptIn")
                NoOptIn,

                @DefaultOnUnknown
                @Json(name = "unknown")
                Unknown,
            }
        }

        /**
         * Chosen by the sealed adapter for any type label with no matching subclass. As a
         * singleton object it reads no fields, so the rest of such an element is dropped.
         */
        @JsonClass(generateAdapter = false)
        @DefaultObject
        data object Unknown : Channel() {

            /**
             * Fixed to false, so unrecognized channels never count as enabled when callers filter
             * on this flag.
             */
            override val isEnabled: Boolean = false
        }
    }
}
