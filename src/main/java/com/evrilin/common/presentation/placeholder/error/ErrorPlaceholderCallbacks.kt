/*
 * Callbacks a host implements to handle the error placeholder's two buttons.
 */
package com.evrilin.common.presentation.placeholder.error

interface ErrorPlaceholderCallbacks {
    fun onErrorRetryClick()
    fun onErrorContactSupportClick()
}
