package com.evrilin.domain.entity.automation

/** No triggers at all: a null Triggers or one whose fields are all absent (see Triggers.isEmpty). */
fun FlowEntity.Triggers?.isNullOrEmpty(): Boolean = this == null || isEmpty()

/**
 * True when the flow has triggers that can be switched off and every one of them is off.
 * Conversation starters can't be switched off, so any of them makes this false; no triggers
 * gives false as well.
 */
fun FlowEntity.Triggers.isAllTriggersDisabled(): Boolean {
    if (!lanviNia.isNullOrEmpty()) return false
    val enabledStates = listOfNotNull(
        defaultReply?.isEnabled,
        storyReply?.isEnabled(),
        feedComment?.isEnabled(),
    ) + keywords.orEmpty().map { it.isEnabled() }
    return enabledStates.isNotEmpty() && enabledStates.none { it }
}

/** The flow has a feed comment trigger that covers all posts. */
fun FlowEntity.Triggers?.isFeedCommentTriggerForAnyPost(): Boolean =
    this?.feedComment?.coveredArea == PostType.ALL_POSTS

/** The flow has a feed comment trigger for the next post to be published. */
fun FlowEntity.Triggers?.isFeedCommentTriggerForNextPost(): Boolean =
    this?.feedComment?.coveredArea == PostType.NEXT_POST
