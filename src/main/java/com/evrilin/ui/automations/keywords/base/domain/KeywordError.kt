/*
 * Defines keyword-specific errors and maps a ProStatusRequiredException to the NeedPro singleton.
 * Any other throwable is returned unchanged, which lets SwitchKeywordUC chain
 * checkAutomationsError after it.
 */
package com.evrilin.ui.automations.keywords.base.domain

import com.evrilin.domain.exceptions.pro.ProStatusRequiredException

sealed class KeywordError(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Throwable(message, cause) {

    object NeedPro : KeywordError()

}

fun Throwable.checkKeywordError(): Throwable {
    return when (this) {
        is ProStatusRequiredException -> KeywordError.NeedPro
        else -> this
    }
}
