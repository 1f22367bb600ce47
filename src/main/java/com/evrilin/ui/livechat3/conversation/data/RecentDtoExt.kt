/*
 * Maps a stored recent item to its domain form by content type, dropping the id, page, timestamp
 * and channel.
 */
@file:JvmName("RecentDtoKt")

package com.evrilin.ui.livechat3.conversation.data

import com.evrilin.ui.livechat3.conversation.domain.RecentBo

fun RecentDto.toBo(): RecentBo = when (val c = content) {
    is RecentDto.Content.CannedResponse -> RecentBo.CannedResponse(c.id, c.title)
    is RecentDto.Content.Flow -> RecentBo.Flow(c.namespace, c.name)
}
