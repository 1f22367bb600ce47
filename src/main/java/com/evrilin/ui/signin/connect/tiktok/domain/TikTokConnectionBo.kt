/*
 * Parcelable domain record of a connected TikTok account, holding its page id with the account
 * name and avatar.
 */
package com.evrilin.ui.signin.connect.tiktok.domain

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class TikTokConnectionBo(
    val pageId: Page.Id,
    val tikTokAccountName: String,
    val tikTokAccountAvatar: String
) : Parcelable
