/*
 * Chooses and shows an error placeholder for a thrown error. The callbacks overload only turns an
 * ErrorPlaceholderCallbacks object into two bound method references and hands them to the lambda
 * overload, which does the work. An IOException, subclasses included, gets the no-connection image
 * and text with a single retry button. Any other Throwable gets the generic image and text with
 * retry plus contact-support buttons. Both branches share the same retry label and action.
 */
package com.evrilin.common.presentation.placeholder.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.component.Placeholder
import java.io.IOException

@Composable
fun ErrorPlaceholder(
    modifier: Modifier = Modifier,
    error: Throwable,
    callbacks: ErrorPlaceholderCallbacks
) {
    ErrorPlaceholder(
        modifier = modifier,
        error = error,
        onRetryClick = callbacks::onErrorRetryClick,
        onContactSupportClick = callbacks::onErrorContactSupportClick
    )
}

@Composable
fun ErrorPlaceholder(
    modifier: Modifier = Modifier,
    error: Throwable,
    onRetryClick: () -> Unit,
    onContactSupportClick: () -> Unit
) {
    // The no-connection case offers only retry, so onContactSupportClick is not used in this
    // branch.
    if (error is IOException) {
        Placeholder(
            modifier = modifier,
            imageRes = DesignR.drawable.img_no_internet_connection,
            title = stringResource(R.string.title_empty_view_no_connection),
            subtitle = stringResource(R.string.subtitle_empty_view_no_connection),
            primaryActionText = stringResource(R.string.btn_try_again),
            primaryOnClick = onRetryClick
        )
    } else {
        Placeholder(
            modifier = modifier,
            imageRes = DesignR.drawable.img_tech_work,
            title = stringResource(R.string.title_empty_view_oops),
            subtitle = stringResource(R.string.subtitle_empty_view_oops),
            primaryActionText = stringResource(R.string.btn_try_again),
            secondaryActionText = stringResource(R.string.btn_contact_support),
            primaryOnClick = onRetryClick,
            secondaryOnClick = onContactSupportClick
        )
    }
}
