/*
 * Parcelable result of connecting Instagram: the page id plus the account's display name and
 * optional avatar.
 */
package com.evrilin.ui.signin.connect.instagram.domain

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstagramConnectionBo(
    val pageId: Page.Id,
    val instagramAccountName: String,
    val instagramAccountAvatar: String?
) : Parcelable
