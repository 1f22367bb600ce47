/*
 * Lets a screen supply the view a snackbar should be anchored to.
 */
package com.evrilin.common.presentation.snackbar

import android.view.View

interface SnackbarAnchorProvider {
    fun findSnackbarAnchorView(): View
}
