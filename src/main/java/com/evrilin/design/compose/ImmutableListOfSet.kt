package com.evrilin.design.compose

/** An [ImmutableList] of the set's elements, in the set's order. */
fun <T> ImmutableList(elements: Set<T>): ImmutableList<T> = ImmutableList(elements.toList())
