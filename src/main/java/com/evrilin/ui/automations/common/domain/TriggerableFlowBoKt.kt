/*
 * Converts a default-reply transfer object into a triggerable flow and adds null-safe readers over
 * its optional flow, which fall back to null text, false, or an empty namespace.
 */
package com.evrilin.ui.automations.common.domain

import com.evrilin.data.api.dto.defaultreply.DefaultReplyDto
import com.evrilin.domain.entity.automation.toReplyFrequency
import com.evrilin.domain.entity.automation.toEntity

fun DefaultReplyDto.Data.toBo() = TriggerableFlowBo(
    trigger = TriggerBo.DefaultReply(
        isEnabled = enabled,
        type = type.toReplyFrequency(),
        skipStoryReplies = skipStoryReplies
    ),
    flow = flow.toEntity()
)

val TriggerableFlowBo.text: String? get() = flow?.messageNodeText

val TriggerableFlowBo.hasUnpublishedChanges: Boolean get() = flow?.hasUnpublishedChanges ?: false

val TriggerableFlowBo.namespace: String get() = flow?.namespace ?: ""
