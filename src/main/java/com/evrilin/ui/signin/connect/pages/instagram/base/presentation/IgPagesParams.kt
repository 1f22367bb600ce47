/*
 * Bundles the parcelable inputs for the IG pages screen; pageId, authState and
 * returnBackAfterConnection may be omitted, while authSource, allowRedirect and source must be
 * given.
 */
package com.evrilin.ui.signin.connect.pages.instagram.base.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.ui.signin.base.domain.AuthSource
import kotlinx.parcelize.Parcelize

@Parcelize
data class IgPagesParams(
    val pageId: Page.Id? = null,
    val authSource: AuthSource,
    val authState: String? = null,
    val allowRedirect: Boolean,
    val source: String,
    val returnBackAfterConnection: Boolean = false,
) : Parcelable
