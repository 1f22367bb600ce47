/*
 * Callbacks the screen invokes for going back and for applying its changes.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation

interface CommentsTriggerActionCallbacks {

    fun onBackClick()

    fun onApplyClick()
}
