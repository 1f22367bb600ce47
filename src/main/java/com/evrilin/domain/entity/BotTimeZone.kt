package com.evrilin.domain.entity

data class BotTimeZone(
        val pageId: Page.Id,
        val caption: String,
        val offset: String,
        val offsetSeconds: Long
) {
    companion object {
        /** The device's time zone, used for a page that has none set. */
        fun default(pageId: Page.Id): BotTimeZone = java.util.TimeZone.getDefault().let { zone ->
            BotTimeZone(pageId, zone.displayName, zone.displayName, zone.rawOffset / 1000L)
        }
    }
}
