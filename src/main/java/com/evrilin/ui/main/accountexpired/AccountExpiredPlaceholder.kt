/*
 * Shows a centred empty-state view telling the user that their account has expired, built from an
 * icon, a title and a description.
 */
package com.evrilin.ui.main.accountexpired

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.evrilin.design.R
import com.evrilin.design.compose.component.EmptyView
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource

@Composable
fun AccountExpiredPlaceholder(modifier: Modifier = Modifier) {
    // remember builds the view state once and keeps it across recompositions, since its inputs
    // never change.
    val vs = remember {
        EmptyVs2(
            icon = R.drawable.img_trial_activated.toImageValue(),
            title = com.evrilin.R.string.account_expired_placeholder_title.toTextValueResource(),
            subtitle = com.evrilin.R.string.account_expired_placeholder_description.toTextValueResource(),
        )
    }

    // The caller's modifier sizes the box, and the view is centred inside it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        EmptyView(state = vs)
    }
}

@Preview
@Composable
fun AccountExpiredPlaceholderPreview() {
    EvriLinTheme {
        AccountExpiredPlaceholder()
    }
}
