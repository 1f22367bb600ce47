/*
 * Converts an Instagram page connection DTO from the API into its domain model, copying every
 * field directly except status, which is passed through PageConnectionStatusBo.from.
 */
package com.evrilin.ui.signin.connect.pages.instagram.base.domain

import com.evrilin.data.api.dto.igpages.IgPageConnectionDto
import com.evrilin.ui.signin.connect.pages.base.domain.PageConnectionStatusBo

fun IgPageConnectionDto.toBo(): IgPageConnectionBo = IgPageConnectionBo(
    fbPageId = fbPageId,
    accountId = accountId,
    name = name,
    status = PageConnectionStatusBo.from(status),
    followerCount = followerCount,
    allowToConnect = allowToConnect,
    igAccountId = igAccountId,
    igAccountName = igAccountName,
    igAccountUsername = igAccountUsername,
    igAccountAvatar = igAccountAvatar,
    verifiedEmail = verifiedEmail,
)
