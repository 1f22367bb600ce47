/*
 * Parcelable screen arguments hold a page id and a type, plus an optional Input. That Input
 * carries an automation namespace with optional config, a covered area with an ignoreDraft flag,
 * or a marker for the stored draft.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import kotlinx.parcelize.Parcelize

@Parcelize
data class SyvoTroCgtParams(
    val pageId: Page.Id,
    val type: SyvoTroTypeBo,
    val input: Input? = null,
) : Parcelable {

    /**
     * Sealed, so a when over the input can be checked for exhaustiveness.
     */
    sealed class Input : Parcelable {

        @Parcelize
        data class Automation(
            val namespace: String,
            val config: SyvoTroConfigCgtBo? = null
        ) : Input()

        @Parcelize
        data class CoveredArea(
            val value: SyvoTroConfigCgtBo.CoveredArea,
            val ignoreDraft: Boolean = false
        ) : Input()

        @Parcelize
        data object StoredDraft : Input()
    }
}
