/*
 * The three kinds of change a button settings edit can make.
 */
package com.evrilin.ui.automations.host.blocks.button.domain

enum class ButtonSettingsOperation {ADD, UPDATE, DELETE}
