/*
 * Immutable view state for a multi-step automation editor. Each configurable action is held as a
 * domain value, next to UI-only fields for scrolling, the current step, the primary button,
 * validation errors and an optional bottom sheet. Step order matters, because the ordinal drives
 * fromOrdinal and the atLeast helper, so reordering entries changes which steps count as reached.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContainsVs
import com.evrilin.ui.automations.base.presentation.coveredarea.CoveredAreaVs
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo

data class SyvoTroCgtVs(
    val type: SyvoTroTypeBo,
    val commentContains: CommentContainsVs,
    val directMessage: SyvoTroConfigCgtBo.DirectMessage,
    val coveredArea: CoveredAreaVs,
    val openingMessage: SyvoTroConfigCgtBo.OtherAction<SyvoTroConfigCgtBo.OpeningMessage>,
    val publicReply: SyvoTroConfigCgtBo.OtherAction<ImmutableList<String>>,
    val collectEmails: SyvoTroConfigCgtBo.OtherAction<String>,
    val requestFollow: SyvoTroConfigCgtBo.OtherAction<String>,
    val followUp: SyvoTroConfigCgtBo.OtherAction<String>,
    val itemToScrollTo: IndexedValue<SyvoTroCgtItem?>,
    val step: Step?,
    val action: Action,
    val showProLabels: Boolean,
    val validationState: ValidationState,
    val bottomSheet: BottomSheet?,
) {

    data class ValidationState(
        val validationResult: Set<ValidationError>,
    )

    sealed class Action {
        data object Next : Action()
        data object PreviewAndGoLive : Action()
        data object UpdateAndGoLive : Action()
    }

    enum class Step {
        CoveredArea,
        CommentContains,
        Messages,
        OtherActions,
        ;

        companion object {
            /**
             * An out-of-range ordinal such as 4 or -1 yields null instead of throwing.
             */
            fun fromOrdinal(ordinal: Int): Step? = entries.getOrNull(ordinal)
        }
    }

    sealed interface BottomSheet {
        data object TurnOnOpeningDm : BottomSheet
        data object OpeningDmRationale : BottomSheet
    }
}
