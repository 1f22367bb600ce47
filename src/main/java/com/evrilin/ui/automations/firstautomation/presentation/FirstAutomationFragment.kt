package com.evrilin.ui.automations.firstautomation.presentation

/**
 * Shared key string. Both sender and receiver should use this constant rather than a literal.
 */
const val RESULT_FIRST_AUTOMATION = "first_automation"
