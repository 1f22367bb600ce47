/*
 * Parcelable result carrying the template the user picked, as its API data object.
 */
package com.evrilin.ui.livechat.template.presentation

import android.os.Parcelable
import com.evrilin.data.api.dto.TemplateDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectTemplateResult(
    val template: TemplateDto,
) : Parcelable
