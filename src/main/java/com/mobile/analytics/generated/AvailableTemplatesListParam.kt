/*
 * Wraps a list of strings as a StringListParam whose equality, hash and text form depend only on
 * that list.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringListParam

@Suppress("EXPERIMENTAL_API_USAGE", "SpellCheckingInspection", "RedundantUnaryPlus", "unused", "UNUSED_VARIABLE", "UnnecessaryVariable")
class AvailableTemplatesListParam(override val value: List<String>) : StringListParam(value) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvailableTemplatesListParam) return false
        val param = other

        // Lists compare element by element in order, so the same strings in a different order are
        // not equal.
        if (value != param.value) return false

        return true
    }

    override fun hashCode(): Int {
        var hash = value.hashCode()
        return hash
    }

    override fun toString(): String = "AvailableTemplatesListParam(value=$value)"
}
