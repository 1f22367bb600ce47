/*
 * Wraps a list of connected channels of any sealed subtype.
 */
package com.evrilin.data.api.dto

data class ConnectedChannelsDto(
    val channels: List<ConnectedChannelDto>
)
