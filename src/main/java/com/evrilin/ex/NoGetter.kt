package com.evrilin.ex

const val NO_GETTER = "Property does not have a getter"
/**
 * Convenience method to throw UnsupportedOperationException when the property has no getter.
 * Using it indicates that the property is effectively write-only.
 */
val noGetter: Nothing
  get() {
    // Its type is Nothing, so any getter body can use this whatever the property's declared type.
    throw UnsupportedOperationException(NO_GETTER)
  }
