/*
 * Carries an optional count label and a flag for a reached keyword limit.
 */
package com.evrilin.ui.automations.keywords.edit.presentation.vs

import com.evrilin.design.value.TextValue

internal data class KeywordsCountVs(
    val label: TextValue?,
    val limitReached: Boolean,
)
