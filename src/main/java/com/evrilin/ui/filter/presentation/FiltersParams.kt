/*
 * Fragment arguments carrying the page id, parcelable so they fit in a Bundle.
 */
package com.evrilin.ui.filter.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class FiltersParams(val pageId: Page.Id) : Parcelable
