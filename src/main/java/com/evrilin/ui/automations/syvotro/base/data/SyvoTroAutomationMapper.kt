/*
 * Converts automation, status and type values between their network, stored and domain forms. Each
 * status and type mapping pairs entries one to one where a match exists. The automation mapper
 * picks its config by domain type. If the config conversion fails, it returns Unknown instead of
 * throwing.
 */
package com.evrilin.ui.automations.syvotro.base.data

import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroAutomationBo
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo

internal fun SyvoTroAutomationDto.toBo(): SyvoTroAutomationBo {
    // This shadows the DTO's type property, so every later use of type in this function is the
    // domain value.
    val type = type.toBo()

    val config = when (type) {
        // For the three Cgt types, the automation's view and structure are rebuilt into a config
        // DTO and converted. runCatching catches any exception from that step. Both a failure and
        // a null result end as Config.Unknown, so a malformed automation still maps.
        SyvoTroTypeBo.IgCgt,
        SyvoTroTypeBo.IgCgtOptionalOm,
        SyvoTroTypeBo.IgCgtNextPost ->
            runCatching {
                SyvoTroConfigDto(
                    view = view,
                    structure = structure
                ).toCgtSyvoTroConfigBo(type)
            }.getOrNull()?.let { SyvoTroAutomationBo.Config.Cgt(type, it) }
                ?: SyvoTroAutomationBo.Config.Unknown
        SyvoTroTypeBo.Unknown -> SyvoTroAutomationBo.Config.Unknown
    }

    return SyvoTroAutomationBo(
        name = name,
        namespace = namespace,
        folderId = folderId,
        status = status.toBo(),
        config = config
    )
}

internal fun SyvoTroAutomationBo.Status.toDto(): SyvoTroStatusDto {
    return when (this) {
        SyvoTroAutomationBo.Status.Active -> SyvoTroStatusDto.Active
        SyvoTroAutomationBo.Status.Inactive -> SyvoTroStatusDto.Inactive
        SyvoTroAutomationBo.Status.Unknown -> SyvoTroStatusDto.Unknown
    }
}

private fun SyvoTroStatusDto.toBo(): SyvoTroAutomationBo.Status {
    return when (this) {
        SyvoTroStatusDto.Active -> SyvoTroAutomationBo.Status.Active
        SyvoTroStatusDto.Inactive -> SyvoTroAutomationBo.Status.Inactive
        SyvoTroStatusDto.Unknown -> SyvoTroAutomationBo.Status.Unknown
    }
}

/**
 * There is no else branch, so adding a domain type fails to compile until it is mapped here.
 */
fun SyvoTroTypeBo.toDto(): SyvoTroTypeDto {
    return when (this) {
        SyvoTroTypeBo.IgCgt -> SyvoTroTypeDto.IgCgt
        SyvoTroTypeBo.IgCgtOptionalOm -> SyvoTroTypeDto.IgCgtOptionalOm
        SyvoTroTypeBo.IgCgtNextPost -> SyvoTroTypeDto.IgCgtNextPost
        SyvoTroTypeBo.Unknown -> SyvoTroTypeDto.Unknown
    }
}

/**
 * The else branch sends Unknown, and any other DTO entry, to Unknown.
 */
fun SyvoTroTypeDto.toBo(): SyvoTroTypeBo {
    return when (this) {
        SyvoTroTypeDto.IgCgt -> SyvoTroTypeBo.IgCgt
        SyvoTroTypeDto.IgCgtOptionalOm -> SyvoTroTypeBo.IgCgtOptionalOm
        SyvoTroTypeDto.IgCgtNextPost -> SyvoTroTypeBo.IgCgtNextPost
        else -> SyvoTroTypeBo.Unknown
    }
}

fun SyvoTroTypeBo.toDbo(): SyvoTroCampaignDbo {
    return when (this) {
        SyvoTroTypeBo.IgCgt -> SyvoTroCampaignDbo.IgCgt
        SyvoTroTypeBo.IgCgtOptionalOm -> SyvoTroCampaignDbo.IgCgtOptionalOm
        SyvoTroTypeBo.IgCgtNextPost -> SyvoTroCampaignDbo.IgCgtNextPost
        SyvoTroTypeBo.Unknown -> SyvoTroCampaignDbo.Unknown
    }
}

fun SyvoTroCampaignDbo.toBo(): SyvoTroTypeBo {
    return when (this) {
        SyvoTroCampaignDbo.IgCgt -> SyvoTroTypeBo.IgCgt
        SyvoTroCampaignDbo.IgCgtOptionalOm -> SyvoTroTypeBo.IgCgtOptionalOm
        SyvoTroCampaignDbo.IgCgtNextPost -> SyvoTroTypeBo.IgCgtNextPost
        else -> SyvoTroTypeBo.Unknown
    }
}
