package app.compose.support

/** EventObserver under the name its decompiled callers import; the class is com.evrilin.util.EventObserver. */
typealias EventObserver<T> = com.evrilin.util.EventObserver<T>
