/*
 * ThreadEvent reporting whether push is enabled for a page's new messages.
 */
package app.pageevents

data class PageNotifyNewMessageChanged(
    val pageId: String,
    val pushEnabled: Boolean,
) : ThreadEvent()
