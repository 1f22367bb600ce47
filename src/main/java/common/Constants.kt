package common

/**
 * Shared values of the analytics events.
 */
object Constants {

    /** The params of an event that carries none. */
    val emptyParams: Map<String, Any> = emptyMap()

    val EMPTY_PARAMS: Map<String, Any> get() = emptyParams

    /** What an event without params of its own sends. */
    val defaultParams: Map<String, Any> get() = emptyParams
}
