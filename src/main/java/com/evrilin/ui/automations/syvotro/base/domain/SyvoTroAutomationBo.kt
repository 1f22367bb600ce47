package com.evrilin.ui.automations.syvotro.base.domain

import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo

data class SyvoTroAutomationBo(
    val name: String,
    val namespace: String,
    val folderId: String,
    val status: Status,
    val config: Config,
) {
    sealed interface Config {
        val type: SyvoTroTypeBo

        data class Cgt(
            override val type: SyvoTroTypeBo,
            val value: SyvoTroConfigCgtBo,
        ) : Config

        /**
         * Any config other than Cgt; its type is always SyvoTroTypeBo.Unknown, so callers can
         * branch on type alone.
         */
        data object Unknown : Config {
            override val type = SyvoTroTypeBo.Unknown
        }
    }

    enum class Status {
        Active, Inactive, Unknown
    }
}
