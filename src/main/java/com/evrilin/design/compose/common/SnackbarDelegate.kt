/*
 * Shows a snackbar by launching a coroutine in the held scope, then runs the action callback only
 * when the user taps the action.
 */
package com.evrilin.design.compose.common

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnackbarDelegate(
    var snackbarHostState: androidx.compose.material.SnackbarHostState? = null,
    var coroutineScope: kotlinx.coroutines.CoroutineScope? = null
){
    fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
        onActionClick: () -> Unit = {},
    ) {
        // Both fields are mutable and nullable: with no scope nothing is launched, and with no
        // host state the result is null, so the callback never runs.
        coroutineScope?.launch {
            val snackbar = snackbarHostState?.showSnackbar(message, actionLabel, duration)
            if (snackbar == SnackbarResult.ActionPerformed) {
                onActionClick()
            }
        }
    }
}
