/*
 * Maps campaign type strings to domain types. Matching is exact, so any other string, including
 * one in different case, becomes Unknown.
 */
package com.evrilin.ui.automations.syvotro.base.data

import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo

internal fun String.toSyvoTroTypeBo() = when (this) {
    "easy_generator" -> SyvoTroTypeBo.IgCgt
    "easy_builder_cgt" -> SyvoTroTypeBo.IgCgtOptionalOm
    "easy_builder_cgt_next_post" -> SyvoTroTypeBo.IgCgtNextPost
    else -> SyvoTroTypeBo.Unknown
}
