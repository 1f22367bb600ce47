/*
 * Builds new lists with items added at either end, replaces matching items, cuts sublists without
 * index exceptions, and resamples float lists to a new length. scaleToSize compares sizes to
 * choose upscale or downscale, and both fill a zeroed list of the target length.
 */
package com.evrilin.kotlin.ex

fun <T> List<T>.startWith(item: T): List<T> {
    val newList = toMutableList()
    newList.add(0, item)
    return newList
}

/**
 * Returns the receiver itself, not a copy, when item is null.
 */
fun <T> List<T>.startWithNotNull(item: T?): List<T> {
    if (item == null) {
        return this
    }
    val newList = toMutableList()
    newList.add(0, item)
    return newList
}

fun <T> List<T>.endWith(item: T): List<T> {
    val newList = toMutableList()
    newList.add(item)
    return newList
}

fun <T> List<T>.endWith(vararg items: T): List<T> {
    val newList = toMutableList()
    newList.addAll(items)
    return newList
}

fun <T> List<T>.endWithNotNull(item: T?): List<T> {
    if (item == null) {
        return this
    }
    val newList = toMutableList()
    newList.add(item)
    return newList
}

/**
 * Keeps the list length and swaps only matching items for transform's result.
 */
fun <T> List<T>.map(predicate: (T) -> Boolean, transform: (T) -> T) = map { item ->
    when {
        predicate(item) -> transform(item)
        else -> item
    }
}

/**
 * Changes only the first occurrence, and does nothing when old is absent.
 */
fun <E> MutableList<E>.replace(old: E, new: E) {
    val index = indexOf(old)
    if (index >= 0) {
        set(index, new)
    }
}

/**
 * Each source value owns targetSize / from.size output slots, which interpolate toward the next
 * value, and the last value holds flat, so [a, b] scaled to 4 gives [a, (a+b)/2, b, b].
 */
private fun upscale(missing: List<Float>, from: List<Float>, targetSize: Int): List<Float> {
    val shareOfNewTrackPart = targetSize.toFloat() / from.size
    var range = 0f..shareOfNewTrackPart

    val scaled = (1..targetSize).map { 0f }.toMutableList()

    var trackIndex = 0
    var scaledIndex = 0
    // The index only advances once it falls into the current track range
    while (scaledIndex < targetSize) {
        if (scaledIndex <= range.endInclusive) {
            val t = (scaledIndex - range.start) / shareOfNewTrackPart
            scaled[scaledIndex] = lerp(missing[trackIndex], missing.getOrElse(trackIndex + 1) { missing[trackIndex] }, t)
            scaledIndex++
        } else {
            range = range.endInclusive..(range.endInclusive + shareOfNewTrackPart)
            trackIndex++
        }
    }
    return scaled
}

/**
 * Each bucket averages part source values and splits a fractional boundary value between
 * neighbours, so [a, b, c] scaled to 2 with part 1.5 gives [(a + b/2)/1.5, (b/2 + c)/1.5].
 */
private fun downscale(missing: List<Float>, newSize: Int): List<Float> {
    val part = missing.size.toFloat() / newSize
    val downscaled = (1..newSize).map { 0f }.toMutableList()

    var nextMissingWeight = part
    var downscaledIndex = 0
    for (missingIndex in missing.indices) {
        when {
            missingIndex < nextMissingWeight.toInt() -> {
                downscaled[downscaledIndex] += missing[missingIndex]
            }
            missingIndex == nextMissingWeight.toInt() -> {
                // Split the boundary value between the current and the next bucket
                val x = nextMissingWeight % 1
                downscaled[downscaledIndex] += missing[missingIndex] * x
                if (downscaledIndex != downscaled.lastIndex) {
                    downscaledIndex++
                    downscaled[downscaledIndex] += missing[missingIndex] * (1 - x)
                    nextMissingWeight += part
                }
            }
        }
    }

    return downscaled.map { it / part }
}

fun List<Float>.scaleToSize(newSize: Int) = when {
    newSize == 0 -> emptyList()
    isEmpty() -> (1..newSize).map { 0f }
    newSize > size -> upscale(this, this, newSize)
    newSize < size -> downscale(this, newSize)
    else -> this
}

/**
 * Clamps toIndex to size and returns an empty list when fromIndex is outside 0..safeTo, so (1, 10)
 * on three items gives items 1 and 2.
 */
fun <T> List<T>.safeSubList(fromIndex: Int, toIndex: Int): List<T> {
    val safeTo = toIndex.coerceAtMost(size)
    return when (fromIndex) {
        in 0..safeTo -> subList(fromIndex, safeTo)
        else -> emptyList()
    }
}
