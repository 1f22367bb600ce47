/*
 * Lets an item compare its identity and its content against another instance.
 */
package com.evrilin.adapter

interface ItemDiffCallback<T> {

    fun isTheSame(other: T): Boolean

    fun isContentTheSame(other: T): Boolean
}
