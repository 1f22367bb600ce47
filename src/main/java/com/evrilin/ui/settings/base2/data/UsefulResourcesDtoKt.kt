package com.evrilin.ui.settings.base2.data

import com.evrilin.ui.settings.base2.domain.SettingsBo

fun UsefulResourcesDto.toBo(): SettingsBo.UsefulResources {
    // Maps each resource name to its link. With duplicate names the last link wins, and a name the
    // API did not return leaves that URL null.
    val resources = resources.associateBy({ it.name }, { it.link })
    return SettingsBo.UsefulResources(
        helpCenterUrl = resources["help_center"],
        communityUrl = resources["community"],
        hireAnAgencyUrl = resources["messenger_marketing_experts"],
    )
}
