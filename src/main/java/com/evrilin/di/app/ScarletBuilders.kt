package com.evrilin.di.app

import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.Scarlet

/** The socket runs while all the given lifecycles allow it (the library's Lifecycle.combineWith). */
fun Scarlet.Builder.lifecycles(first: Lifecycle, vararg others: Lifecycle): Scarlet.Builder =
    lifecycle(first.combineWith(*others))
