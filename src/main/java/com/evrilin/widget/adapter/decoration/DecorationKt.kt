/*
 * Finds a decoration of a reified type. It returns the first matching member of a
 * ComplexDecoration, or checks the receiver itself; nested wrappers are not searched.
 */
@file:JvmName("DecorationKt")

package com.evrilin.widget.adapter.decoration

inline fun <reified T : Decoration> Decoration.getOfType(): T? = when {
    this is ComplexDecoration -> decorations.firstOrNull { it is T } as? T
    else -> this as? T
}

inline fun <reified T : Decoration> Decoration.of(): Boolean = when {
    this is ComplexDecoration -> decorations.firstOrNull { it is T } != null
    else -> this is T
}
