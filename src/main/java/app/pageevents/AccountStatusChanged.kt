/*
 * ThreadEvent reporting a page's account status as a string.
 */
package app.pageevents

data class AccountStatusChanged(
    val pageId: String,
    val status: String,
) : ThreadEvent()
