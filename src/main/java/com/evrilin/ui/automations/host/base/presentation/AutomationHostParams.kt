/*
 * Launch parameters for the automation host, declared as abstract properties and filled by two
 * parcelable variants: one starting from an optional trigger, the other from a campaign id. Both
 * variants default sourceId to null and navIcon to CLOSE, and compute showSuccessScreen from
 * editMode.
 */
package com.evrilin.ui.automations.host.base.presentation

import android.os.Parcelable
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.NavIcon
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.common.domain.TriggerBo
import kotlinx.parcelize.Parcelize

sealed class AutomationHostParams : Parcelable {

    abstract val flowName: String?
    abstract val flowNs: String?
    abstract val pageId: Page.Id
    /**
     * Sets the showSuccessScreen default in each variant: CREATION gives true and any other mode
     * gives false, unless the caller passes a value.
     */
    abstract val editMode: EditMode
    abstract val resultKey: String
    abstract val sourceScreen: ScreenName
    abstract val sourceId: Int?
    abstract val showSuccessScreen: Boolean
    abstract val navIcon: NavIcon

    @Parcelize
    data class Trigger(
        val trigger: TriggerBo?,
        override val flowName: String?,
        override val flowNs: String?,
        override val pageId: Page.Id,
        override val editMode: EditMode,
        override val resultKey: String,
        override val sourceScreen: ScreenName,
        override val sourceId: Int? = null,
        override val showSuccessScreen: Boolean = editMode == EditMode.CREATION,
        override val navIcon: NavIcon = NavIcon.CLOSE,
    ) : AutomationHostParams()

    /**
     * Same properties and defaults as Trigger; only the leading campaignId differs.
     */
    @Parcelize
    data class QuickCampaign(
        val campaignId: Long,
        override val flowName: String?,
        override val flowNs: String?,
        override val pageId: Page.Id,
        override val editMode: EditMode,
        override val resultKey: String,
        override val sourceScreen: ScreenName,
        override val sourceId: Int? = null,
        override val showSuccessScreen: Boolean = editMode == EditMode.CREATION,
        override val navIcon: NavIcon = NavIcon.CLOSE,
    ) : AutomationHostParams()
}
