/*
 * Gson model of a config: an untyped structure map plus a view of named paths, each giving key
 * segments and a field name.
 */
package com.evrilin.ui.automations.syvotro.base.data

import com.google.gson.annotations.SerializedName

data class SyvoTroConfigDto(
    @SerializedName("view")
    val view: View,
    @SerializedName("structure")
    val structure: Map<String, Any>,
) {

    data class View(
        @SerializedName("paths")
        val paths: Map<String, Path>,
    )

    data class Path(
        @SerializedName("path")
        val path: List<String>,
        @SerializedName("field")
        val field: String,
        @SerializedName("duplicate_of")
        val duplicateOf: String?,
    )
}
