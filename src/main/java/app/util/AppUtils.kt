package app.util

/**
 * Id helpers the list item view states call as AppUtils.x() (app.util3's AppUtils is a private file
 * object, so they import this one).
 */
object AppUtils {
    /** A random (version 4) UUID string, used as a list item id. */
    @JvmStatic
    fun randomUuid(): String = app.util.randomUuid()

    /** Same as [randomUuid]: a fresh unique id for an item. */
    @JvmStatic
    fun generateUid(): String = app.util.randomUuid()
}
