/*
 * A list marked stable and immutable for Compose, which copies its elements into an ArrayList.
 */
package com.evrilin.design.compose

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Stable
@Immutable
open class ImmutableList<T>(open val elements: List<T> = emptyList()): ArrayList<T>(elements)
