/*
 * Defines a closed set of parcelable value kinds, each identified by a lowercase string key that
 * String.toType maps back to the object.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.system

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CufType(val value: String) : Parcelable {

    @Parcelize object Date : CufType("date") {
        /**
         * Date-only format pattern: two-digit month, day and year.
         */
        const val pattern = "MM/dd/yy"
    }

    @Parcelize object DateTime : CufType("datetime") {
        /**
         * Adds a 12-hour time with an am/pm marker to the date pattern.
         */
        const val pattern = "MM/dd/yy, hh:mm aa"
    }

    @Parcelize object Boolean : CufType("boolean")
    @Parcelize object Number : CufType("number")
    @Parcelize object Text : CufType("text")
    /**
     * Fallback kind for any key that matches none of the other objects.
     */
    @Parcelize object Unknown : CufType("unknown")
}
