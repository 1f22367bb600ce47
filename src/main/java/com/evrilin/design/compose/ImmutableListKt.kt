/*
 * Builders that turn varargs or existing lists into ImmutableList or ParcelableImmutableList.
 * Empty varargs use the no-argument constructor, and non-empty ones pass a List view of the
 * arguments.
 */
package com.evrilin.design.compose

import android.os.Parcelable

fun <T> immutableListOf(vararg elements: T): ImmutableList<T> = if(elements.isNotEmpty()) ImmutableList(elements.asList()) else ImmutableList()

fun <T : Parcelable> parcelableImmutableListOf(vararg elements: T): ParcelableImmutableList<T> = if(elements.isNotEmpty()) ParcelableImmutableList(elements.asList()) else ParcelableImmutableList()

fun <T> List<T>.asImmutable(): ImmutableList<T> = ImmutableList(this)

fun <T : Parcelable> List<T>.asParcelableImmutable(): ParcelableImmutableList<T> = ParcelableImmutableList(this)

/**
 * Built from an empty list, so this goes through asImmutable.
 */
fun <T> emptyImmutableList(): ImmutableList<T> = emptyList<T>().asImmutable()
