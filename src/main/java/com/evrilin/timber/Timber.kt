package com.evrilin.timber

/** The logging library's Timber under the app's package. */
typealias Timber = timber.log.Timber
