/*
 * Shows a full-screen placeholder with an illustration, an error title and subtitle from string
 * resources, and a try-again button. The button's click goes straight to the caller's callback.
 */
package com.evrilin.ui.signin.connect.base.presentation.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evrilin.design.R
import com.evrilin.design.compose.component.Placeholder

@Composable
fun ConnectionErrorState(
    modifier: Modifier = Modifier,
    onActionClick: () -> Unit
) {
    // fillMaxSize is chained onto the caller's modifier, so the passed modifier is kept but the
    // placeholder still fills its parent.
    Placeholder(
        modifier = modifier.fillMaxSize(),
        imageRes = R.drawable.img_tech_work,
        title = stringResource(com.evrilin.R.string.title_empty_view_oops),
        subtitle = stringResource(com.evrilin.R.string.subtitle_empty_view_oops),
        primaryActionText = stringResource(com.evrilin.R.string.btn_try_again),
        primaryOnClick = onActionClick
    )
}
