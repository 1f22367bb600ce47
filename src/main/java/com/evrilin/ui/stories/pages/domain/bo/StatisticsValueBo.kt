/*
 * Parcelable statistics values for the domain layer; Text holds a title and its value.
 */
package com.evrilin.ui.stories.pages.domain.bo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class StatisticsValueBo : Parcelable {

    @Parcelize
    data class Text(val title: String, val value: String) : StatisticsValueBo()
}
