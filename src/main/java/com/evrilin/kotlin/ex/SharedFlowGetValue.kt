package com.evrilin.kotlin.ex

import kotlinx.coroutines.flow.MutableSharedFlow

/** The function form of [value] (ui/audience AudienceViewModel calls it so): the replayed value; throws before the first emission. */
fun <T> MutableSharedFlow<T>.getValue(): T = value
