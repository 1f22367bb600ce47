/*
 * Display state for one info banner in the conversation list; only key and message are required,
 * and every other field defaults to off or absent.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.infobanner

import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2

data class InfoBannerItemVs(
    val key: String,
    val isWarning: Boolean = false,
    val icon: Int? = null,
    val title: TextValue2? = null,
    val message: TextValue2,
    val actionText: TextValue2? = null,
    val actionIcon: Int? = null,
    val senderIcon: Int? = null,
    val darkIcon: Int? = null,
    val isDismissAvailable: Boolean = false,
) : ItemVs2 {

    /**
     * The item id is the key, so two banners with the same key count as the same item.
     */
    override val id: String = key
}
