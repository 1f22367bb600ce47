/*
 * Callbacks for choosing a pause interval or resuming automation.
 */
package com.evrilin.ui.livechat.conversation.menu.pauseautomation

interface PauseAutomationMenuCallbacks {
  fun onPauseIntervalClick(seconds: Long, text: String)
  fun onResumeAutomationClick()
}
