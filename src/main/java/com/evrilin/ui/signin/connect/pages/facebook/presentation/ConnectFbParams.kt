/*
 * Parcelable pair of an optional page id, null by default, and a required source string.
 */
package com.evrilin.ui.signin.connect.pages.facebook.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConnectFbParams(
    val pageId: Page.Id? = null,
    val source: String
) : Parcelable
