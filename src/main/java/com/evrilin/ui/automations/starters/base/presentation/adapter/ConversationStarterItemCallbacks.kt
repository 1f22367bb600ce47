/*
 * Holds the optional handler that conversation starter rows call with their clicked item.
 */
package com.evrilin.ui.automations.starters.base.presentation.adapter

import com.evrilin.ui.automations.starters.base.presentation.vs.ConversationStarterItemVs

class ConversationStarterItemCallbacks(
    val onClicked: ((ConversationStarterItemVs) -> Unit)? = null,
)
