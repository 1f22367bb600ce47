package app.util

// The list view states hold their items in the tracked list under this shorter name.
typealias TrackedList<E> = TrackedArrayList<E>
