/*
 * Models content for display as one of three states: loaded data, an error carrying an empty-view
 * state, or loading. Data's toString prints only the value's hash code, or 0 for a null value.
 */
package com.evrilin.design.base

import com.evrilin.design.component.emptyview.EmptyVs2

sealed class ContentVs2<out T> {

    data class Data<T : Any?>(
        val value: T
    ) : ContentVs2<T>() {
        override fun toString(): String {
            return "ContentVs2: Data hash: ${value?.hashCode() ?: 0}"
        }
    }

    data class Error(
        val data: EmptyVs2
    ) : ContentVs2<Nothing>() {
        override fun toString(): String {
            return "ContentVs2: Error: ${data.payload}"
        }
    }


    object Loading : ContentVs2<Nothing>() {
        override fun toString(): String {
            return "ContentVs2: Loading"
        }
    }
}
