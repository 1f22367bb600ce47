/*
 * Converts automation DTOs into business objects. The default reply's flow becomes a
 * DataWrapperBo. When data exists, it holds a flow with its DefaultReply trigger. Otherwise it
 * holds the server error's title wrapped as ApiError.BadRequest.
 */
@file:JvmName("AutomationsBoKt")

package com.evrilin.ui.automations.base.domain

import com.evrilin.data.api.dto.automation.AutomationDto
import com.evrilin.data.api.dto.defaultreply.DefaultReplyDto
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.data.api.service.rest.error.BadRequestInfo
import com.evrilin.domain.entity.automation.toDefaultReplyTypeBo
import com.evrilin.domain.entity.automation.toEntity
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.common.domain.TriggerableFlowBo
import com.evrilin.ui.automations.defaultreply.DefaultReplyBo
import com.evrilin.ui.automations.starters.base.domain.toBo

fun AutomationDto.toBo() = AutomationsBo(
    defaultReply = defaultReply.toBo(),
    lanviNia = lanviNia.toBo(),
)

fun DefaultReplyDto.toTriggerableFlowDataWrapperBo(): DataWrapperBo<TriggerableFlowBo> {
    // Data wins when both data and error are present. When both are null, the error branch throws
    // IllegalStateException.
    return if (data != null) {
        // The enabled and skipStoryReplies flags are copied unchanged, and only the type is
        // mapped.
        val trigger = TriggerBo.DefaultReply(
            enabled = data.enabled,
            defaultReplyTypeBo = data.type.toDefaultReplyTypeBo(),
            skipStoryReplies = data.skipStoryReplies
        )

        DataWrapperBo.Data(
            data = TriggerableFlowBo(
                flowBo = data.flow.toEntity(),
                triggerBo = trigger
            )
        )
    } else {
        DataWrapperBo.Error(
            ApiError.BadRequest(
                info = BadRequestInfo(
                    spec = BadRequestInfo.Spec(
                        title = (error ?: throw IllegalStateException("Data or error object should exist!")).title
                    )
                )
            )
        )
    }
}

/**
 * Both fields come from the same DTO, and videoUrl is passed through as is.
 */
fun DefaultReplyDto.toBo() = DefaultReplyBo(
    videoUrl = videoUrl,
    defaultReplyFlowData = toTriggerableFlowDataWrapperBo()
)
