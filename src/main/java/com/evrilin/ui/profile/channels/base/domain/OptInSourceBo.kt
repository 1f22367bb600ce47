/*
 * Closed set of opt-in sources, so a when over them can be exhaustive.
 */
package com.evrilin.ui.profile.channels.base.domain

sealed class OptInSourceBo {
    object Telegram : OptInSourceBo()
    object Direct : OptInSourceBo()
    object WhatsApp : OptInSourceBo()
    object Manual : OptInSourceBo()
    object Instagram : OptInSourceBo()
    object TikTok : OptInSourceBo()
    object GrowTools : OptInSourceBo()
    object Api : OptInSourceBo()
    object Sms : OptInSourceBo()
    object Import : OptInSourceBo()
    /**
     * Holds unrecognised raw text, and two values are equal when their text matches.
     */
    data class Other(val value: String) : OptInSourceBo()
}
