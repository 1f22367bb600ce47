/*
 * Carries a Throwable as ContentBase content; data-class equals and hashCode delegate to that
 * throwable.
 */
package app.messaging

data class Error(val throwable: Throwable) : ContentBase()
