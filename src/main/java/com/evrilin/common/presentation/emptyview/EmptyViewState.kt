/*
 * Turns a caught error into the data for an empty screen, in two forms: EmptyVs2, which carries
 * full button objects and width constraints, and EmptyVs, which carries only button texts. Both
 * choose by type. An IOException yields a no-connection screen with a retry button. Any other
 * error is reported to health tracking and yields a generic failure screen with retry plus a
 * contact-support button. The EmptyVsReason payload lets click handlers tell the two cases apart.
 */
package com.evrilin.common.presentation.emptyview

import com.evrilin.analytics.health.HealthMetricsTracker
import com.evrilin.analytics.health.trackOopsScreen
import com.evrilin.design.R
import com.evrilin.design.component.Constraints
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource

import java.io.IOException

/**
 * buttonHorizontalConstraints is passed unchanged to both branches and defaults to HUG. Only the
 * non-IOException branch adds a secondButton, styled as the secondary blue variant.
 */
fun Throwable.toEmptyVs2(buttonHorizontalConstraints: Constraints = Constraints.HUG): EmptyVs2 {
    return if (this is IOException) {
        EmptyVs2(
            payload = EmptyVsReason.NoConnection,
            icon = R.drawable.img_no_internet_connection.toImageValue(),
            title = com.evrilin.R.string.title_empty_view_no_connection.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_empty_view_no_connection.toTextValueResource(),
            button = TextButtonVs(text = com.evrilin.R.string.btn_try_again.toTextValueResource()),
            buttonHorizontalConstraints = buttonHorizontalConstraints
        )
    } else {
        // Tracking runs on every call, before the state is built, so mapping the same error twice
        // reports it twice. IOExceptions are never reported.
        HealthMetricsTracker.trackOopsScreen(this)
        EmptyVs2(
            payload = EmptyVsReason.Oops,
            icon = R.drawable.img_tech_work.toImageValue(),
            title = com.evrilin.R.string.title_empty_view_oops.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_empty_view_oops.toTextValueResource(),
            button = TextButtonVs(text = com.evrilin.R.string.btn_try_again.toTextValueResource()),
            secondButton = TextButtonVs(
                text = com.evrilin.R.string.btn_contact_support.toTextValueResource(),
                variant = VariantDefaults.Secondary.blue
            ),
            buttonHorizontalConstraints = buttonHorizontalConstraints
        )
    }
}

/**
 * Uses the same split as toEmptyVs2, but the support action goes in smallButtonText and no width
 * constraint is set.
 */
fun Throwable.toEmptyVs(): EmptyVs {
    return if (this is IOException) {
        EmptyVs(
            payload = EmptyVsReason.NoConnection,
            icon = R.drawable.img_no_internet_connection.toImageValue(),
            title = com.evrilin.R.string.title_empty_view_no_connection.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_empty_view_no_connection.toTextValueResource(),
            buttonText = com.evrilin.R.string.btn_try_again.toTextValueResource(),
        )
    } else {
        HealthMetricsTracker.trackOopsScreen(this)
        EmptyVs(
            payload = EmptyVsReason.Oops,
            icon = R.drawable.img_tech_work.toImageValue(),
            title = com.evrilin.R.string.title_empty_view_oops.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_empty_view_oops.toTextValueResource(),
            buttonText = com.evrilin.R.string.btn_try_again.toTextValueResource(),
            smallButtonText = com.evrilin.R.string.btn_contact_support.toTextValueResource(),
        )
    }
}
