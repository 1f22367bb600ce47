@file:JvmName("ItemDecorationProviderKt")

package com.evrilin.widget.adapter.decoration

/*
 * Returns the Decoration for the item at the given adapter position, or null for none.
 */
typealias ItemDecorationProvider = (Int) -> Decoration?
