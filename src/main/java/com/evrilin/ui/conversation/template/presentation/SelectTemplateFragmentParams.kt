/*
 * Parcelable pair of page id and user id, so both can travel through bundles or saved state.
 */
package com.evrilin.ui.conversation.template.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectTemplateFragmentParams(
    val pageId: Page.Id,
    val userId: User.Id,
) : Parcelable
