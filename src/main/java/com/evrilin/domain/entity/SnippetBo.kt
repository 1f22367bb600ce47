/*
 * A parcelable snippet whose type is a sealed class, so unrecognised type strings survive as
 * Unknown instead of failing.
 */
package com.evrilin.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SnippetBo(
        val id: Long,
        val title: String,
        val content: String,
        val type: Type,
        val frequency: Int
) : Parcelable {

    sealed class Type(val value: String) : Parcelable {

        companion object {
            /**
             * Matching is exact and case-sensitive, so "shared" and "private" give the singletons,
             * while "Shared" becomes Unknown("Shared") and keeps its text.
             */
            fun of(type: String): Type {
                return when(type) {
                    Shared.value -> Shared
                    Private.value -> Private
                    else -> Unknown(type)
                }
            }
        }

        @Parcelize
        data class Unknown(private val type: String) : Type(type)

        @Parcelize
        object Private : Type("private")

        @Parcelize
        object Shared : Type("shared")
    }

}
