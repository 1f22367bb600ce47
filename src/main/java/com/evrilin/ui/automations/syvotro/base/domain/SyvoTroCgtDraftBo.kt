/*
 * Holds a saved Cgt config draft with an optional step and an optional last-update value.
 */
package com.evrilin.ui.automations.syvotro.base.domain

import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo

data class SyvoTroCgtDraftBo(
    val config: SyvoTroConfigCgtBo,
    val step: Int?,
    val lastUpdate: Long?,
)
