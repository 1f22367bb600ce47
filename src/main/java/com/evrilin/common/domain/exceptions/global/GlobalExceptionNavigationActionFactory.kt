/*
 * Maps global exceptions to navigation: a ProStatusRequiredException opens the pro-required dialog
 * with a general backend block reason, while every other GlobalException yields null, meaning no
 * navigation.
 */
package com.evrilin.common.domain.exceptions.global

import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.domain.exceptions.pro.GlobalException
import com.evrilin.domain.exceptions.pro.ProStatusRequiredException

class GlobalExceptionNavigationActionFactory(
    @Suppress("UNUSED_PARAMETER") private val key: String
) : ExceptionNavigationActionFactory<GlobalException> {

    override fun create(exception: GlobalException): NavigationAction? {
        return when (exception) {
            is ProStatusRequiredException -> GlobalNavigationAction.ShowProRequireDialog(BlockReason.Backend.General)
            else -> null
        }
    }
}
