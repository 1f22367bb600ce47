/*
 * Builds an AiEnableBannerState from a label item and two booleans, passing each one through
 * unchanged, and keeps no state of its own.
 */
package app.conversation2

import app.labels.LabelItem

internal class StateCombiner {

    suspend operator fun invoke(
        list: LabelItem,
        isNeedLabel: Boolean,
        shouldRemindToRate: Boolean,
    ): AiEnableBannerState {
        return AiEnableBannerState(
            item = list,
            isNeedLabel = isNeedLabel,
            shouldRemindToRate = shouldRemindToRate,
        )
    }

}
