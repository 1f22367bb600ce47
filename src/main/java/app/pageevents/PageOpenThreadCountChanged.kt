/*
 * ThreadEvent with a page's open thread count; newThreadCount may be null.
 */
package app.pageevents

data class PageOpenThreadCountChanged(
    val pageId: String,
    val openThreadCount: Int,
    val newThreadCount: Int?,
) : ThreadEvent()
