/*
 * A chat agent identified by id, with optional names and avatars, where persona values win over
 * plain ones; BOT is an agent with only the fixed bot id.
 */
package com.evrilin.domain.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

data class Agent(
    val id: Id,
    val name: String? = null,
    val avatarUrl: String? = null,
    val personaName: String? = null,
    val personaAvatarUrl: String? = null
) {

    /**
     * Uses name only when personaName is null; if both are null, the result is null.
     */
    val primaryName get() = personaName ?: name

    val primaryAvatarUrl get() = personaAvatarUrl ?: avatarUrl

    @Parcelize
    data class Id(private val value: String) : EntityId, Parcelable {

        override fun asStringId(): String = value

        companion object {

            val BOT_ID = Id("_bot_")
        }
    }

    companion object {

        val BOT = Agent(Id.BOT_ID)
    }
}
