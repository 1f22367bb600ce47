package com.evrilin.domain.entity

/**
 * Turns a channel name into its [ChannelId]; [ChannelId.Companion] is one. The lookup itself is
 * [ChannelIdCompanion.findChannelId].
 */
interface ChannelIdResolver {

    fun of(name: String?): ChannelId

    companion object {
        @JvmStatic
        fun findChannelId(channel: String?): ChannelId = ChannelIdCompanion.findChannelId(channel)
    }
}

/** The same lookup for callers that import it as an extension of ChannelId's companion. */
fun ChannelId.Companion.findChannelId(channel: String?): ChannelId = ChannelIdCompanion.findChannelId(channel)
