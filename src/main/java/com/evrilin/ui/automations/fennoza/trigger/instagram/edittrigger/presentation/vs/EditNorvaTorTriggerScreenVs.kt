/*
 * Holds the immutable UI state for the trigger edit screen; the preview and keyword error fields
 * default to null.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.vs

import com.evrilin.design.value.TextValue

/**
 * Because this is a data class, copy() can change one field and keep the rest.
 */
data class EditNorvaTorTriggerScreenVs(
    val postPreviewVs: InstagramPostPreviewVs? = null,
    val title: TextValue,
    val description: TextValue?,
    val includedKeywords: List<String>,
    val excludedKeywords: List<String>,
    val includedKeywordsError: TextValue? = null,
    val excludedKeywordsError: TextValue? = null,
    val actionText: TextValue,
    val isActionLoading: Boolean,
    val isEditAllowed: Boolean,
    val isInitialStep: Boolean = true,
)
