package collect

import com.google.common.collect.ImmutableSet

/** The immutable sets the application's graph builds (Guava's ImmutableSet), under the names it calls. */
object ServiceHolder {

    /** All elements in the given order; a repeated element is kept once, a null one throws. */
    @JvmStatic
    fun create(vararg elements: Any): ImmutableSet<Any> = ImmutableSet.copyOf(elements)

    /** The first size elements of the array. */
    @JvmStatic
    fun of(size: Int, elements: Array<Any?>): ImmutableSet<Any> = ImmutableSet.copyOf<Any>(elements.copyOf(size))
}
