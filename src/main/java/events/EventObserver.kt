/*
 * Gives com.evrilin.util.EventObserver a name in events, with the type parameter kept.
 */
package events

typealias EventObserver<T> = com.evrilin.util.EventObserver<T>
