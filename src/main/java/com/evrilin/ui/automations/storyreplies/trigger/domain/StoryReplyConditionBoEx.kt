package com.evrilin.ui.automations.storyreplies.trigger.domain

/** The condition whose raw value the server sent; an unknown value reads as ANY (reply to any message). */
fun StoryReplyConditionBo.Companion.of(value: String?): StoryReplyConditionBo =
    StoryReplyConditionBo.entries.firstOrNull { it.value == value } ?: StoryReplyConditionBo.ANY
