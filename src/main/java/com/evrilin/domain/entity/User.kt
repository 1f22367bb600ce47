package com.evrilin.domain.entity

import com.evrilin.data.api.dto.UserGenderDto
import com.evrilin.data.api.dto.UserStatusDto
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Basic user information.
 */
@Parcelize
data class User constructor(
    val id: User.Id,
    val name: String,
    val avatarUrl: String?,
    val gender: User.Gender?,
    val status: User.Status,
    val tsAdded: Long = 0,
) : Parcelable {

    /**
     * Identifier of the user.
     */
    @Parcelize
    data class Id(
        val value: String,
    ) : Parcelable, StringId {
        /**
         * The StringId form is the raw value, unchanged.
         */
        override fun asStringId() = value

        companion object {
            @JvmField
            val ZERO = Id("0")
        }
    }

    /**
     * User gender.
     */
    sealed class Gender(open val value: String?) : Parcelable {

        /**
         * Male gender.
         */
        @Parcelize
        object Male : Gender("male")

        /**
         * Female gender.
         */
        @Parcelize
        object Female : Gender("female")

        /**
         * Gender value not covered by the known variants.
         */
        @Parcelize
        data class Unknown(
            override val value: String?,
        ) : User.Gender(value)

        companion object {
            /**
             * Any value other than exactly "male" or "female", including null, yields null; this
             * function never produces Unknown.
             */
            /** The form the mappers call; null stays null. */
            fun of(value: String?): Gender? = fromStringOrDefault(value)

            /** From the API's gender; a missing gender stays null. */
            fun of(value: UserGenderDto?): Gender? = when (value) {
                UserGenderDto.Male -> Male
                UserGenderDto.Female -> Female
                UserGenderDto.Unknown -> Unknown(null)
                null -> null
            }

            fun fromStringOrDefault(value: String?) = when (value) {
                Male.value -> Male
                Female.value -> Female
                else -> null
            }
        }
    }

    /**
     * Subscription status of the user.
     */
    sealed class Status(open val value: String) : Parcelable {

        /**
         * Visitor user.
         */
        @Parcelize
        object Guest : Status("visitor")

        /**
         * Active user.
         */
        @Parcelize
        object Active : Status("active")

        /**
         * User without opt-in.
         */
        @Parcelize
        object NoOptIn : Status("no_optin")

        /**
         * Unsubscribed user.
         */
        @Parcelize
        object Unsubscribed : Status("unsubscribed")

        /**
         * Inactive user.
         */
        @Parcelize
        object Inactive : Status("inactive")

        /**
         * Deleted user.
         */
        @Parcelize
        object Deleted : Status("deleted")

        /**
         * Status value not covered by the known variants.
         */
        @Parcelize
        data class Unknown(
            override val value: String,
        ) : User.Status(value)

        companion object {
            /**
             * Matching is exact and case-sensitive: "active" maps to Active, while "Active" or
             * "pending" becomes Unknown holding the raw string.
             */
            /** The form the mappers call; a present value always gives a status. */
            fun of(value: String): Status = fromStringOrDefault(value) ?: Unknown(value)

            /** From the API's status; the API's Unknown keeps its constant's name as the raw value. */
            fun of(value: UserStatusDto): Status = when (value) {
                UserStatusDto.Active -> Active
                UserStatusDto.Unsubscribed -> Unsubscribed
                UserStatusDto.NoOptIn -> NoOptIn
                UserStatusDto.Deleted -> Deleted
                UserStatusDto.Inactive -> Inactive
                UserStatusDto.Guest -> Guest
                UserStatusDto.Unknown -> Unknown(value.name)
            }

            fun fromStringOrDefault(value: String?) = when (value) {
                Guest.value -> Guest
                Active.value -> Active
                NoOptIn.value -> NoOptIn
                Unsubscribed.value -> Unsubscribed
                Inactive.value -> Inactive
                Deleted.value -> Deleted
                // A null input yields null rather than Unknown, so callers must handle a missing
                // status themselves.
                null -> null
                else -> Unknown(value)
            }
        }
    }
}
