/*
 * Parcelable screen parameters: a page id and an optional result key, null by default.
 */
package com.evrilin.ui.page.channels.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConnectedChannelsParams(val pageId: Page.Id, val resultKey: String? = null) :
    Parcelable
