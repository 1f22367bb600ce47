/*
 * Compares a saved flow with its draft to report whether published triggers changed and whether
 * unpublished content exists. Instances come only from diff.
 */
package com.evrilin.ui.automations.host.base.domain

import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.isNullOrEmpty
import com.evrilin.ui.automations.host.base.presentation.hasUnpublishedTriggers

class FlowDiff private constructor(
    val publishedTriggersChanged: Boolean,
    val hasUnpublishedContent: Boolean,
) {
    companion object {
        fun diff(original: FlowEntity?, draft: FlowEntity?): FlowDiff {
            return when {
                // With no draft there is nothing to publish, so both flags are false.
                draft == null -> {
                    FlowDiff(
                        publishedTriggersChanged = false,
                        hasUnpublishedContent = false,
                    )
                }
                // Without an original, any draft trigger or content counts as a change.
                original == null -> {
                    FlowDiff(
                        publishedTriggersChanged = !draft.triggers.isNullOrEmpty(),
                        hasUnpublishedContent = !draft.contents.isNullOrEmpty(),
                    )
                }
                else -> {
                    // Draft triggers are compared only after unpublished ones are dropped, so
                    // adding only unpublished triggers leaves the first flag false; those triggers
                    // set hasUnpublishedContent instead.
                    FlowDiff(
                        publishedTriggersChanged = original.triggers?.invoke() != draft.triggers?.invoke()?.filter { !it.isUnpublished() },
                        hasUnpublishedContent = draft.contents != original.contents || draft.hasUnpublishedTriggers,
                    )
                }
            }
        }
    }
}
