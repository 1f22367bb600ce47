/*
 * Request body that names the channel on which to set up a default reply.
 */
package com.evrilin.data.api.dto.defaultreply

data class SetupDefaultReplyRequestDto(val channel: String)
