/*
 * Request body that sends a structure map together with a namespace serialized as "flow_ns".
 */
package com.evrilin.ui.automations.syvotro.base.data

import com.google.gson.annotations.SerializedName

data class SyvoTroUpdateRequestDto(
    @SerializedName("flow_ns")
    val namespace: String,
    @SerializedName("structure")
    val structure: Map<String, Any>,
)
