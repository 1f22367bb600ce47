/*
 * Maps a parsed web message DTO to its WebMessageBo counterpart, one branch per message type. Only
 * the SubmitError case reads the payload, turning its optional reason into the domain reason.
 */
@file:JvmName("WebMessageDtoKt")

package com.evrilin.ui.web

import com.evrilin.ui.web.WebMessageDto.Data
import com.evrilin.ui.web.WebMessageDto.Type

fun WebMessageDto.toBo(): WebMessageBo = when (type) {
  Type.CloseQuestionnaire -> WebMessageBo.Questionnaire.Close
  Type.FinishQuestionnaire -> WebMessageBo.Questionnaire.Finish
  Type.SubmitErrorSyvoTro -> {
    // When data is absent the subject is null, so it falls to else like any unlisted reason; for
    // example, a submit error without a payload becomes SubmitError(Unknown).
    val reason = when (data?.reason) {
      Data.Reason.WidgetsLimit -> WebMessageBo.SyvoTro.SubmitError.Reason.WidgetsLimit
      Data.Reason.ConditionIgAccountFollower -> WebMessageBo.SyvoTro.SubmitError.Reason.ConditionIgAccountFollower
      else -> WebMessageBo.SyvoTro.SubmitError.Reason.Unknown
    }
    WebMessageBo.SyvoTro.SubmitError(reason)
  }
  Type.SubmitSuccessSyvoTro -> WebMessageBo.SyvoTro.SubmitSuccess
  Type.ChangeFlowStatusSyvoTro -> WebMessageBo.SyvoTro.ChangeFlowStatus
  Type.ButtonBackClickedSyvoTro -> WebMessageBo.SyvoTro.ButtonBackClicked
  Type.UpdateIgPermissionsSyvoTro -> WebMessageBo.SyvoTro.UpdateIgPermissions
  Type.Unknown -> WebMessageBo.Unknown
}
