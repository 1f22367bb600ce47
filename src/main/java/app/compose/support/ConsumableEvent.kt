package app.compose.support

/** A one-time event (delivered once by take, readable again by peek), under the name these screens import. */
typealias ConsumableEvent<T> = com.evrilin.util.Event<T>
