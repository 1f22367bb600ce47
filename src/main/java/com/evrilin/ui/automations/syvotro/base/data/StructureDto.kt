/*
 * Pairs a campaign type, read from "campaign_type", with an untyped structure map for Gson.
 */
package com.evrilin.ui.automations.syvotro.base.data

import com.google.gson.annotations.SerializedName

data class StructureDto(
    @SerializedName("campaign_type")
    val type: SyvoTroTypeDto,
    @SerializedName("structure")
    val structure: Map<String, Any>,
)
