package com.evrilin.analytics

// The param mappers of ParamsEx.kt for automation, attachment and field types that are not in the
// build yet (FlowMessagesOperation, FlowValidator, menu AttachmentType, CufBo); they join
// ParamsEx.kt's package in the build once those types do.

import com.evrilin.ui.automations.host.base.domain.FlowMessagesOperation
import com.evrilin.ui.automations.host.base.domain.FlowValidator
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentType
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.mobile.analytics.generated.AttachmentTypeParam
import com.mobile.analytics.generated.BlockTypeParam
import com.mobile.analytics.generated.FieldIdParam
import com.mobile.analytics.generated.NodeBlockMenuActionTypeParam

internal fun CufBo.toFieldIdParam() = FieldIdParam(id.toLong())

/**
 * The field type is taken from the kind of value it holds. The when is exhaustive, so a new value
 * kind needs its own label here.
 */
internal fun CufBo.toTypeParam() = when (value) {
    is CufBo.Value.Boolean -> "boolean"
    is CufBo.Value.Date -> "date"
    is CufBo.Value.DateTime -> "datetime"
    is CufBo.Value.Number -> "number"
    is CufBo.Value.Text -> "text"
}.toTypeParam()

internal fun FlowMessagesOperation.toActionTypeParam() = when (this) {
    FlowMessagesOperation.MoveToTop -> NodeBlockMenuActionTypeParam.Move_to_top
    FlowMessagesOperation.MoveUp -> NodeBlockMenuActionTypeParam.Move_up
    FlowMessagesOperation.MoveDown -> NodeBlockMenuActionTypeParam.Move_down
    FlowMessagesOperation.MoveToBottom -> NodeBlockMenuActionTypeParam.Move_to_bottom
    FlowMessagesOperation.Duplicate -> NodeBlockMenuActionTypeParam.Duplicate
    FlowMessagesOperation.Delete -> NodeBlockMenuActionTypeParam.Delete
}

/**
 * FennoZa is matched with is, so it is a type carrying data, while the other two reasons are
 * single instances.
 */
internal fun FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason.toBlockTypeParam() = when (this) {
    FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason.UserInput -> BlockTypeParam.User_input
    FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason.KeywordsLimit -> BlockTypeParam.Limit_keywords
    is FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason.FennoZa -> BlockTypeParam.Feed_comment
}

internal fun AttachmentType.toAttachmentTypeParam() = when (this) {
    AttachmentType.PHOTO -> AttachmentTypeParam.Photo
    AttachmentType.FILE -> AttachmentTypeParam.File
    AttachmentType.AUDIO -> AttachmentTypeParam.Audio
    AttachmentType.LOCATION -> AttachmentTypeParam.Location
}
