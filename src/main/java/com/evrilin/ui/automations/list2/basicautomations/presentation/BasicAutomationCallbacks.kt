/*
 * Gathers the default-reply, follow-to-DM and menu callbacks into one listener, and adds the
 * Instagram LanviNia click.
 */
package com.evrilin.ui.automations.list2.basicautomations.presentation

import com.evrilin.ui.automations.list2.basicautomations.presentation.menu.BasicAutomationMenuCallbacks

interface BasicAutomationCallbacks : DefaultReplyCallbacks, FollowToDmCallbacks,
    BasicAutomationMenuCallbacks {

    fun onInstagramLanviNiaClick()
}
