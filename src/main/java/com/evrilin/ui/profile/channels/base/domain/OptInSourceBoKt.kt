/*
 * Maps raw opt-in source strings onto OptInSourceBo, and the JvmName fixes the class name that
 * Java callers see.
 */
@file:JvmName("OptInSourceBoKt")

package com.evrilin.ui.profile.channels.base.domain

fun String.toBo(): OptInSourceBo {
    // Matching is exact and case-sensitive: "gt" gives GrowTools, but "Telegram" falls through to
    // Other("Telegram").
    return when (this) {
        "telegram" -> OptInSourceBo.Telegram
        "direct" -> OptInSourceBo.Direct
        "direct_whatsapp" -> OptInSourceBo.WhatsApp
        "manual" -> OptInSourceBo.Manual
        "direct_instagram" -> OptInSourceBo.Instagram
        "direct_tiktok" -> OptInSourceBo.TikTok
        "gt" -> OptInSourceBo.GrowTools
        "api" -> OptInSourceBo.Api
        "channel_sms" -> OptInSourceBo.Sms
        "import_subscribers" -> OptInSourceBo.Import
        else -> OptInSourceBo.Other(this)
    }
}
