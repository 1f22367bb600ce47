package com.evrilin.domain.entity

data class BotTimeZone(
        val pageId: Page.Id,
        val caption: String,
        val offset: String,
        val offsetSeconds: Long
)
