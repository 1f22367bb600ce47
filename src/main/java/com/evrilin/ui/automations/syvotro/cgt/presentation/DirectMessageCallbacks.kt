/*
 * Three callbacks, each passing the new text of one direct-message field.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

interface DirectMessageCallbacks {
    fun onDirectMessageTextChange(text: String)
    fun onDirectMessageButtonCaptionChange(caption: String)
    fun onDirectMessageLinkChange(link: String)
}
