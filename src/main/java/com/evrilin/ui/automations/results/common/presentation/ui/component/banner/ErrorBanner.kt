/*
 * Chooses one of two large retry banners based on the error's type. An IOException gets the
 * lost-connection artwork and no-connection texts, and any other Throwable gets the generic oops
 * texts with a try-again button. Both hide the close button and send their single action to
 * onRetryClick.
 */
package com.evrilin.ui.automations.results.common.presentation.ui.component.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.component.informationalbanner.InformationalBanner
import com.evrilin.design.compose.component.informationalbanner.InformationalBannerSize
import java.io.IOException

@Composable
internal fun ErrorBanner(
    modifier: Modifier = Modifier,
    error: Throwable,
    onRetryClick: () -> Unit,
) {
    // The check uses the runtime type, so subclasses of IOException, such as a socket timeout,
    // also take the no-connection branch.
    if (error is IOException) {
        InformationalBanner(
            modifier = modifier,
            size = InformationalBannerSize.LARGE,
            iconRes = DesignR.drawable.img_lost_page_connection,
            title = stringResource(id = R.string.error_banner_no_connection_title),
            description = stringResource(id = R.string.error_banner_no_connection_subtitle),
            showCloseButton = false,
            buttonText = stringResource(id = R.string.error_banner_no_connection_action),
            onButtonClick = onRetryClick,
        )
    } else {
        // Fallback for every non-IO error, including runtime exceptions. It shares size,
        // close-button setting and retry wiring with the branch above and differs only in its icon
        // and strings.
        InformationalBanner(
            modifier = modifier,
            size = InformationalBannerSize.LARGE,
            iconRes = DesignR.drawable.img_tech_work,
            title = stringResource(id = R.string.title_empty_view_oops),
            description = stringResource(id = R.string.subtitle_empty_view_oops),
            showCloseButton = false,
            buttonText = stringResource(id = R.string.btn_try_again),
            onButtonClick = onRetryClick,
        )
    }
}
