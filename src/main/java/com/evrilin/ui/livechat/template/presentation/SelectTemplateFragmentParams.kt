/*
 * Parcelable arguments naming the page and user that the template picker opens for.
 */
package com.evrilin.ui.livechat.template.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectTemplateFragmentParams(
    val pageId: Page.Id,
    val userId: User.Id,
) : Parcelable
