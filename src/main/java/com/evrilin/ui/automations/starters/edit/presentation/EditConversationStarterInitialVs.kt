/*
 * Pairs two TextValue fields, textInput and textLabel, as one value-compared state object.
 */
package com.evrilin.ui.automations.starters.edit.presentation

import com.evrilin.design.value.TextValue

data class EditConversationStarterInitialVs(
        val textInput: TextValue,
        val textLabel: TextValue
)
