/*
 * Kinds of entries in the automation list, parcelable so they can be put in bundles: Flow holds a
 * namespace and a name, DefaultReply only a namespace, and the two objects carry nothing.
 */
package com.evrilin.ui.automations.list.base.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AutomationListItemType : Parcelable {

    @Parcelize
    data class Flow(val namespace: String, val name: String) : AutomationListItemType()

    @Parcelize
    data class DefaultReply(val namespace: String) : AutomationListItemType()

    @Parcelize
    object ConversationStarter : AutomationListItemType()

    @Parcelize
    object Folder : AutomationListItemType()
}
