package com.evrilin.ui.automations.keywords.edit.data

import com.evrilin.domain.entity.automation.KeywordConditionBo

/** The condition whose raw value the server sent; an unknown value reads as EQUALS, the first (and editor's default) condition. */
fun KeywordConditionBo.Companion.of(value: String?): KeywordConditionBo =
    KeywordConditionBo.entries.firstOrNull { it.value == value } ?: KeywordConditionBo.EQUALS
