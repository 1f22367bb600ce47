/*
 * Parcelable view state holding one Instagram post's image URL, comment and like counts, and
 * caption, each of which may be null.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstagramPostVs(
    val postImageUrl: String?,
    val commentsCount: Long?,
    val likesCount: Long?,
    val caption: String?
) : Parcelable
