/*
 * Three composables that each wrap the design system's InformationalBanner with a fixed icon and
 * localized title, description and action text, and pass clicks on to a callbacks interface. The
 * notifications and educational banners show a close button wired to their callback's close
 * method. The no-data banner hides that button and passes only an action handler. Only the
 * notifications banner lets the caller choose the size; the other two are fixed at MEDIUM.
 */
package com.evrilin.ui.automations.results.common.presentation.ui.component.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.component.informationalbanner.InformationalBanner
import com.evrilin.design.compose.component.informationalbanner.InformationalBannerSize
import com.evrilin.ui.automations.results.common.presentation.ui.EducationalBannerCallbacks
import com.evrilin.ui.automations.results.common.presentation.ui.EmptyStateBannerCallbacks
import com.evrilin.ui.automations.results.common.presentation.ui.NotificationsBannerCallbacks

/**
 * Unlike the other two banners, size is a parameter with no default here, so every call site must
 * choose one.
 */
@Composable
internal fun NotificationsBanner(
    modifier: Modifier = Modifier,
    size: InformationalBannerSize,
    callbacks: NotificationsBannerCallbacks,
) {
    // The method references bind to the given callbacks instance, so action and close clicks reach
    // that object's notification handlers.
    InformationalBanner(
        modifier = modifier,
        size = size,
        iconRes = DesignR.drawable.img_broadcast,
        title = stringResource(R.string.automation_stats_banner_notifications_title),
        description = stringResource(R.string.automation_stats_banner_notifications_description),
        showCloseButton = true,
        buttonText = stringResource(R.string.automation_stats_banner_notifications_action),
        onButtonClick = callbacks::onNotificationsBannerActionClick,
        onCloseClick = callbacks::onNotificationsBannerCloseClick,
    )
}

@Composable
internal fun EducationalBanner(
    modifier: Modifier = Modifier,
    callbacks: EducationalBannerCallbacks,
) {
    // Both of the callbacks' educational handlers are wired, so the banner reports a tap on its
    // action and a dismissal separately.
    InformationalBanner(
        modifier = modifier,
        size = InformationalBannerSize.MEDIUM,
        iconRes = DesignR.drawable.img_team_groups,
        title = stringResource(R.string.automation_stats_banner_educational_title),
        description = stringResource(R.string.automation_stats_banner_educational_description),
        showCloseButton = true,
        buttonText = stringResource(R.string.automation_stats_banner_educational_action),
        onButtonClick = callbacks::onEducationalBannerActionClick,
        onCloseClick = callbacks::onEducationalBannerCloseClick,
    )
}

@Composable
internal fun NoDataBanner(
    modifier: Modifier = Modifier,
    callbacks: EmptyStateBannerCallbacks,
) {
    // No onCloseClick is passed because showCloseButton is false, so the banner keeps its own
    // default for that parameter; only the action click reaches the callbacks.
    InformationalBanner(
        modifier = modifier,
        size = InformationalBannerSize.MEDIUM,
        iconRes = DesignR.drawable.img_growth_tools,
        title = stringResource(R.string.automation_stats_banner_no_data_title),
        description = stringResource(R.string.automation_stats_banner_no_data_description),
        showCloseButton = false,
        buttonText = stringResource(R.string.automation_stats_banner_no_data_action),
        onButtonClick = callbacks::onEmptyStateBannerActionClick,
    )
}
