/*
 * Converts selection types to and from their lowercase strings through one shared table, so both
 * directions agree.
 */
package com.evrilin.common.presentation.selection

import com.evrilin.kotlin.ex.throwArgumentEx

enum class SelectionTypeBo {
    INCLUDE, EXCLUDE
}

val selectionTypeMapping = mapOf(
    "include" to SelectionTypeBo.INCLUDE,
    "exclude" to SelectionTypeBo.EXCLUDE
)

fun String.toSelectionTypeBo(): SelectionTypeBo {
    // Any string not in the table, including other casing, goes to throwArgumentEx.
    return selectionTypeMapping[this] ?: throwArgumentEx( "Wrong selection type $this!")
}

fun SelectionTypeBo.toDto(): String = selectionTypeMapping.entries.first { it.value == this }.key
