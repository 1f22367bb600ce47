/*
 * Click handlers for the conversation's quick-actions menu; the grid items in this package pass
 * their button clicks to onTagsClick, onSequencesClick and onCufsClick.
 */
package com.evrilin.ui.livechat.conversation.menu.quickactions

import com.evrilin.ui.livechat.conversation.base.presentation.SystemMessagesVisibility

/*
 * Compose Callbacks
 */

interface QuickActionsMenuCallbacks {
  fun onPauseAutomationClick()

  fun onAssignedManagerClick()

  fun onSystemMessagesVisibilityChange(visibility: SystemMessagesVisibility)

  fun onTagsClick()

  fun onSequencesClick()

  fun onCufsClick()

  fun onMarkThreadAsUnreadClick()

  fun onShareThreadClick()

  fun onUnsubscribeClick()

  fun onCloseMenuClick()
}
