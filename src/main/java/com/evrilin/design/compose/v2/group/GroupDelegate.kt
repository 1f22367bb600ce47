/*
 * Applies one kind of Group2 to a Modifier; type is the key GroupAdapter dispatches on.
 */
package com.evrilin.design.compose.v2.group

import androidx.compose.ui.Modifier

interface GroupDelegate<T : Group2> {

    val type: Class<out Group2>

    fun applyGroup(modifier: Modifier, group: T): Modifier
}
