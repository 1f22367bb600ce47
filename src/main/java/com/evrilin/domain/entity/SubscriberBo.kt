/*
 * Wraps a subscriber's string identifier as a parcelable SubscriberIdentity value; the outer class
 * only namespaces it.
 */
package com.evrilin.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.SubscriberIdentity

class SubscriberBo {

    @Parcelize
    data class Id(
        val value: String
    ) : SubscriberIdentity, Parcelable {

        override fun asStringId(): String {
            return value
        }

        companion object {

            /**
             * ZERO is the id "0", exposed as a static field to Java.
             */
            @JvmField
            val ZERO = Id("0")
        }
    }
}
