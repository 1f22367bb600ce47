/*
 * Immutable state for a progress button, applied by bindViewState.
 */
package com.evrilin.common.presentation.progressbutton

import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.design.base.randomId
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

/**
 * The id defaults to randomId(), so states with equal other fields are still unequal unless the
 * same id is passed.
 */
data class ProgressButtonVs(
    val id: String = randomId(),
    val content: LoadableContentVs<TextValue>,
    val background: ImageValue,
    val isEnabled: Boolean = true
)
