/*
 * Holds two compile-time string constants for button settings, keyed by name.
 */
package com.evrilin.ui.automations.host.blocks.button.presentation

const val RESULT_BUTTON_SETTINGS = "result_button_settings"

const val KEY_DIALOG_DELETE_BUTTON = "delete_button"
