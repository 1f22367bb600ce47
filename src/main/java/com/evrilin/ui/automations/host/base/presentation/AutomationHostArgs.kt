/*
 * Holds the arguments for the automation host screen as a sealed, Parcelable type with two
 * variants that share flow, page, edit-mode, result-key and source fields. Trigger carries an
 * optional TriggerBo and QuickCampaign carries a campaign id.
 */
package com.evrilin.ui.automations.host.base.presentation

import android.os.Parcelable
import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.common.domain.TriggerBo
import kotlinx.parcelize.Parcelize

sealed class AutomationHostArgs : Parcelable {

  abstract val flowName: String?
  abstract val flowNs: String?
  abstract val pageId: Page.Id
  abstract val editMode: EditMode
  abstract val resultKey: String

  abstract val sourceScreen: ScreenName
  /**
   * Both variants default this to null, so callers may leave the source id out.
   */
  abstract val sourceId: Int?
  abstract val showSuccessScreen: Boolean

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
    override val showSuccessScreen: Boolean = false,
  ) : AutomationHostArgs()

  /**
   * Carries a required Long campaign id where Trigger carries a nullable trigger.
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
    override val showSuccessScreen: Boolean = false,
  ) : AutomationHostArgs()
}
