/*
 * Copies only the draft's lastUpdate into a DraftAutomationVs; no other field is carried over.
 */
package com.evrilin.ui.automations.list2.draftautomation

import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroCgtDraftBo

fun SyvoTroCgtDraftBo.toVs(): DraftAutomationVs {
    return DraftAutomationVs(
        lastUpdate = lastUpdate
    )
}
