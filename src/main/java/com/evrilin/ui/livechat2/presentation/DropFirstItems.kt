/*
 * Removes the first item from a list of items, and an empty list stays empty.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.design.base.ItemVs

internal object DropFirstItems : (List<ItemVs>) -> List<ItemVs> {
    override fun invoke(items: List<ItemVs>): List<ItemVs> = items.drop(1)
}
