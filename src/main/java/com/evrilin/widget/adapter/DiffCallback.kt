/*
 * Item comparison hooks for the DiffUtil pass in setItems. A null payload means a full rebind.
 */
package com.evrilin.widget.adapter

@Suppress("unused")
interface DiffCallback<T> {
    fun areItemsTheSame(old: T, new: T): Boolean
    fun areContentsTheSame(old: T, new: T): Boolean
    fun getChangePayload(old: T, new: T): Any? = null
}
