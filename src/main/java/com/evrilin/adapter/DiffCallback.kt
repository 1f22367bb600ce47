/*
 * Comparison contract used by DelegationAdapter.setItems; a null payload means changed rows get a
 * full rebind.
 */
package com.evrilin.adapter

@Suppress("unused")
interface DiffCallback<T> {

    fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    fun getChangePayload(oldItem: T, newItem: T): Any? = null
}
