/*
 * Folds a list of Group2 values into one Modifier by handing each value to the delegate registered
 * for its exact runtime class. Construction indexes the delegates by their type. Each delegate's
 * output feeds the next, so the order of the groups sets the order of the modifier chain.
 */
package com.evrilin.design.compose.v2.group

import androidx.compose.ui.Modifier
import com.evrilin.design.compose.ImmutableList

class GroupAdapter(vararg delegates: GroupDelegate<out Group2>) {

    private val delegateList: List<GroupDelegate<Group2>> = delegates.buildDelegateList()
    private val delegateIndexMap: Map<Class<out Group2>, Int> = delegates.buildDelegateMap()

    fun groupsToModifier(groups: ImmutableList<out Group2>): Modifier {
        var modifier: Modifier = Modifier
        groups.forEach {
            // The lookup uses the exact runtime class, so a subclass of a registered type finds no
            // delegate and throws.
            val index = delegateIndexMap[it.javaClass]
                ?: throw IllegalArgumentException("No delegate for ${it.javaClass} found!")
            modifier = delegateList[index].applyGroup(modifier, it)
        }
        return modifier
    }

    @Suppress("UNCHECKED_CAST")
    private fun Array<out GroupDelegate<out Group2>>.buildDelegateList(): List<GroupDelegate<Group2>> =
        map { delegate ->
            delegate as? GroupDelegate<Group2> ?: throw IllegalArgumentException()
        }

    private fun Array<out GroupDelegate<out Group2>>.buildDelegateMap(): Map<Class<out Group2>, Int> {
        val map = LinkedHashMap<Class<out Group2>, Int>()
        // A second delegate that declares the same type makes construction fail with
        // IllegalStateException.
        forEachIndexed { index, delegate ->
            if (map.containsKey(delegate.type)) {
                error("Delegate for ${delegate.type} has already been added")
            }
            map[delegate.type] = index
        }
        return map
    }
}
