package com.braze

/**
 * Two throws that R8 outlined into one class: [b] is `throw IllegalStateException(message)` ("call to 'resume'
 * before 'invoke' with coroutine", check failures), [a] is `throw UnsupportedOperationException(message)`
 * (the navigation-args "must implement Parcelable or Serializable or must be an Enum." and
 * "Empty collection can't be reduced.").
 */
object j2_2 {
    @JvmStatic fun a(message: String?): Nothing = throw UnsupportedOperationException(message)
    @JvmStatic fun b(message: String?): Nothing = throw IllegalStateException(message)
}
