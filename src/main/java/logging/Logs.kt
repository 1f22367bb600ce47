package logging

import timber.log.Timber

/** The app's logger reached as `Logs.logger`: the logging library's Timber forest. */
object Logs {
    val logger: Timber.Forest get() = Timber.Forest
}
