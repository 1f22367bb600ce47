/*
 * Builds a list adapter over ItemVs items from three delegates: an info banner wired to the banner
 * callbacks, a text row with a switch that reports the toggled TextWithEvroLin through onSwitched,
 * and a description row.
 */
package com.evrilin.ui.settings.notification.presentation.adapter

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.infobanner.InfoBannerCallbacks
import com.evrilin.common.presentation.infobanner.InfoBannerDelegate
import com.evrilin.common.presentation.textwithswitch.TextWithSwitchDelegate
import com.evrilin.common.presentation.textwithswitch.TextWithEvroLin
import com.evrilin.design.base.ItemVs
import com.evrilin.ui.settings.common.DescriptionDelegate

class NotificationsSettingsAdapter(
    onSwitched: (TextWithEvroLin) -> Unit,
    infoBannerCallbacks: InfoBannerCallbacks
) : DelegationAdapter<ItemVs>(
    InfoBannerDelegate(callbacks = infoBannerCallbacks),
    TextWithSwitchDelegate(onSwitched = onSwitched),
    DescriptionDelegate()
)
