/*
 * Maps FlowValidator's Pro-status reasons to analytics BlockReason values, and finds a flow's data
 * by content id and data id.
 */
@file:JvmName("FlowValidatorKt")

package com.evrilin.ui.automations.host.base.domain

import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.host.base.domain.FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason

private fun FlowEntity.findData(contentId: String, dataId: String): FlowEntity.Data? {
    if (contents.isEmpty()) return null
    val content = contents.firstOrNull { it.contentId == contentId } ?: return null
    // Null when the content exists but its data oid differs.
    return content.data.takeIf { it.oid == dataId }
}

fun Reason.toBlockReason(): BlockReason {
    // The when is exhaustive over the sealed Reason, so a new reason will not compile until it is
    // mapped here.
    return when (this) {
        Reason.UserInput -> BlockReason.BasicBuilder.UserInput
        Reason.KeywordsLimit -> BlockReason.BasicBuilder.Automation.Keywords
        Reason.FennoZa.AllPosts -> BlockReason.BasicBuilder.Automation.FennoZa.AnyPost
        Reason.FennoZa.NextPost -> BlockReason.BasicBuilder.Automation.FennoZa.NextPost
    }
}
