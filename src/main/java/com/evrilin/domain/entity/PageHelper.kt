/*
 * Derives display and permission decisions from a Page's channel switches, pro status,
 * notification settings, flags and abilities.
 */
package com.evrilin.domain.entity

object PageHelper {

    /**
     * Order is fixed as Facebook, Instagram, WhatsApp, TikTok, SMS, with switched-off channels
     * dropped, so all off gives an empty list.
     */
    fun getEnabledChannelIds(page: Page): List<ChannelId> {
        return listOf(
                ChannelId.Facebook.takeIf { page.channels.fb.turnedOn },
                ChannelId.Instagram.takeIf { page.channels.instagram.turnedOn },
                ChannelId.Whatsapp.takeIf { page.channels.whatsApp.turnedOn },
                ChannelId.TikTok.takeIf { page.channels.tiktok.turnedOn },
                ChannelId.Sms.takeIf { page.channels.sms.turnedOn }
        ).filterNotNull()
    }

    /**
     * Pro pages are silent only when both new-message and admin notifications are off. Other pages
     * check new-message only.
     */
    fun isNotificationSilent(page: Page): Boolean {
        return if (page.proStatus == Page.ProStatus.Pro) {
            !page.notifyNewMessage && !page.notifyAdmin
        } else {
            !page.notifyNewMessage
        }
    }

    /**
     * The labels flag alone allows labels. Otherwise a missing ability also allows them.
     */
    fun isAiLabelsAllowed(page: Page): Boolean {
        return page.flags.isLiveChatLabelsEnabled ||
                page.abilities.aiBasedSystemLabels?.state != Page.AbilityState.Blocked
    }

    /**
     * A null ability or state counts as enabled.
     */
    fun isAbilityEnabled(ability: Page.BasicAbility?): Boolean {
        return when (ability?.state) {
            Page.AbilityState.Enabled -> true
            null -> true
            else -> false
        }
    }

}
