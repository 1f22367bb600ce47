/*
 * Shows a fixed empty-state message for an expired account, with an icon, a title and a
 * description, centred inside whatever area the caller's modifier gives it. The preview renders
 * the placeholder inside the app theme.
 */
package com.evrilin.ui.livechat.accountexpired

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.evrilin.R
import com.evrilin.design.compose.component.EmptyView
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource

@Composable
fun AccountExpiredPlaceholder(
    modifier: Modifier = Modifier,
    ) {
    // With no keys, remember builds the EmptyVs2 once and keeps it across recompositions, so
    // EmptyView keeps getting the same state object.
    val vs = remember {
        EmptyVs2(
            icon = com.evrilin.design.R.drawable.img_trial_activated.toImageValue(),
            title = R.string.account_expired_placeholder_title.toTextValueResource(),
            subtitle = R.string.account_expired_placeholder_description.toTextValueResource(),
        )
    }
    // Centring applies only within the bounds the caller's modifier sets.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        EmptyView(state = vs)
    }
}

@Composable
fun AccountExpiredPlaceholderPreview() {
    EvriLinTheme {
        // Uses the default Modifier, so the Box is sized by its content alone.
        AccountExpiredPlaceholder()
    }
}
