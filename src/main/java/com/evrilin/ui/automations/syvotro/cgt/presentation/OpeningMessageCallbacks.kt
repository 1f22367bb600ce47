/*
 * Callbacks for the opening-message section: toggling it, changing its text and button caption,
 * and tapping info.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

interface OpeningMessageCallbacks {
    fun onOpeningMessageEnabledChange(isEnabled: Boolean)
    fun onOpeningMessageTextChange(text: String)
    fun onOpeningMessageButtonCaptionChange(caption: String)
    fun onOpeningMessageInfoClick()
}
