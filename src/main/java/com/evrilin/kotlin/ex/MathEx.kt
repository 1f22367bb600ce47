/*
 * Linear interpolation, where t of 0 gives x and 1 gives y.
 */
package com.evrilin.kotlin.ex

fun lerp(x: Float, y: Float, t: Float): Float = x * (1 - t) + y * t
