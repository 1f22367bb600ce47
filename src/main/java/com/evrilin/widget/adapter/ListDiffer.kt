/*
 * Contract for holding a current list and accepting replacement lists.
 */
package com.evrilin.widget.adapter

interface ListDiffer<T> {

    val currentList: List<T>

    fun submitList(list: List<T>)
}
