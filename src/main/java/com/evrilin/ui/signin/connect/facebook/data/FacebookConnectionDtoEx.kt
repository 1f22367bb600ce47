package com.evrilin.ui.signin.connect.facebook.data

import com.evrilin.domain.entity.Page
import com.evrilin.ui.signin.connect.facebook.domain.FacebookConnectionBo
import com.evrilin.ui.signin.connect.facebook.domain.FacebookPageConnectionsBo
import com.evrilin.ui.signin.connect.facebook.domain.FacebookPageConnectionsBo.Connected.FacebookPage

/**
 * Any non-empty error means no usable connection list (NotConnected), even when pages came too. A
 * missing page list is an empty Connected list. Server values "join", "connected" and
 * "not_connected" map to their status; any other value is Unknown.
 */
fun FacebookPageConnectionsDto.toBo(): FacebookPageConnectionsBo {
    if (!error.isNullOrEmpty()) return FacebookPageConnectionsBo.NotConnected
    return FacebookPageConnectionsBo.Connected(
        pages = fbPages.orEmpty().map {
            FacebookPage(
                id = it.id,
                name = it.name,
                avatarUrl = it.avatarUrl,
                status = when (it.connection) {
                    "join" -> FacebookPage.Status.CanBeJoined
                    "connected" -> FacebookPage.Status.Connected
                    "not_connected" -> FacebookPage.Status.NotConnected
                    else -> FacebookPage.Status.Unknown
                },
            )
        },
    )
}

/**
 * The connected page's account id becomes its page id.
 */
fun FacebookConnectionDto.toBo(): FacebookConnectionBo = FacebookConnectionBo(Page.Id(accountId))
