package com.microsoft.clarity.defaults

// Returns the second of the two values.
internal object G : Function2<Any?, Any?, Boolean> {
    override fun invoke(first: Any?, second: Any?): Boolean {
        // Throws if first is non-null non-Boolean, or second is null or non-Boolean.
        val firstValue = first as Boolean?
        val secondValue = second as Boolean
        return secondValue
    }
}
