/*
 * Lets a view model veto back navigation; by default it always allows it.
 */
package com.evrilin.common.presentation.delegate.backpressed

interface BackPressedViewModelDelegate {

    fun onBackPressed(): Boolean = true

}
