/*
 * Pairs a loaded config with its path relation map, keyed by path id.
 */
package com.evrilin.ui.automations.syvotro.base.data

data class SyvoTroCache(
    val config: SyvoTroConfigDto,
    val pathsRelations: Map<String, Set<String>>
)
