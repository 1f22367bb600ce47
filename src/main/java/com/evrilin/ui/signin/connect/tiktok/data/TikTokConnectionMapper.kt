package com.evrilin.ui.signin.connect.tiktok.data

import com.evrilin.domain.entity.Page
import com.evrilin.ui.signin.connect.tiktok.domain.TikTokConnectionBo

/**
 * The account id becomes the page id; the TikTok user name and avatar are carried over as they
 * come (as InstagramConnectionMapper does for Instagram).
 */
fun TikTokConnectionDto.toBo(): TikTokConnectionBo = TikTokConnectionBo(
    pageId = Page.Id(accountId),
    tikTokAccountName = tikTok.username,
    tikTokAccountAvatar = tikTok.avatar,
)
