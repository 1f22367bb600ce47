package com.evrilin.ui.automations.templates.presentation

/**
 * Shared key; senders and readers must use this exact string.
 */
const val RESULT_TRIGGER_CHANGED = "trigger_changed"
