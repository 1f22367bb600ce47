package com.evrilin.domain.entity.automation

/** The widget status a raw server value stands for (WidgetStatusParser.parse), as the fennoza / story reply mappers call it. */
fun WidgetStatus.Companion.of(status: String): WidgetStatus = WidgetStatusParser.parse(status)
