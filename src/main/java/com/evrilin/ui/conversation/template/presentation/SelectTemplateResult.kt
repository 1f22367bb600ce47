/*
 * Parcelable wrapper for the chosen TemplateDto, so it can be passed back as a result.
 */
package com.evrilin.ui.conversation.template.presentation

import android.os.Parcelable
import com.evrilin.data.api.dto.TemplateDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectTemplateResult(
    val template: TemplateDto
) : Parcelable
